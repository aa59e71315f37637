/*
 * Checks the ERP connector pulls, invoice posting under both ERP types and the scheduled imports
 * against the running program. Most calls go through the REST helpers; a few controllers and one
 * posting service are called directly. Two helpers build invoices of one header and one line.
 * Results are read back from the database, from the stored posting XML and from captured console
 * output. A setting is switched by pushing a one-entry property source, which is removed after
 * each test.
 */
package com.welvaren.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.rule.OutputCapture;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import com.welvaren.extension.api.muraai.ap.CompanyDetailsController;
import com.welvaren.extension.api.muraai.ap.CostCenterDetailsController;
import com.welvaren.extension.api.muraai.ap.PaymentDetailsController;
import com.welvaren.extension.api.muraai.ap.PlantMasterController;
import com.welvaren.extension.bean.muraai.ap.NonPoDocumentPostService;
import com.welvaren.extension.exception.muraai.ap.ValidatorException;

/**
 * Pulls from the ERP connector, invoice posting for both ERP types, and the scheduled
 * imports.
 */
public class ErpTest extends ApplicationTestSupport {

	/**
	 * Connector base path, called through rest directly because it lies outside the API prefix the
	 * helpers add.
	 */
	private static final String SAP = "/enterprise/muraai/ap/rest/sap/";

	private final String key = UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Captures console output during each test; the scheduled-import test reads the logged request
	 * XML from it.
	 */
	@Rule
	public OutputCapture output = new OutputCapture();

	@Autowired
	private ConfigurableEnvironment environment;

	@Autowired
	private CompanyDetailsController companyDetails;

	@Autowired
	private CostCenterDetailsController costCenterDetails;

	@Autowired
	private PlantMasterController plantMaster;

	@Autowired
	private PaymentDetailsController paymentDetails;

	@Autowired
	private NonPoDocumentPostService nonPoDocumentPostService;

	@After
	public void restoreProperties() {
		// Drops the property source pushed by override, so a changed endpoint or ERP type does not
		// carry into later tests.
		environment.getPropertySources().remove("erpTest");
	}

	@Test
	public void pullsWriteWhatTheErpAnswers() {
		assertTrue(rest.getForObject(SAP + "pullPoByInvoicePoNo?invoicePoNo=4500000001", String.class).contains("<PO_NO>4500000001</PO_NO>"));
		assertTrue(rest.getForObject(SAP + "pullGrByPoNo?poNo=4500000001", String.class).contains("<GRN_DOC_NO>5000001</GRN_DOC_NO>"));
		assertEquals("success", rest.getForObject(SAP + "pullGlCode", String.class));
		get("getOrderDetailsByCompanyCode?companyCode=0680", String.class);
		assertEquals("success", get("getVendorDetail?companyCode=0680", String.class).getBody());
		// Exact counts hold only if repeating a pull replaces rows instead of adding them, since
		// other tests pull the same PO and goods receipt again.
		assertEquals(Integer.valueOf(1), count("erp_po_header WHERE po_no = ?", "4500000001"));
		assertEquals(Integer.valueOf(2), count("erp_goods_reciept WHERE grn_doc_no = ?", "5000001"));
		assertEquals(Integer.valueOf(1), count("gl_code WHERE glcode = ?", "400200"));
		assertEquals(Integer.valueOf(1), count("ap_mtr_order WHERE order_id = ?", "ORD-2"));
		assertEquals(Integer.valueOf(1), count("vendor_master WHERE vendor_code = ?", "V200"));
	}

