package com.welvaren.extension.model.muraai.ap;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A variable handed to the process server when a process starts.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApsBpmInvokeVariables {
	private String name;
	private String type;
	private String scope;
	private Object value;
}
