/*
 * Fills the shared XML request template with a fixed BAPI_NAME and with INSERT_TO_DB set to true.
 * It then posts the template as a string to the getData endpoint under the configured base URL and
 * returns a fixed status, ignoring the response body. Any exception from building or posting the
 * request propagates, and rollbackFor marks the surrounding transaction for rollback.
 */
package com.welvaren.extension.bean.muraai.ap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;
import org.w3c.dom.Document;

@Service("sapGlCodeServiceImpl")
public class SapGlCodeServiceImpl implements SapGlCodeService {

	@Autowired
	XmlOperations xmlOperations;

	@Autowired
	Environment env;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public String pullGlCode() throws Exception {
		RestTemplate restTemplate = new RestTemplate();
		Document doc = xmlOperations.getInputXmlTemplate();
		doc.getElementsByTagName("BAPI_NAME").item(0).setTextContent("ZMUR_GL_DETAILS");
		doc.getElementsByTagName("INSERT_TO_DB").item(0).setTextContent("true");
		final HttpEntity<Object> request = new HttpEntity<Object>(xmlOperations.convertDocumentToString(doc));
		// The base property is concatenated as is, so it must end with a slash; if the property is
		// unset, getProperty returns null and the URL starts with the text null.
		restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint") + "rest/services/getData", request,
				String.class);
		return "success";

	}

}
