/*
 * Answers both ERP endpoints by building a fresh XML document for each request from data loaded
 * once at startup. loadErpData must run before either endpoint, since erpData and jdbcTemplate are
 * set only there. The document-number counter is shared by all postData calls and starts over on
 * each restart, so the first posting of a run always gets 5100000001.
 */
package com.welvaren.host;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.PostConstruct;
import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvaren.extension.bean.muraai.ap.XmlOperations;

/**
 * Stand-in for the ERP connector (an ERP behind a middleware, which can't be had here). It reads
 * the request XML (BAPI_NAME, the INPUT values, INSERT_TO_DB) and answers from erp-data.json:
 * the rows of the BAPI that match the INPUT values and the date window, under TABLES; with
 * INSERT_TO_DB true it also writes those rows into the AP database, as the middleware does.
 * ZMUR_INVOICE_CHECK answers RETURN; the posting BAPIs answer LOGS with a new document number, or
 * an error when a vendor is unknown to the ERP.
 */
@RestController
@RequestMapping("/erp/rest/services")
public class ErpConnectorController {

	private static final Logger log = LoggerFactory.getLogger(ErpConnectorController.class);

	private final AtomicLong documentNumber = new AtomicLong(5100000000L);

	private Map<String, Object> erpData;

	private JdbcTemplate jdbcTemplate;

	@Autowired
	private XmlOperations xmlOperations;

	@Autowired
	@Qualifier("apDataSource")
	private DataSource dataSource;

	@PostConstruct
	@SuppressWarnings("unchecked")
	public void loadErpData() throws IOException {
		try (InputStream data = getClass().getResourceAsStream("/erp-data.json")) {
			erpData = new ObjectMapper().readValue(data, Map.class);
		}
		jdbcTemplate = new JdbcTemplate(dataSource);
	}

	@RequestMapping(value = "/getData", method = RequestMethod.POST)
	@SuppressWarnings("unchecked")
	public String getData(@RequestBody String requestXml) throws Exception {
		log.info("ERP getData request: {}", requestXml);
		Document request = xmlOperations.convertStringToDocument(requestXml);
		String bapiName = bapiName(request);
		Map<String, String> input = inputValues(request);
		Document answer = newDocument();
		Element root = (Element) answer.appendChild(answer.createElement(bapiName));
		if ("ZMUR_INVOICE_CHECK".equals(bapiName)) {
			Element item = child(child(root, "RETURN"), "item");
			List<String> posted = (List<String>) erpData.get("postedInvoices");
			if (posted.contains(input.get("VENDOR") + "/" + input.get("REFERENCE"))) {
				child(item, "TYPE").setTextContent("E");
				child(item, "ID").setTextContent("M8");
				child(item, "MESSAGE").setTextContent("Invoice " + input.get("REFERENCE") + " is already posted");
			} else {
				child(item, "TYPE").setTextContent("S");
				child(item, "MESSAGE").setTextContent("Invoice " + input.get("REFERENCE") + " is not posted");
			}
			return xmlOperations.convertDocumentToString(answer);
		}
		boolean insertToDb = Boolean.parseBoolean(text(request, "INSERT_TO_DB"));
		Element tables = child(root, "TABLES");
		List<Map<String, Object>> bapiTables = (List<Map<String, Object>>) ((Map<String, Object>) erpData.get("bapis"))
				.getOrDefault(bapiName, Collections.emptyList());
		for (Map<String, Object> table : bapiTables) {
			Element tableElement = child(tables, (String) table.get("name"));
			for (Map<String, Object> row : matchingRows(table, input)) {
				Element item = child(tableElement, "item");
				for (Map.Entry<String, Object> column : row.entrySet()) {
					child(item, column.getKey().replace("@", "").toUpperCase()).setTextContent(String.valueOf(column.getValue()));
				}
				if (insertToDb && table.get("table") != null) {
					insert((String) table.get("table"), (List<String>) table.get("key"), row);
				}
			}
		}
		return xmlOperations.convertDocumentToString(answer);
	}

