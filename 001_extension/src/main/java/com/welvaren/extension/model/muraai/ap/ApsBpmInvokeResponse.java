/*
 * Plain data holder with one getter and one setter per field and no logic. No constructor is
 * declared, so Java supplies the no-arg one and every field starts null. Most fields are Strings,
 * including suspended and started, while ended is a Date and id is a Long. Code that fills or
 * reads this object must match those exact types.
 */
package com.welvaren.extension.model.muraai.ap;

import java.util.Date;

public class ApsBpmInvokeResponse {

	private String tenantId;
	private String processDefinitionVersion;
	private StartedBy startedBy;
	private String startFormDefined;
	private String businessKey;
	private String processDefinitionCategory;
	/**
	 * Only ended is typed as a Date; started is a String, so comparing the two needs started
	 * parsed first.
	 */
	private Date ended;
	/**
	 * suspended, startFormDefined and graphicalNotationDefined hold text, not booleans, so tests
	 * on them are string comparisons and can meet null.
	 */
	private String suspended;
	/**
	 * An array rather than a list. setVariables stores and getVariables returns that same array,
	 * so element changes by any caller are shared.
	 */
	private ApsBpmResponseVariables[] variables;
	/**
	 * Boxed Long, so it stays null until set and must be checked before unboxing to a primitive
	 * long.
	 */
	private Long id;
	private String processDefinitionDescription;
	private String processDefinitionKey;
	private String processDefinitionDeploymentId;
	private String name;
	private String started;
	private String processDefinitionName;
	private String graphicalNotationDefined;
	private String processDefinitionId;

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getProcessDefinitionVersion() {
		return processDefinitionVersion;
	}

	public void setProcessDefinitionVersion(String processDefinitionVersion) {
		this.processDefinitionVersion = processDefinitionVersion;
	}

	public StartedBy getStartedBy() {
		return startedBy;
	}

	public void setStartedBy(StartedBy startedBy) {
		this.startedBy = startedBy;
	}

	public String getStartFormDefined() {
		return startFormDefined;
	}

	public void setStartFormDefined(String startFormDefined) {
		this.startFormDefined = startFormDefined;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public String getProcessDefinitionCategory() {
		return processDefinitionCategory;
	}

	public void setProcessDefinitionCategory(String processDefinitionCategory) {
		this.processDefinitionCategory = processDefinitionCategory;
	}

	public Date getEnded() {
		return ended;
	}

	public void setEnded(Date ended) {
		this.ended = ended;
	}

	public String getSuspended() {
		return suspended;
	}

	public void setSuspended(String suspended) {
		this.suspended = suspended;
	}

	public ApsBpmResponseVariables[] getVariables() {
		return variables;
	}

	public void setVariables(ApsBpmResponseVariables[] variables) {
		this.variables = variables;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getProcessDefinitionDescription() {
		return processDefinitionDescription;
	}

	public void setProcessDefinitionDescription(String processDefinitionDescription) {
		this.processDefinitionDescription = processDefinitionDescription;
	}

	public String getProcessDefinitionKey() {
		return processDefinitionKey;
	}

	public void setProcessDefinitionKey(String processDefinitionKey) {
		this.processDefinitionKey = processDefinitionKey;
	}

	public String getProcessDefinitionDeploymentId() {
		return processDefinitionDeploymentId;
	}

	public void setProcessDefinitionDeploymentId(String processDefinitionDeploymentId) {
		this.processDefinitionDeploymentId = processDefinitionDeploymentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStarted() {
		return started;
	}

	public void setStarted(String started) {
		this.started = started;
	}

	public String getProcessDefinitionName() {
		return processDefinitionName;
	}

	public void setProcessDefinitionName(String processDefinitionName) {
		this.processDefinitionName = processDefinitionName;
	}

	public String getGraphicalNotationDefined() {
		return graphicalNotationDefined;
	}

	public void setGraphicalNotationDefined(String graphicalNotationDefined) {
		this.graphicalNotationDefined = graphicalNotationDefined;
	}

	/**
	 * processDefinitionId, processDefinitionKey, processDefinitionVersion and
	 * processDefinitionDeploymentId are independent String fields; nothing here keeps them
	 * consistent with each other.
	 */
	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

}
