package com.welvaren.extension.model.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * The user who started a process instance, as the process server answers it.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class StartedBy {
	private Long id;
	private String firstName;
	private String lastName;
	private String email;
}
