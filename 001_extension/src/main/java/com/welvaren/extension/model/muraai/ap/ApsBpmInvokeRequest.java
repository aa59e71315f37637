/*
 * Request holder for a process definition key plus a list of ApsBpmInvokeVariables, with plain
 * accessors. The no-arg constructor leaves both fields null.
 */
package com.welvaren.extension.model.muraai.ap;

import java.util.ArrayList;

public class ApsBpmInvokeRequest {

	private String processDefinitionKey;
	/**
	 * Package-private, unlike the key. setVariables stores and getVariables returns the same list
	 * reference, so later changes a caller makes show up here.
	 */
	ArrayList<ApsBpmInvokeVariables> variables;

	public String getProcessDefinitionKey() {
		return processDefinitionKey;
	}

	public void setProcessDefinitionKey(String processDefinitionKey) {
		this.processDefinitionKey = processDefinitionKey;
	}

	public ArrayList<ApsBpmInvokeVariables> getVariables() {
		return variables;
	}

	public void setVariables(ArrayList<ApsBpmInvokeVariables> variables) {
		this.variables = variables;
	}

	public ApsBpmInvokeRequest(String processDefinitionKey, ArrayList<ApsBpmInvokeVariables> variables) {
		this.processDefinitionKey = processDefinitionKey;
		this.variables = variables;
	}

	public ApsBpmInvokeRequest() {

	}

}
