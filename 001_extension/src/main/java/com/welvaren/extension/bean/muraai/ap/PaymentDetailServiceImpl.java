/*
 * Requests payment details for a date window that ErpConfigUtil keeps under the BAPI name. It
 * posts a hand-built XML body to the ERP connector only when both ends of the window format to
 * non-null strings. Otherwise it sends nothing and leaves the last-invoked date alone.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

@Service
public class PaymentDetailServiceImpl implements PaymentDetailService {

	@Autowired
	Environment env;

	@Autowired
	private ErpConfigUtil erpConfigUtil;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public void getPaymentDetails() throws Exception {
		ErpInputConfig erpInputConfig = erpConfigUtil.getInstance("ZMUR_PAYMENT_DETAILS");
		Date toDate = erpConfigUtil.getToDate(erpInputConfig);
		String formattedFromDate = erpConfigUtil.getFormattedFromDate(erpInputConfig);
		String formattedToDate = erpConfigUtil.getFormattedToDate(erpInputConfig);
		if (formattedFromDate != null && formattedToDate != null) {
			String requestData = "<ZMUR_PAYMENT_DETAILS><INPUT_PARAMS><BAPI_NAME>ZMUR_PAYMENT_DETAILS</BAPI_NAME><INPUT><FROM_DATE>"
					+ formattedFromDate + "</FROM_DATE><TO_DATE>" + formattedToDate
					+ "</TO_DATE></INPUT></INPUT_PARAMS><INSERT_TO_DB>true</INSERT_TO_DB></ZMUR_PAYMENT_DETAILS>";
			// Recorded before the POST. The method's transaction is set to roll back on any
			// Exception, so a failed POST undoes what this transaction wrote, including this
			// update if it runs within it.
			erpConfigUtil.updateLastInvokedOnDate(erpInputConfig, toDate);
			RestTemplate restTemplate = new RestTemplate();
			HttpEntity<Object> entity = new HttpEntity<Object>(requestData);
			restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint") + "rest/services/getData", entity, String.class);
		}
	}
}
