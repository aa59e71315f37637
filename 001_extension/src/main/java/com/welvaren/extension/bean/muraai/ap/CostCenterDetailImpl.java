/*
 * Requests a cost center data load from the ERP integration for a date window. It reads the window
 * from the configuration named by the sap.costCenter.rfc.name property and records the window end
 * as the last invocation. It then posts an XML request to the configured endpoint.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.IOException;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;
import org.xml.sax.SAXException;

@Service
public class CostCenterDetailImpl implements CostCenterDetail {

	@Autowired
	Environment env;

	@Autowired
    private ErpConfigUtil erpConfigUtil;
	
	@Override
	@Transactional(value = "apTransactionManager",rollbackFor=Exception.class)
	public void getCostCenterData() throws ParserConfigurationException, SAXException, IOException {

		String requestData=null;

		 ErpInputConfig erpInputConfig=erpConfigUtil.getInstance(env.getProperty("sap.costCenter.rfc.name"));

		 Date toDate=erpConfigUtil.getToDate(erpInputConfig);
	        
		 String formattedFromDate=erpConfigUtil.getFormattedFromDate(erpInputConfig);

	     String formattedToDate=erpConfigUtil.getFormattedToDate(erpInputConfig);
		
		// When either formatted date is null, nothing is sent and the last-invoked date is left as
		// it was.
		if(formattedFromDate!=null&&formattedToDate!=null) {
		 requestData="<ZMUR_COST_CENTER_DETAILS><INPUT_PARAMS><BAPI_NAME>ZMUR_COST_CENTER_DETAILS</BAPI_NAME><INPUT><FROM_DATE>"+formattedFromDate+"</FROM_DATE><TO_DATE>"+formattedToDate+"</TO_DATE></INPUT></INPUT_PARAMS><INSERT_TO_DB>true</INSERT_TO_DB></ZMUR_COST_CENTER_DETAILS>";
		 
		 // The date is recorded before the POST. The transaction rolls back on any exception, so a
		 // failing POST also undoes work done inside this transaction.
		 erpConfigUtil.updateLastInvokedOnDate(erpInputConfig, toDate);

			RestTemplate restTemplate = new RestTemplate();

			HttpEntity<Object> entity = new HttpEntity<Object>(requestData);

			// The endpoint property is joined directly with rest/services/getData, so it must end
			// with a slash; the returned string is discarded.
			restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint") + "rest/services/getData", entity, String.class);

		}
	
	}

}
