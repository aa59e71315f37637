/*
 * Asks the ERP connector to load order details for one company code. A request from the shared XML
 * template gets an IV_BUKRS element holding the code, the BAPI name and INSERT_TO_DB set to true.
 * It is then serialized and POSTed to the configured endpoint, and the reply is discarded.
 */
package com.welvaren.extension.bean.muraai.ap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@Service
public class OrderDetailsServiceImpl implements OrderDetailsService {

	@Autowired
	XmlOperations xmlOperations;

	@Autowired
	Environment env;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public void getOrderDetails(String companyCode) throws Exception {
		RestTemplate restTemplate = new RestTemplate();
		Document doc = xmlOperations.getInputXmlTemplate();
		// Created by doc itself, since DOM only appends nodes owned by the same document. item(0)
		// needs the template to contain an INPUT element.
		Element companyCodeTag = doc.createElement("IV_BUKRS");
		companyCodeTag.setTextContent(companyCode);
		doc.getElementsByTagName("INPUT").item(0).appendChild(companyCodeTag);
		doc.getElementsByTagName("BAPI_NAME").item(0).setTextContent("ZMUR_ORDER_DETAILS");
		doc.getElementsByTagName("INSERT_TO_DB").item(0).setTextContent("true");
		final HttpEntity<Object> request = new HttpEntity<Object>(xmlOperations.convertDocumentToString(doc));
		// The path is appended with no separator, so mu.ap.erp.endpoint must end with a slash.
		restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint") + "rest/services/getData", request,
				String.class);
	}
}
