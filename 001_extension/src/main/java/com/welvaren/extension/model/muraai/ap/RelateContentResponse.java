/*
 * Deserialized from the process server's JSON by Jackson, which skips unknown properties. Lombok's
 * @Data supplies accessors, equals and hashCode.
 */
package com.welvaren.extension.model.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

import lombok.Data;

/**
 * The process server's record of a related content.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RelateContentResponse {
	private Long id;
	private String name;
	private Date created;
	private boolean contentAvailable;
	private boolean link;
	private String source;
	private String sourceId;
	private String mimeType;
	private Long processInstanceId;
}
