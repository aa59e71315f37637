package com.welvaren.extension.model.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * The content server's answer to an upload: the node reference and name of the stored file.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AcsUploadResponse {
	private String nodeRef;
	private String fileName;
}
