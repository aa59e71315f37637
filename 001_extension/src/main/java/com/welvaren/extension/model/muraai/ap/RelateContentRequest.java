package com.welvaren.extension.model.muraai.ap;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Links a document of the content server to a process instance as related content.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RelateContentRequest {
	private String source;
	private boolean link;
	private String name;
	private String mimeType;
	private String sourceId;
}
