/*
 * Pulls one purchase order from the ERP connector. It fills the shared XML template with an
 * IV_EBELN element holding the PO number, the BAPI name and INSERT_TO_DB set to true. It then
 * POSTs the serialized request to the configured endpoint and returns the reply body as a string.
 */
package com.welvaren.extension.bean.muraai.ap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@Service
public class PoServiceImpl implements PoService {

	@Autowired
	XmlOperations xmlOperations;

	@Autowired
	Environment env;

	/**
	 * Returns the raw response body.
	 */
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public String pullPo(String invoicePoNo) throws ResourceAccessException, ParserConfigurationException, TransformerException {
		RestTemplate restTemplate = new RestTemplate();
		Document doc = xmlOperations.getInputXmlTemplate();
		Element poNoTag = doc.createElement("IV_EBELN");
		// A null PO number leaves IV_EBELN empty, because DOM setTextContent removes the children
		// and adds no text for null. Characters such as & or < are escaped when the document is
		// serialized.
		poNoTag.setTextContent(invoicePoNo);
		doc.getElementsByTagName("INPUT").item(0).appendChild(poNoTag);
		doc.getElementsByTagName("BAPI_NAME").item(0).setTextContent("ZMUR_PO_DETAILS");
		doc.getElementsByTagName("INSERT_TO_DB").item(0).setTextContent("true");
		final HttpEntity<Object> request = new HttpEntity<Object>(xmlOperations.convertDocumentToString(doc));
		return restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint") + "rest/services/getData", request,
				String.class);
	}
}
