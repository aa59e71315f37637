package com.welvaren.extension.model.muraai.ap;

import lombok.Data;

/**
 * Filters of the vendor search; param is the free text.
 */
@Data
public class VendorMasterSearchRequest {
	private String param;
	private String vendorCode;
	private String vendorName;
}
