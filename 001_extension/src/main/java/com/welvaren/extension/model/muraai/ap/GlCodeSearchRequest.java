package com.welvaren.extension.model.muraai.ap;

import lombok.Data;

/**
 * Filters of the GL code search; param is the free text.
 */
@Data
public class GlCodeSearchRequest {
	private String param;
	private String glCode;
	private String description;
}
