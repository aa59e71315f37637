/*
 * Contract for task-level workflow helpers: looking up status mappings by task definition key,
 * building and writing process variables, completing a task by id, and choosing the next approval
 * role for an invoice.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.model.runtime.RestVariable;

import java.util.List;

public interface TaskActionStatusMappingService {

	Iterable<TaskActionStatusMapping> getAllTaskActionStatusMappingByTaskDefinitionKey(
			String taskDefinitionKey);

	List<RestVariable> createOrUpdateProcessInstanceVariables(String processInstanceId,
			List<RestVariable> restVariables);

	List<RestVariable> updateUserList(List<InvoiceDetails> invoiceDetails, boolean isNonPO, String instanceId,
			int invoiceHeaderId, String executionId);

	String completeTask(int taskId);

	String getNextRole(InvoiceHeader invHeader,String taskDefinitionKey, String groupname);

}
