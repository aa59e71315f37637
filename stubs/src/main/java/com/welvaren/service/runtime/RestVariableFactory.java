/*
 * Reading a value parses its text according to the named type and passes a null value or type
 * through unchanged; building a variable sets the type only for String, Integer, Long, Boolean or
 * Double values and otherwise leaves it null.
 */
package com.welvaren.service.runtime;

import com.welvaren.model.runtime.RestVariable;
import com.welvaren.model.runtime.RestVariable.RestVariableScope;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the host process server's variable factory (the host is not served by any
 * registry): turns a REST variable's value into the Java value of the type it names, and builds
 * REST variables.
 */
@Component
public class RestVariableFactory {

	public Object getVariableValue(RestVariable restVariable) {
		Object value = restVariable.getValue();
		String type = restVariable.getType();
		if (value == null || type == null) {
			return value;
		}
		String text = value.toString();
		switch (type) {
		case "string":
			return text;
		case "integer":
			return new BigDecimal(text).intValueExact();
		case "long":
			return new BigDecimal(text).longValueExact();
		case "short":
			return new BigDecimal(text).shortValueExact();
		case "double":
			return Double.valueOf(text);
		case "boolean":
			return Boolean.valueOf(text);
		case "date":
			try {
				return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(text);
			} catch (ParseException e) {
				throw new IllegalArgumentException("Not a date: " + text, e);
			}
		default:
			throw new IllegalArgumentException("Unknown variable type: " + type);
		}
	}

	public RestVariable createRestVariable(String name, Object value, RestVariableScope scope) {
		RestVariable restVariable = new RestVariable();
		restVariable.setName(name);
		restVariable.setValue(value);
		restVariable.setVariableScope(scope);
		if (value instanceof String) {
			restVariable.setType("string");
		} else if (value instanceof Integer) {
			restVariable.setType("integer");
		} else if (value instanceof Long) {
			restVariable.setType("long");
		} else if (value instanceof Boolean) {
			restVariable.setType("boolean");
		} else if (value instanceof Double) {
			restVariable.setType("double");
		}
		return restVariable;
	}
}
