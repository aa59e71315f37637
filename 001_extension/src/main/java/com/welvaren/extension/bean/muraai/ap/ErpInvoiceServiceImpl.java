/*
 * Checks an invoice with the ERP by building an XML request from the invoice number, vendor code
 * and date, posting it, and flattening the reply into a map. The request goes to
 * mu.ap.erp.endpoint plus rest/services/getData, and XmlOperations parses the reply text into a
 * DOM. The method reads the first RETURN element and takes its first child node. Each element
 * child of that node becomes a map entry of tag name to text. A null invoice number or date skips
 * the call and returns null rather than an empty map.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

@Service
public class ErpInvoiceServiceImpl implements ErpInvoiceService {
	@Autowired
	private XmlOperations xmlOperations;

	@Autowired
	private Environment env;

	@Override
	public Map<String, String> erpInvoiceValidate(String invoiceNo, String vendorCode, String date) throws ParserConfigurationException, SAXException, IOException {
		String checkPostedInvoice;
		Map<String, String> message = null;
		if (invoiceNo != null && date != null) {
			message = new HashMap<>();
			checkPostedInvoice = "<ZMUR_INVOICE_CHECK><INPUT_PARAMS><BAPI_NAME>ZMUR_INVOICE_CHECK</BAPI_NAME>" + "<INPUT>" + "<DATE>" + escapeXml(date) + "</DATE>"
					   + "<HEADERTEXT></HEADERTEXT>" + "<REFERENCE>" + escapeXml(invoiceNo)
					   + "</REFERENCE>" + "<VENDOR>" + escapeXml(vendorCode) + "</VENDOR>" + "</INPUT>" + "</INPUT_PARAMS>" + "<OUTPUT_PARAMS></OUTPUT_PARAMS>"
					   + "<INSERT_TO_DB>false</INSERT_TO_DB></ZMUR_INVOICE_CHECK>";
			RestTemplate restTemplate = new RestTemplate();
			HttpEntity<Object> entity = new HttpEntity<Object>(checkPostedInvoice);

			checkPostedInvoice = restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint") + "rest/services/getData", entity, String.class);
			Document postRequestXml = xmlOperations.convertStringToDocument(checkPostedInvoice);
			NodeList tablesNodeList = postRequestXml.getElementsByTagName("RETURN");

	        postRequestXml.getDocumentElement().normalize();
	        
	        // The first child must be the element holding the fields; if it is a whitespace text
	        // node, its child list is empty and the map stays empty.
	        Node item = tablesNodeList.item(0);
	        NodeList childNodes = item.getChildNodes();
	        Node items = childNodes.item(0);
	       
	        NodeList itemlist = items.getChildNodes();
	        for (int i = 0; i < itemlist.getLength(); i++) {
	            // Text and other non-element children are skipped, and a repeated tag name keeps
	            // only its last value.
	            if (itemlist.item(i).getNodeType() == Node.ELEMENT_NODE) {
	            	message.put(itemlist.item(i).getNodeName(), itemlist.item(i).getTextContent());
	            }
	        }
	        
		}
		return message;
	}

	// Escapes XML markup characters so request values cannot alter the request structure; null stays "null" as before.
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
