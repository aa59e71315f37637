/*
 * Asks an ERP service for vendor details and reports whether its reply carried vendor data.
 * getErpVendorData builds a ZMUR_VENDOR_DETAILS XML request, either for one company code or, when
 * none is given, for a date window. That window comes from the ErpInputConfig that erpConfigUtil
 * loads by the configured RFC name. The request is posted to the configured endpoint,
 * xmlOperations parses the reply into a DOM, and the first TABLES element decides the result.
 * escapeXml keeps the company code from breaking the request markup.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.VendorMasterRepository;

import java.io.IOException;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

@Service
public class VendorDetailServiceImpl implements VendorDetailService {

	@Autowired
	private VendorMasterRepository vendorMasterRepo;

	@Autowired
	Environment env;

	@Autowired
	private ErpConfigUtil erpConfigUtil;

	@Autowired
	private XmlOperations xmlOperations;

	@Autowired
	private CompanyDetailsService companyDetailsService;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public String getErpVendorData(String companyCode) throws ParserConfigurationException, SAXException, IOException {

		String requestData = null;
		String response = null;

		final ErpInputConfig erpInputConfig = erpConfigUtil
				.getInstance(env.getProperty("mu.ap.erp.vendordetails.rfc.name"));

		// With a company code, the date elements stay empty and updateLastInvokedOnDate is not
		// called. Without one, the date window is sent and the stored date is then updated.
		if (companyCode != null) {
			// The code is escaped first, so "A&B" is sent as <IM_BUKRS>A&amp;B</IM_BUKRS> and
			// cannot open or close elements.
			requestData = "<ZMUR_VENDOR_DETAILS>" + "<INPUT_PARAMS>"
					+ "<BAPI_NAME>ZMUR_VENDOR_DETAILS</BAPI_NAME>" + "<INPUT>" + "<FROM_DATE></FROM_DATE>"
					+ "<IM_BUKRS>" + escapeXml(companyCode) + "</IM_BUKRS>" + "<TO_DATE></TO_DATE>" + "</INPUT>"
					+ "</INPUT_PARAMS>" + "<INSERT_TO_DB>" + env.getProperty("mu.ap.erp.insert.db") + "</INSERT_TO_DB>"
					+ "</ZMUR_VENDOR_DETAILS>";
		


		} else {

			String formattedFromDate = erpConfigUtil.getFormattedFromDate(erpInputConfig);
			String formattedToDate = erpConfigUtil.getFormattedToDate(erpInputConfig);
			Date toDate = erpConfigUtil.getToDate(erpInputConfig);

			requestData = "<ZMUR_VENDOR_DETAILS>" + "<INPUT_PARAMS>"
					+ "<BAPI_NAME>ZMUR_VENDOR_DETAILS</BAPI_NAME>" + "<INPUT>" + "<FROM_DATE>" + formattedFromDate
					+ "</FROM_DATE>" + "<IM_BUKRS></IM_BUKRS>" + "<TO_DATE>" + formattedToDate + "</TO_DATE>"
					+ "</INPUT>" + "</INPUT_PARAMS>" + "<INSERT_TO_DB>" + env.getProperty("mu.ap.erp.insert.db")
					+ "</INSERT_TO_DB>" + "</ZMUR_VENDOR_DETAILS>";

			// This is called before the POST, with the same toDate whose formatted form is the
			// request's TO_DATE.
			erpConfigUtil.updateLastInvokedOnDate(erpInputConfig, toDate);


		}

		RestTemplate restTemplate = new RestTemplate();
		HttpEntity<Object> entity = new HttpEntity<>(requestData);

		// The configured endpoint is joined to "rest/services/getData" by plain concatenation, so
		// its value must end with a slash to form the intended path.
		response = restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint") + "rest/services/getData", entity,
				String.class);

		Document postRequestXml = xmlOperations.convertStringToDocument(response);

		NodeList tablesNodeList = postRequestXml.getElementsByTagName("TABLES");

		postRequestXml.getDocumentElement().normalize();
		// A response without any TABLES element makes item(0) null, which is a failure.
		Node vendorTable = tablesNodeList.item(0);

		// Any child node counts, so a TABLES element holding only whitespace text still yields
		// "success", while an empty <TABLES/> yields "failure".
		if (vendorTable != null && vendorTable.hasChildNodes()) {
			return "success";
		} else {
			return "failure";

		}
	}

	// Escapes XML markup characters so caller input stays text inside the request element
	private static String escapeXml(String value) {
		// "&" is replaced first so later entities are not escaped twice, e.g. "<" becomes "&lt;",
		// not "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

}
