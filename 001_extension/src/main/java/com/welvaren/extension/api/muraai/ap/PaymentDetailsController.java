/*
 * Runs the payment-detail pull through the injected service whenever the cron expression in
 * property mu.ap.erp.cron.time fires. It has no HTTP endpoint and keeps no state.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.PaymentDetailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class PaymentDetailsController {
	
@Autowired
PaymentDetailService paymentDetailsService;
	

	@Scheduled(cron="${mu.ap.erp.cron.time}")
	public void getPaymentDetails() throws Exception{
		paymentDetailsService.getPaymentDetails();
	}
	
	
}
