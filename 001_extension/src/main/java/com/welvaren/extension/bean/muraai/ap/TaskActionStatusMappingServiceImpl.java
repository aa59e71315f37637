/*
 * Workflow helpers over the Activiti engine for invoice approval. updateUserList only builds
 * RestVariable objects in memory, and nothing is written to the engine there.
 * createOrUpdateProcessInstanceVariables converts such a list through RestVariableFactory and
 * writes it to a process instance with RuntimeService. completeTask finishes a form-less task
 * through TaskService, getNextRole walks a fixed role order, and the mapping lookup delegates to
 * the repository.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.TaskActionStatusMappingRepository;
import com.welvaren.model.runtime.RestVariable;
import com.welvaren.service.exception.BadRequestException;
import com.welvaren.service.runtime.RestVariableFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.task.Task;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TaskActionStatusMappingServiceImpl implements TaskActionStatusMappingService {

	@Autowired
	private TaskActionStatusMappingRepository taskActionStatusMappingRepository;
	
	@Autowired
	protected TaskService taskService;
	
    @Autowired
    protected RestVariableFactory restVariableFactory;

    @Autowired
    protected RuntimeService runtimeService;
	
	
	@Override
	public Iterable<TaskActionStatusMapping> getAllTaskActionStatusMappingByTaskDefinitionKey(String taskDefinitionKey) {
		return taskActionStatusMappingRepository.getAllTaskActionStatusMappingByTaskDefinitionKey(taskDefinitionKey);
	}

	@Override
	public List<RestVariable> updateUserList(List<InvoiceDetails> invoiceDetails, boolean isNonPO, String instanceId,
			int invoiceHeaderId, String executionId) {
		List<RestVariable> restVariableList = new ArrayList<RestVariable>();
		RestVariable restVariable = new RestVariable();
		restVariable.setName("newTaskName");
		restVariable.setType("string");
		// The value joins the execution id and the header id with &&; for example, execution 42
		// and header 7 give 42&&7.
		restVariable.setValue(executionId + "&&" + invoiceHeaderId);
		restVariable.setVariableScope(RestVariable.RestVariableScope.GLOBAL);
		restVariableList.add(restVariable);

		if (isNonPO) {
			// LinkedHashSet drops repeated users and keeps first-seen order, and null entries are
			// skipped. The stored value is the set's toString, so u1, u2, u1 becomes [u1, u2], and
			// no users give [].
			Set<String> requestorUserSet = new LinkedHashSet<>();
			Set<String> approverUserSet = new LinkedHashSet<>();
			for (InvoiceDetails item : invoiceDetails) {
				if (item.getRequestor() != null)
					requestorUserSet.add(item.getRequestor().toString());
				if (item.getApprover() != null)
					approverUserSet.add(item.getApprover().toString());
			}
			restVariable = new RestVariable();
			restVariable.setName("requestorUserList");
			restVariable.setType("string");
			restVariable.setValue(requestorUserSet.toString());
			restVariable.setVariableScope(RestVariable.RestVariableScope.GLOBAL);
			restVariableList.add(restVariable);

			restVariable = new RestVariable();
			restVariable.setName("approverUserList");
			restVariable.setType("string");
			restVariable.setValue(approverUserSet.toString());
			restVariable.setVariableScope(RestVariable.RestVariableScope.GLOBAL);
			restVariableList.add(restVariable);
		} else {
			Set<String> buyerUserSet = new LinkedHashSet<>();
			for (InvoiceDetails item : invoiceDetails) {
				if (item.getBuyer() != null)
					buyerUserSet.add(item.getBuyer().toString());
			}
			restVariable = new RestVariable();
			restVariable.setName("buyerUserList");
			restVariable.setType("string");
			restVariable.setValue(buyerUserSet.toString());
			restVariable.setVariableScope(RestVariable.RestVariableScope.GLOBAL);
			restVariableList.add(restVariable);
		}
		return restVariableList;
	}

	@Override
	public String completeTask(int taskId) {
		// The int id is turned into a string for the query; singleResult yields null when no task
		// has that id.
		Task task = taskService.createTaskQuery().taskId(taskId+"").singleResult();
		if(task == null)
			return "Task "+taskId+" can't be completed: no such open task";
		// Tasks that declare a form key are refused here and left open.
		if(task.getFormKey()!=null)
			return "Task must be completed using it's form";
		try{
			taskService.complete(task.getId());
			return "Task completed";
		}catch(Exception ex){
			return "Task "+taskId+" can't be completed"+ex;
		}
	}

	@Override
	public List<RestVariable> createOrUpdateProcessInstanceVariables(String processInstanceId, List<RestVariable> restVariables) {
        List<RestVariable> createdRestVariables = new ArrayList<>();
        Map<String, Object> variables = new HashMap<>();
        // A blank name throws BadRequestException before setVariables runs, so one bad entry
        // writes nothing. Repeated names keep only the last value in the map, yet each still
        // appears in the returned list, which reports every variable as GLOBAL whatever scope it
        // came with.
        for (RestVariable restVariable : restVariables) {
        	if (StringUtils.isBlank(restVariable.getName())) {
				throw new BadRequestException("Variable name is required.");
			}
            variables.put(restVariable.getName(), restVariableFactory.getVariableValue(restVariable));
            createdRestVariables.add(restVariableFactory.createRestVariable(restVariable.getName(), restVariable.getValue(), RestVariable.RestVariableScope.GLOBAL));
        }
        runtimeService.setVariables(processInstanceId, variables);
        return createdRestVariables;
	}

	@Override
	public String getNextRole(InvoiceHeader invoiceHeader, String taskDefinitionKey, String groupname) {
		// Invoice classification and taskDefinitionKey must be non-null, since equalsIgnoreCase is
		// called on them. PO invoices and the POST_TO_ERP step always yield null.
		if(!invoiceHeader.getInvoiceClassification().equalsIgnoreCase("PO")){
			ArrayList<String> flowNonpoSequence = new ArrayList<String>(Arrays.asList("Processor", "Requestor", "Approver", "Bh"));
			if(!taskDefinitionKey.equalsIgnoreCase("POST_TO_ERP")){
				// The loop stops before the last entry, so a group is mapped to the one after it:
				// requestor gives Approver, while Bh or an unknown group falls through to null.
				for (int i = 0; i < flowNonpoSequence.size()-1; i++) {
					if(groupname.equalsIgnoreCase(flowNonpoSequence.get(i))){
						++i;
						return flowNonpoSequence.get(i);
					}
				}
			}

		}
	
		
		return null;
	}

}
