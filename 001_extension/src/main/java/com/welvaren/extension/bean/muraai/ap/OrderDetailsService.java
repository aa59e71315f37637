package com.welvaren.extension.bean.muraai.ap;

/**
 * Order pull sent to the ERP endpoint for one company code.
 */
public interface OrderDetailsService {
	void getOrderDetails(String companyCode) throws Exception;
}
