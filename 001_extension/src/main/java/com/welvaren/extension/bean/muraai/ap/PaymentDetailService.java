package com.welvaren.extension.bean.muraai.ap;

/**
 * Payment import from the ERP for a date window.
 */
public interface PaymentDetailService {
	void getPaymentDetails() throws Exception;
}
