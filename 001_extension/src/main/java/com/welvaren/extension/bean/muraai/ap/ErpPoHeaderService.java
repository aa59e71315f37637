package com.welvaren.extension.bean.muraai.ap;

import java.util.List;

/**
 * @Description: ErpPoHeaderService provides service for accessing Purchase Order information related to PO header.
 * 
 */
public interface ErpPoHeaderService {
	/**
	 * Returns the purchase order headers for a vendor code.
	 */
	List<ErpPoHeader> getErpPoHeaderDetailByVendorCode(String vendorCode) throws Exception;

	/**
	 * Returns the headers matching a PO number as a list, while getErpPoHeaderByPoNumber returns a
	 * single header.
	 */
	List<ErpPoHeader> getErpPoHeaderDetailByPoNumber(String number) throws Exception;

	ErpPoHeader getErpPoHeaderByPoNumber(String poNumber);
}
