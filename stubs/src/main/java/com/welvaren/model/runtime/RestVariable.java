package com.welvaren.model.runtime;

/**
 * Stand-in for the host process server's REST variable (the host is not served by any registry):
 * a process variable's name, type, value and scope.
 */
public class RestVariable {

	public enum RestVariableScope {
		LOCAL, GLOBAL
	}

	private String name;
	private String type;
	private Object value;
	private RestVariableScope variableScope;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public RestVariableScope getVariableScope() {
		return variableScope;
	}

	public void setVariableScope(RestVariableScope variableScope) {
		this.variableScope = variableScope;
	}
}
