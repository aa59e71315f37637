package com.welvaren.extension.model.muraai.ap;

import lombok.Data;

/**
 * Filters of the cost centre search; param is the free text.
 */
@Data
public class CostCenterSearchRequest {
	private String param;
	private String costCenter;
	private String description;
}
