package com.welvaren.extension.model.muraai.ap;

import lombok.Data;

/**
 * Filters of the order search; param is the free text.
 */
@Data
public class OrderDetailsSearchRequest {
	private String param;
	private String orderId;
	private String orderDesc;
}