	@RequestMapping(value = "/postData", method = RequestMethod.POST)
	@SuppressWarnings("unchecked")
	public String postData(@RequestBody String requestXml) throws Exception {
		log.info("ERP postData request: {}", requestXml);
		Document request = xmlOperations.convertStringToDocument(requestXml);
		String bapiName = bapiName(request);
		String unknownVendor = null;
		NodeList vendors = request.getElementsByTagName("VENDOR_NO");
		for (int i = 0; i < vendors.getLength(); i++) {
			String vendor = vendors.item(i).getTextContent().trim();
			if (!vendor.isEmpty() && !((List<String>) erpData.get("vendors")).contains(vendor)) {
				unknownVendor = vendor;
			}
		}
		Document answer = newDocument();
		Element logs = child((Element) answer.appendChild(answer.createElement(bapiName)), "LOGS");
		Element output = child(logs, "OUTPUT");
		String number = unknownVendor == null ? String.valueOf(documentNumber.incrementAndGet()) : "$";
		if ("ZBAPI_INCOMINGINVOICE_CREATE".equals(bapiName)) {
			child(output, "FISCALYEAR").setTextContent(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
			child(output, "INVOICEDOCNUMBER").setTextContent(number);
		} else {
			child(output, "OBJ_KEY").setTextContent(number);
		}
		Element item = child(child(child(logs, "TABLES"), "EX_RETURN"), "item");
		child(item, "TYPE").setTextContent(unknownVendor == null ? "S" : "E");
		child(item, "MESSAGE").setTextContent(unknownVendor == null ? "Document " + number + " posted"
				: "Vendor " + unknownVendor + " is not defined in the ERP");
		return xmlOperations.convertDocumentToString(answer);
	}

	/**
	 * The rows whose filter columns equal the non-empty INPUT values the table filters on and, when
	 * the request carries a FROM_DATE/TO_DATE window (yyyyMMdd), whose "@changed_on" date lies in it,
	 * both ends included.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> matchingRows(Map<String, Object> table, Map<String, String> input) {
		Map<String, String> filters = (Map<String, String>) table.getOrDefault("filters", Collections.emptyMap());
		String fromDate = input.getOrDefault("FROM_DATE", "");
		String toDate = input.getOrDefault("TO_DATE", "");
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> row : (List<Map<String, Object>>) table.get("rows")) {
			String changedOn = (String) row.get("@changed_on");
			boolean matches = changedOn == null || fromDate.isEmpty() || toDate.isEmpty()
					|| (fromDate.compareTo(changedOn) <= 0 && changedOn.compareTo(toDate) <= 0);
			for (Map.Entry<String, String> filter : filters.entrySet()) {
				String value = input.get(filter.getKey());
				if (value != null && !value.isEmpty() && !value.equals(String.valueOf(row.get(filter.getValue())))) {
					matches = false;
				}
			}
			if (matches) {
				rows.add(row);
			}
		}
		return rows;
	}

	/**
	 * Writes the row unless a row with the same key columns is there; columns starting with "@"
	 * are the ERP's own and not written.
	 */
	private void insert(String table, List<String> key, Map<String, Object> row) {
		List<Object> keyValues = new ArrayList<>();
		StringBuilder where = new StringBuilder();
		for (String column : key) {
			where.append(where.length() == 0 ? "" : " AND ").append(column).append(" = ?");
			keyValues.add(row.get(column));
		}
		Integer existing = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE " + where,
				Integer.class, keyValues.toArray());
		if (existing != null && existing > 0) {
			return;
		}
		List<String> columns = new ArrayList<>();
		List<Object> values = new ArrayList<>();
		for (Map.Entry<String, Object> column : row.entrySet()) {
			if (!column.getKey().startsWith("@")) {
				columns.add(column.getKey());
				values.add(column.getValue());
			}
		}
		jdbcTemplate.update("INSERT INTO " + table + " (" + String.join(", ", columns) + ") VALUES ("
				+ String.join(", ", Collections.nCopies(columns.size(), "?")) + ")", values.toArray());
	}

	private static Map<String, String> inputValues(Document request) {
		Map<String, String> input = new LinkedHashMap<>();
		NodeList inputs = request.getElementsByTagName("INPUT");
		if (inputs.getLength() > 0) {
			NodeList children = inputs.item(0).getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
					input.put(children.item(i).getNodeName(), children.item(i).getTextContent().trim());
				}
			}
		}
		return input;
	}

	private static String text(Document document, String tag) {
		NodeList nodes = document.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
	}

	/**
	 * The BAPI_NAME value, or the root element's name where a request leaves BAPI_NAME empty.
	 */
	private static String bapiName(Document request) {
		String bapiName = text(request, "BAPI_NAME");
		return bapiName.isEmpty() ? request.getDocumentElement().getNodeName() : bapiName;
	}

	private static Document newDocument() throws ParserConfigurationException {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	private static Element child(Element parent, String name) {
		return (Element) parent.appendChild(parent.getOwnerDocument().createElement(name));
	}
}
