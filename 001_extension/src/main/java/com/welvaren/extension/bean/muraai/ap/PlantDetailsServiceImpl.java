/*
 * Asks the ERP connector to load plant details with a fixed XML body whose IV_WERKS input is empty
 * and whose INSERT_TO_DB is true. It POSTs the body to the configured endpoint and discards the
 * reply.
 */
package com.welvaren.extension.bean.muraai.ap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

@Service
public class PlantDetailsServiceImpl implements PlantDetailsService {

	@Autowired
	Environment env;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public void getPlantDetails() throws Exception {
		String requestBodyForGetData = "<?xml version='1.0' encoding='UTF-8' standalone='no'?><ZMUR_PLANT_DETAILS>"
				+ "<INPUT_PARAMS><BAPI_NAME>ZMUR_PLANT_DETAILS</BAPI_NAME>" + "<INPUT><IV_WERKS/>" + "</INPUT></INPUT_PARAMS><INSERT_TO_DB>true</INSERT_TO_DB></ZMUR_PLANT_DETAILS>";
		RestTemplate restTemplate = new RestTemplate();
		HttpEntity<Object> entity = new HttpEntity<Object>(requestBodyForGetData);
		// mu.ap.erp.endpoint must end with a slash, since rest/services/getData is appended to it
		// directly.
		restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint") + "rest/services/getData", entity, String.class);
	}
}
