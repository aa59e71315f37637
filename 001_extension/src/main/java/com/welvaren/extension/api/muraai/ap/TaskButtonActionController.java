/*
 * Handles workflow task buttons for invoices. One GET lists the action-status mappings for a task
 * definition key. The POST applies a user's button click: it works out the next role, saves the
 * line items and header, and updates exception statuses. It then writes process-instance
 * variables, including the button label and current user, and completes the task unless the label
 * is Save. The order of these calls inside saveUserAction is what ties the services together.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApValidateExceptions;
import com.welvaren.extension.bean.muraai.ap.InvoiceDetails;
import com.welvaren.extension.bean.muraai.ap.InvoiceDetailsService;
import com.welvaren.extension.bean.muraai.ap.InvoiceHeader;
import com.welvaren.extension.bean.muraai.ap.InvoiceHeaderService;
import com.welvaren.extension.bean.muraai.ap.TaskActionStatusMapping;
import com.welvaren.extension.bean.muraai.ap.TaskActionStatusMappingService;
import com.welvaren.extension.bean.muraai.ap.TaskButtonAction;
import com.welvaren.extension.model.muraai.ap.ApExceptionResponse;
import com.welvaren.model.runtime.RestVariable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enterprise/muraai/ap/rest")

public class TaskButtonActionController {

	@Autowired
	private TaskActionStatusMappingService taskActionStatusMappingService;

	@Autowired
	private InvoiceHeaderService invoiceHeaderService;

	@Autowired
	private InvoiceDetailsService invoiceDetailsService;

	@Autowired
	private ApValidateExceptions apValidateExceptions;

	/**
	 * getting all task action list
	 * 
	 * @param taskDefinitionKey
	 * @return
	 */
	@RequestMapping(value = "/services/getAllTaskActionStatusByTaskDefinitionKey", method = RequestMethod.GET, produces = {
			"application/json" }, consumes = { "application/json" })
	public Iterable<TaskActionStatusMapping> getAllTaskActionStatusMappingByTaskDefinitionKey(
			@RequestParam(name = "taskDefinitionKey", required = true) String taskDefinitionKey) {
		// Because consumes is set, Spring matches this GET only when the request declares a JSON
		// content type. taskDefinitionKey is required, so a missing value is rejected before this
		// method runs.
		return taskActionStatusMappingService.getAllTaskActionStatusMappingByTaskDefinitionKey(taskDefinitionKey);
	}

	/**
	 * update user action on header, lineitem and exceptions details
	 * 
	 * @param taskButtonAction
	 * @return
	 * @throws Exception
	 */

	@RequestMapping(value = "/services/saveUserAction", method = RequestMethod.POST, produces = {
			"application/json" }, consumes = { "application/json" })
	public Map<String, String> saveUserAction(@RequestBody TaskButtonAction taskButtonAction) throws Exception {
		/*
		 * 1) update header details,line item and exception details 2) update process
		 * instance variable status 3) complete or save button click 4) return success
		 * or error message
		 */
		Map<String, String> result = new TreeMap<String, String>();
		InvoiceHeader invoiceHeader = taskButtonAction.getHeaderdetails();
		List<InvoiceDetails> invoiceDetails = taskButtonAction.getInvoicedetails();
		String groupname = taskButtonAction.getGroupname();
		String instanceId = taskButtonAction.getInstanceId();
		Map<String, List<ApExceptionResponse>> exceptionResponse = taskButtonAction.getExceptionResponse();
		String label = taskButtonAction.getLabel();
		String executionId = taskButtonAction.getExecutionId();
		int currentUserId = taskButtonAction.getCurrentUserId();
		// taskId arrives as a string and is parsed here. A non-numeric value throws
		// NumberFormatException before anything is saved.
		int taskId = Integer.parseInt(taskButtonAction.getTaskId());
		String taskDefinitionKey = taskButtonAction.getTaskDefinitionKey();

		
		
		// The next role is computed from the header as received, before any save, and is later
		// passed to the exception status update.
		String getNextRole = this.taskActionStatusMappingService.getNextRole(invoiceHeader, taskDefinitionKey,
				groupname);

		boolean isNonPO = false;
		
		if(invoiceHeader != null){
			// True only when the classification equals non-po ignoring case. For example, NON-PO
			// gives true and PO gives false.
			isNonPO = invoiceHeader.getInvoiceClassification().equalsIgnoreCase("non-po");
		}

		// The returned list is appended to below with buttonStatus and currentUser, so it must
		// support add.
		List<RestVariable> restVariableList = this.taskActionStatusMappingService.updateUserList(invoiceDetails, isNonPO,instanceId,invoiceHeader.getInvoiceHeaderId(),executionId);

		// Line items are saved before the header, and both saves happen before any process
		// variable is written.
		invoiceDetailsService.updateAllInvoiceDetails(invoiceDetails);
		invoiceHeaderService.updateInvoiceHeader(invoiceHeader);

		// Update exception status
		apValidateExceptions.updateStatus(exceptionResponse, invoiceHeader.getInvoiceHeaderId(), getNextRole,
				taskId);

		// Setting up the button status
		RestVariable restVariable = new RestVariable();
		// buttonStatus holds the clicked label, for example Approve, as a string in global scope,
		// visible to the whole process instance.
		restVariable.setName("buttonStatus");
		restVariable.setType("string");
		restVariable.setValue(label);
		restVariable.setVariableScope(RestVariable.RestVariableScope.GLOBAL);
		restVariableList.add(restVariable);
		
		// Setting up the current user
		restVariable = new RestVariable();
		// currentUser holds the acting user's id as a global integer variable.
		restVariable.setName("currentUser");
		restVariable.setType("integer");
		restVariable.setValue(currentUserId);
		restVariable.setVariableScope(RestVariable.RestVariableScope.GLOBAL);
		restVariableList.add(restVariable);
		
		// All variables are written in one call before any task completion, so they are already
		// set when completion runs.
		taskActionStatusMappingService.createOrUpdateProcessInstanceVariables(instanceId, restVariableList);
		// complete task

		if (label.equals("Save")) {
			result.put("actionstatus", "Task has been saved successfully");
		} else {
			// Any label other than exactly Save, such as Submit, completes the task with the
			// parsed id. Save only stores the changes and leaves the task open.
			taskActionStatusMappingService.completeTask(taskId);
			result.put("actionstatus", "Task has been completed successfully");
		}

		// The map holds a single actionstatus entry that says which path was taken.
		return result;

	}

}