	@Test
	public void unreachableErpIsReported() {
		// Points the ERP endpoint at a loopback port where the connection is expected to fail.
		override("mu.ap.erp.endpoint", "http://127.0.0.1:9/");
		ResponseEntity<Map> response = rest.getForEntity(SAP + "pullGrByPoNo?poNo=4500000001", Map.class);
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, response.getStatusCode());
		assertEquals("SAP Server not reachable", response.getBody().get("message"));
	}

	@Test
	public void nonPoInvoiceIsPostedForMilacron() {
		Number id = nonPoInvoice("V100");
		Map<String, Object> posted = get("nonPoAndPoDocumentPost?invoiceHeaderId=" + id, Map.class).getBody();
		// A successful post returns the document number under SUCCESS: 51 followed by eight
		// digits.
		assertTrue(posted.get("SUCCESS").toString().matches("51\\d{8}"));
		assertTrue(jdbc.queryForObject("SELECT posting_xml FROM invoice_header WHERE invoice_header_id = ?", String.class, id)
				.contains("<REF_DOC_NO>N" + key + "</REF_DOC_NO>"));
		ResponseEntity<Map> refused = get("nonPoAndPoDocumentPost?invoiceHeaderId=" + nonPoInvoice("V999"), Map.class);
		assertEquals(HttpStatus.BAD_REQUEST, refused.getStatusCode());
		Number po = poInvoice("M");
		assertTrue(get("nonPoAndPoDocumentPost?invoiceHeaderId=" + po, Map.class).getBody().get("SUCCESS").toString().matches("51\\d{8}"));
	}

	@Test
	public void taxCreditOfAnotherCompanyIsPostedAsTwoTaxItems() throws Exception {
		jdbc.update("INSERT IGNORE INTO entity_master (entity_id, entity_code, comp_code, status) VALUES (?, ?, ?, ?)", 9680, "E0680", "0680", 1);
		Number id = nonPoInvoice("V100");
		// Moves the invoice to entity E0680 with a gross amount of 20000000; the line's company
		// code follows at the next step.
		jdbc.update("UPDATE invoice_header SET entity_code = ?, gross_inv_amount = ? WHERE invoice_header_id = ?", "E0680", 20000000, id);
		jdbc.update("UPDATE invoice_details SET comp_code = ? WHERE invoice_header_id = ?", "0680", id);
		// invoiceNo and batchId repeat the header's invoice number and externalEPEID (vendor plus
		// key), which ties this credit tax line of 10 to the invoice.
		post("saveTaxFreightDetails", "[{\"invoiceNo\":\"N" + key + "\",\"batchId\":\"V100" + key + "\",\"type\":\"Tax\",\"transType\":\"Credit\",\"amount\":10,"
				+ "\"glCode\":\"400100\",\"costCenter\":\"CC100\",\"taxCode\":\"V1\"}]", List.class);
		assertTrue(get("nonPoAndPoDocumentPost?invoiceHeaderId=" + id, Map.class).getBody().containsKey("SUCCESS"));
		String milacron = jdbc.queryForObject("SELECT posting_xml FROM invoice_header WHERE invoice_header_id = ?", String.class, id);
		assertTrue(milacron.contains("<ITEMNO_ACC>5</ITEMNO_ACC>") && milacron.contains("</PSTNG_DATE><TAX_CODE>V1</TAX_CODE>"));
		// The vendor item carries the gross amount plus the tax credit, negated: 20000000 + 10 =
		// 20000010, posted as -20000010.
		assertTrue(milacron.contains("<AMT_DOCCUR>-20000010</AMT_DOCCUR>"));
		// Calls the posting service directly and re-reads the XML, which must show the same tax
		// items.
		nonPoDocumentPostService.nonPoDocumentPost(id.intValue());
		String other = jdbc.queryForObject("SELECT posting_xml FROM invoice_header WHERE invoice_header_id = ?", String.class, id);
		assertTrue(other.contains("<ITEMNO_ACC>5</ITEMNO_ACC>") && other.contains("</PSTNG_DATE><TAX_CODE>V1</TAX_CODE>"));
		// The AssertionError is not a ValidatorException, so it escapes the catch and fails the
		// test if the service accepts a PO invoice.
		try {
			nonPoDocumentPostService.nonPoDocumentPost(poInvoice("Q").intValue());
			throw new AssertionError("a PO invoice must be refused");
		} catch (ValidatorException expected) {
		}
	}

	@Test
	public void poAndNonPoInvoicesArePostedForTheOtherErp() {
		override("mu.ap.erp.type", "alghanim");
		assertTrue(get("nonPoAndPoDocumentPost?invoiceHeaderId=" + nonPoInvoice("V100"), Map.class).getBody().containsKey("SUCCESS"));
		Number id = poInvoice("P");
		Map<String, Object> posted = get("nonPoAndPoDocumentPost?invoiceHeaderId=" + id, Map.class).getBody();
		assertTrue(posted.get("SUCCESS").toString().matches("51\\d{8}"));
		assertTrue(jdbc.queryForObject("SELECT posting_xml FROM invoice_header WHERE invoice_header_id = ?", String.class, id)
				.contains("<REF_DOC>5000001</REF_DOC>"));
		Number undated = nonPoInvoice("V100");
		jdbc.update("UPDATE invoice_header SET invoice_date = NULL WHERE invoice_header_id = ?", undated);
		// A missing invoice date is reported under an ERROR key in the reply body.
		assertTrue(get("nonPoAndPoDocumentPost?invoiceHeaderId=" + undated, Map.class).getBody().get("ERROR").toString().contains("invoice date is unable"));
	}

	/**
	 * Pulls the goods receipt first so receipt rows exist for the PO. The prefix keeps invoice
	 * numbers apart when one test builds several PO invoices. One line of 10 at rate 25 gives the
	 * 250 declared as invoiceValue.
	 */
	private Number poInvoice(String prefix) {
		rest.getForObject(SAP + "pullGrByPoNo?poNo=4500000001", String.class);
		Number id = (Number) post("saveInvoiceHeaders", "{\"invoiceNo\":\"" + prefix + key + "\",\"invoiceType\":\"PO\",\"vendorCode\":\"V100\","
				+ "\"currency\":\"INR\",\"invoiceDate\":\"2026-12-01\",\"invoiceValue\":250}", Map.class).getBody().get("invoiceHeaderId");
		post("saveInvoiceDetails", "{\"invoiceHeaderId\":" + id + ",\"invoiceNo\":\"" + prefix + key + "\",\"invoicePo\":\"4500000001\",\"lineNo\":10,"
				+ "\"compCode\":\"0340\",\"qty\":10,\"rate\":25,\"grossAmount\":250,\"uom\":\"EA\"}", Map.class);
		return id;
	}

	@Test
	public void scheduledImportsPostTheirRequestsAndMoveTheirWindow() throws Exception {
		// Window start of the payment import before it runs: the last run time, or the inception
		// date when it has never run.
		Date before = jdbc.queryForObject("SELECT COALESCE(last_invoked_on, inception_date) FROM erp_input_config WHERE rfc_name = ?", Date.class, "ZMUR_PAYMENT_DETAILS");
		// Pins the cost-center window start so its end date can be checked exactly.
		jdbc.update("UPDATE erp_input_config SET last_invoked_on = ? WHERE rfc_name = ?", "2026-01-01", "ZMUR_COST_CENTER");
		jdbc.update("DELETE FROM cost_center WHERE cost_center IN (?, ?)", "CC100", "CC200");
		companyDetails.getCompanyDetails();
		costCenterDetails.getCostCenterData();
		assertEquals(Integer.valueOf(1), count("cost_center WHERE cost_center = ?", "CC100"));
		// After one run only CC100 exists; CC200 arrives with the second run, so each run imports
		// one window.
		assertEquals(Integer.valueOf(0), count("cost_center WHERE cost_center = ?", "CC200"));
		costCenterDetails.getCostCenterData();
		plantMaster.getPlantDetails();
		paymentDetails.getPaymentDetails();
		assertEquals(Integer.valueOf(1), count("ap_company_code WHERE company_code = ?", "0680"));
		assertEquals(Integer.valueOf(1), count("cost_center WHERE cost_center = ?", "CC200"));
		// Two runs from 2026-01-01, at seven days each, end at 2026-01-15.
		assertEquals("2026-01-15", jdbc.queryForObject("SELECT DATE(last_invoked_on) FROM erp_input_config WHERE rfc_name = ?", String.class, "ZMUR_COST_CENTER"));
		assertTrue(output.toString().contains("<BAPI_NAME>ZMUR_PLANT_DETAILS</BAPI_NAME>"));
		assertTrue(output.toString().contains("<BAPI_NAME>ZMUR_PAYMENT_DETAILS</BAPI_NAME>"));
		Date after = jdbc.queryForObject("SELECT last_invoked_on FROM erp_input_config WHERE rfc_name = ?", Date.class, "ZMUR_PAYMENT_DETAILS");
		assertNotEquals(before, after);
		// One window of seven days in milliseconds: 7 × 24 × 3600 × 1000 = 604800000.
		assertEquals(7L * 24 * 3600 * 1000, after.getTime() - before.getTime());
	}

	/**
	 * Ensures entity E0340 exists, then saves a NON-PO header and one line of 2 at 500, matching a
	 * subTotal and grossInvAmount of 1000. Every call in a test reuses invoice number N plus key.
	 */
	private Number nonPoInvoice(String vendor) {
		jdbc.update("INSERT IGNORE INTO entity_master (entity_id, entity_code, comp_code, status) VALUES (?, ?, ?, ?)", 9340, "E0340", "0340", 1);
		Number id = (Number) post("saveInvoiceHeaders", "{\"invoiceNo\":\"N" + key + "\",\"invoiceType\":\"NON-PO\",\"entityCode\":\"E0340\","
				+ "\"vendorCode\":\"" + vendor + "\",\"currency\":\"INR\",\"invoiceDate\":\"2026-12-01\",\"subTotal\":1000,\"grossInvAmount\":1000,"
				+ "\"externalEPEID\":\"" + vendor + key + "\"}", Map.class).getBody().get("invoiceHeaderId");
		post("saveInvoiceDetails", "{\"invoiceHeaderId\":" + id + ",\"invoiceNo\":\"N" + key + "\",\"material\":\"Chairs\",\"materialDesc\":\"Chairs\","
				+ "\"compCode\":\"0340\",\"glcode\":\"400100\",\"costcenter\":\"CC100\",\"qty\":2,\"rate\":500,\"grossAmount\":1000,\"curr\":\"INR\"}", Map.class);
		return id;
	}

	/**
	 * Pushes a one-entry source at highest precedence under the name erpTest; adding another with
	 * that name replaces it, so only the latest override is active.
	 */
	private void override(String property, String value) {
		environment.getPropertySources().addFirst(new MapPropertySource("erpTest", Collections.singletonMap(property, value)));
	}

	private Integer count(String tableAndCondition, Object... values) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM " + tableAndCondition, Integer.class, values);
	}
}
