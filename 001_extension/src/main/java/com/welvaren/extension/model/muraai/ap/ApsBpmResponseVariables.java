package com.welvaren.extension.model.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * A variable of a started process instance, as the process server answers it.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApsBpmResponseVariables {
	private String name;
	private String type;
	private String scope;
	private Object value;
}
