/*
 * Requests GR details from the remote getData service by filling the shared XML template with an
 * IV_EBELN input element, a BAPI_NAME, and INSERT_TO_DB set to true. The no-argument form loops
 * over the numbers returned by invoiceDetailsService.getInvoiceNoIfGrNull and posts one request
 * per number, discarding each reply. The single-number form posts once and returns the reply body.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.net.ConnectException;
import java.util.List;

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
public class SapGrnServiceImpl implements SapGrnService {

	@Autowired
	InvoiceDetailsService invoiceDetailsService;

	@Autowired
	XmlOperations xmlOperations;

	@Autowired
	Environment env;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public String pullGrn() throws ParserConfigurationException, TransformerException, ConnectException {

		RestTemplate restTemplate = new RestTemplate();
		Document doc = xmlOperations.getInputXmlTemplate();
		Element invoiceNoTag = doc.createElement("IV_EBELN");

		// An empty list sends no request and the method still returns success; a failing post
		// aborts the loop, and the requests already sent stay sent.
		List<String> invoiceNumbersList = invoiceDetailsService.getInvoiceNoIfGrNull();

		for (String invNo : invoiceNumbersList) {
			invoiceNoTag.setTextContent(invNo);
			// One element is reused for every number: appendChild moves an already attached node
			// instead of copying it, so INPUT always holds a single IV_EBELN whose text is the
			// current number.
			doc.getElementsByTagName("INPUT").item(0).appendChild(invoiceNoTag);
			doc.getElementsByTagName("BAPI_NAME").item(0).setTextContent("ZMUR_GR_DETAILS");
			doc.getElementsByTagName("INSERT_TO_DB").item(0).setTextContent("true");
			final HttpEntity<Object> request = new HttpEntity<Object>(xmlOperations.convertDocumentToString(doc));
			restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint") + "rest/services/getData", request,
					String.class);

		}
		return "success";
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public String pullGrn(String poNo) throws ResourceAccessException, ParserConfigurationException, TransformerException {

		RestTemplate restTemplate = new RestTemplate();
		Document doc = xmlOperations.getInputXmlTemplate();
		Element invoiceNoTag = doc.createElement("IV_EBELN");
		invoiceNoTag.setTextContent(poNo);
		// The template must contain INPUT, BAPI_NAME and INSERT_TO_DB elements; otherwise item(0)
		// returns null and this call throws NullPointerException.
		doc.getElementsByTagName("INPUT").item(0).appendChild(invoiceNoTag);
		doc.getElementsByTagName("BAPI_NAME").item(0).setTextContent("ZMUR_GR_DETAILS");
		doc.getElementsByTagName("INSERT_TO_DB").item(0).setTextContent("true");
		final HttpEntity<Object> request = new HttpEntity<Object>(xmlOperations.convertDocumentToString(doc));
		return restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint") + "rest/services/getData", request,
				String.class);

	}

}
