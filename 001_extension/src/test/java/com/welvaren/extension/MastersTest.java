/*
 * Tests that seed master and ERP tables with JDBC and read them back through the application's
 * endpoints, using the get, post and jdbc helpers of ApplicationTestSupport. Each test marks its
 * rows with a random key, so rows left by earlier runs in the shared database can neither satisfy
 * nor break its assertions. The later tests drive the save and delete endpoints for exception
 * validations and success rules. They check both the stored rows and the 400 replies with their
 * otherDetails messages.
 */
package com.welvaren.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import com.welvaren.extension.bean.muraai.ap.VendorBankDetailsService;

/**
 * Rule-building and reference masters, GL codes, cost centres, vendors, ERP purchase data,
 * exception validations and success rules.
 */
public class MastersTest extends ApplicationTestSupport {

	/**
	 * First eight characters of a random UUID; JUnit 4 makes a fresh instance per test method, so
	 * each test gets its own key.
	 */
	private final String key = UUID.randomUUID().toString().substring(0, 8);

	@Autowired
	private VendorBankDetailsService vendorBankDetailsService;

	@Test
	public void ruleBuildingMastersAreListed() {
		// REPLACE INTO overwrites a row with the same key, so these fixed values survive reruns;
		// only the error code carries the key, which shows this run's insert is the one listed.
		jdbc.update("REPLACE INTO ap_condition_operator_master VALUES (?, ?)", "equals", "Equal to");
		jdbc.update("REPLACE INTO ap_join_operator_master (join_operator_id, join_operator) VALUES (?, ?)", 1, "AND");
		jdbc.update("REPLACE INTO ap_mono_operator_master VALUES (?, ?)", "not_empty", "Not empty");
		jdbc.update("REPLACE INTO ap_exception_error_master VALUES (?, ?)", "E" + key, "Invoice number missing");
		jdbc.update("REPLACE INTO ap_exception_table_master VALUES (?, ?)", "com.welvaren.extension.bean.muraai.ap.InvoiceHeader", "Invoice header");
		assertTrue(get("getAllCondtionOperator", String.class).getBody().contains("Equal to"));
		assertTrue(get("getAllJoinConditionOperator", String.class).getBody().contains("\"joinOperator\":\"AND\""));
		assertTrue(get("getAllMonoOperator", String.class).getBody().contains("not_empty"));
		assertTrue(get("getAllErrorCode", String.class).getBody().contains("E" + key));
		assertTrue(get("getAllExceptionTable", String.class).getBody().contains("Invoice header"));
		// Columns come back as Java field names of the class given in tableName, hence invoiceNo
		// rather than a database column name.
		List<String> columns = get("getAllColumnByTableName?tableName=com.welvaren.extension.bean.muraai.ap.InvoiceHeader", List.class).getBody();
		assertTrue(columns.contains("invoiceNo"));
	}

	@Test
	public void referenceMastersAreSavedListedAndPaged() {
		// Three keyed rows are enough to fill a page of size 2; rows of earlier runs can raise the
		// total, so the total is checked with >= 3.
		for (int i = 0; i < 3; i++) {
			jdbc.update("INSERT INTO ap_tax_code (tax_code, tax_desc) VALUES (?, ?)", key + i, "Tax");
		}
		Map<String, Object> page = get("getAllTaxCodes?page=0&size=2", Map.class).getBody();
		assertEquals(2, ((List<?>) page.get("content")).size());
		assertTrue(((Number) page.get("totalElements")).intValue() >= 3);
		jdbc.update("REPLACE INTO ap_company_code (company_code_id, company_code) VALUES (?, ?)", 7, "0340");
		jdbc.update("REPLACE INTO status_master VALUES (?, ?)", 7, "Open");
		assertTrue(get("getAllCompanyCode", String.class).getBody().contains("0340"));
		assertTrue(get("getAllStatusMasters", String.class).getBody().contains("Open"));
		Map<String, Object> type = post("saveInboundTypeMaster", "{\"inboundTypeDesc\":\"Mail " + key + "\"}", Map.class).getBody();
		assertTrue(type.get("inboundTypeId") != null);
		post("saveActivityMasterDetail", "{\"activityName\":\"Review " + key + "\"}", Map.class);
		assertTrue(get("getActivityMasterDetail", String.class).getBody().contains("Review " + key));
	}

	@Test
	public void glCodesCostCentresAndVendorsAreSearched() {
		// Both GL codes carry the key, but only the GL one has Freight in its description; the
		// three searches below rely on that split.
		jdbc.update("INSERT INTO gl_code (glcode, gl_code_desc) VALUES (?, ?), (?, ?)", "GL" + key, "Freight " + key, "GX" + key, "Rent");
		jdbc.update("INSERT INTO cost_center (cost_center, description) VALUES (?, ?)", "CC" + key, "Admin");
		jdbc.update("INSERT INTO vendor_master (vendor_code, vendor_name) VALUES (?, ?)", "V" + key, "Acme " + key);
		// The ids come from the key's hash, halved before Math.abs so that even Integer.MIN_VALUE
		// stays positive: -2147483648 / 2 gives 1073741824, and the second id is 1073741825.
		jdbc.update("INSERT INTO vendor_bank_details (vendor_bank_details_id, vendor_code, bank_name, batch_id) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
				Math.abs(key.hashCode() / 2), "V" + key, "State Bank", "B1", Math.abs(key.hashCode() / 2) + 1, "V" + key, "Other Bank", "B2");
		jdbc.update("INSERT INTO contractor_master (vendor_code, contractor_name) VALUES (?, ?)", "V" + key, "Builder");
		// The bare key as param matches both GL rows, giving a total of 2.
		assertEquals(2, total(post("searchGlCode?page=0&size=10", "{\"param\":\"" + key + "\"}", Map.class)));
		// The fields combine: the GL code with Freight, a part of "Freight <key>", finds one row,
		// while the same code with Rent, which belongs to the GX row, finds none.
		assertEquals(1, total(post("searchGlCode?page=0&size=10", "{\"glCode\":\"GL" + key + "\",\"description\":\"Freight\"}", Map.class)));
		assertEquals(0, total(post("searchGlCode?page=0&size=10", "{\"glCode\":\"GL" + key + "\",\"description\":\"Rent\"}", Map.class)));
		assertEquals(1, total(post("searchCostCenter?page=0&size=10", "{\"costCenter\":\"CC" + key + "\"}", Map.class)));
		assertEquals(1, total(post("searchVendorMsater?page=0&size=10", "{\"param\":\"Acme " + key + "\"}", Map.class)));
		assertTrue(get("getAllGlCodeDetails", String.class).getBody().contains("GL" + key));
		assertTrue(get("getAllCostCenterDetails", String.class).getBody().contains("CC" + key));
		assertTrue(get("getAllVendorMasterDetails", String.class).getBody().contains("V" + key));
		// One map comes back although the vendor has two bank rows, and it holds batch B1's bank;
		// the service call filtered by B2 answers only the Other Bank row.
		assertEquals("State Bank", get("getVendorBankDetailsbyVendorId?vendorCode=V" + key, Map.class).getBody().get("bankName"));
		assertEquals("Other Bank", vendorBankDetailsService.getVendorBankDetailsbyVendorIdAndBatchId("V" + key, "B2").get(0).getBankName());
		assertEquals(1, vendorBankDetailsService.getVendorBankDetailsbyVendorIdAndBatchId("V" + key, "B2").size());
		assertEquals("Builder", get("getContractorMasterByVendorCode?VendorCode=V" + key, Map.class).getBody().get("contractorName"));
	}

	@Test
	public void erpPurchaseDataIsRead() {
		// The key's hash serves as the ERP row id; the PO, vendor and GR numbers all carry the
		// key, so each lookup finds only these rows.
		int id = Math.abs(key.hashCode());
		jdbc.update("INSERT INTO erp_po_header (erp_po_header_id, po_no, po_vendor) VALUES (?, ?, ?)", id, "PO" + key, "V" + key);
		jdbc.update("INSERT INTO erp_po_line (erp_po_line_id, line_po_no, line_no, line_material_code, line_price) VALUES (?, ?, ?, ?, ?)",
				id, "PO" + key, 10, "MAT-1", 25);
		jdbc.update("INSERT INTO erp_goods_reciept (grn_doc_no, grn_po_no, grn_po_line_no, grn_accepted_qty) VALUES (?, ?, ?, ?)",
				"GR" + key, "PO" + key, 10, 4);
		assertEquals("PO" + key, ((Map<?, ?>) get("getErpPoHeaderDetailByVendorCode?vendorCode=V" + key, List.class).getBody().get(0)).get("poNo"));
		assertEquals("V" + key, ((Map<?, ?>) get("getErpPoHeaderDetailByPoNumber?poNumber=PO" + key, List.class).getBody().get(0)).get("poVendor"));
		Map<?, ?> line = (Map<?, ?>) get("getErpPoLineDetailByPoNo?linePoNo=PO" + key, List.class).getBody().get(0);
		assertEquals("MAT-1", line.get("lineMaterialCode"));
		assertEquals(10, line.get("lineNo"));
		assertEquals("GR" + key, get("getGrnByLineAndPo?grnPoNo=PO" + key + "&grnPoLineNo=10", Map.class).getBody().get("grnDocNo"));
	}

	@Test
	public void exceptionValidationsAreSavedReadAndDeleted() {
		// The modulo keeps the id below 100000 while it still varies with the key; for example, a
		// hash of 123456789 gives 56789.
		int exceptionId = Math.abs(key.hashCode()) % 100000;
		String validation = "{\"table\":\"invoice_header\",\"column\":\"invoiceNo\",\"monoOpreratorId\":\"not_empty\","
				+ "\"errorCode\":\"E001\",\"isNonPo\":\"true\",\"exceptionId\":" + exceptionId + "}";
		// The same validation is posted twice in one array and both copies are stored, so
		// duplicates are not merged; each saved item carries its validationId.
		List<Map<String, Object>> saved = post("saveApExceptionValidation", "[" + validation + "," + validation + "]", List.class).getBody();
		assertEquals(2, get("getExceptionValidationByExceptionId?exceptionId=" + exceptionId, List.class).getBody().size());
		post("deleteExceptionValidation", "[" + saved.get(0).get("validationId") + "]", Map.class);
		assertEquals(1, get("getExceptionValidationByExceptionId?exceptionId=" + exceptionId, List.class).getBody().size());
		// Only a column is given, so the reply names each missing field, each followed by 1 for
		// this one-item request, joined by commas.
		ResponseEntity<Map> missing = post("saveApExceptionValidation", "[{\"column\":\"invoiceNo\"}]", Map.class);
		assertEquals(HttpStatus.BAD_REQUEST, missing.getStatusCode());
		assertEquals("Table is not selected 1 ,  Mono Operator is not selected 1 ,  Is Non PO is not selected 1 ,  Error Code is not selected 1",
				missing.getBody().get("otherDetails"));
		assertEquals(HttpStatus.BAD_REQUEST, post("deleteExceptionValidation", "[]", Map.class).getStatusCode());
	}

	@Test
	public void successRulesAreSavedReadAndDeleted() {
		int exceptionId = Math.abs(key.hashCode()) % 100000;
		// The rule string's only closing brace is its last character, so replacing "}" appends a
		// field, as is done for the first rule below.
		String rule = "{\"exceptionId\":" + exceptionId + ",\"lhsTable\":\"invoice_header\",\"lhsColumn\":\"invoiceValue\","
				+ "\"rhsTable\":\"erp_po_header\",\"rhsColumn\":\"poAdvanceAmt\",\"conditionalOperatorId\":\"equals\","
				+ "\"errorCode\":\"E001\",\"isNonPo\":\"false\"}";
		List<Map<String, Object>> saved = post("saveSuccessRule", "[" + rule.replace("}", ",\"joinOperatorId\":\"AND\"}") + "," + rule + "]", List.class).getBody();
		assertEquals(2, get("getApExceptionSuccessRulesByExceptionId?exceptionId=" + exceptionId, List.class).getBody().size());
		// Removing only the second rule would leave the first, which has an AND join, as the last
		// rule, so the delete is refused.
		ResponseEntity<Map> refused = post("deleteSuccessRule", "[" + saved.get(1).get("successRuleId") + "]", Map.class);
		assertEquals(HttpStatus.BAD_REQUEST, refused.getStatusCode());
		assertEquals("Join Condition muse be null for last rule", refused.getBody().get("otherDetails"));
		// Deleting both rules together passes that check and leaves no rules for the id.
		post("deleteSuccessRule", "[" + saved.get(0).get("successRuleId") + "," + saved.get(1).get("successRuleId") + "]", Map.class);
		assertEquals(0, get("getApExceptionSuccessRulesByExceptionId?exceptionId=" + exceptionId, List.class).getBody().size());
		assertEquals(HttpStatus.BAD_REQUEST, post("saveSuccessRule", "[{\"exceptionId\":1}]", Map.class).getStatusCode());
		String joined = rule.replace("}", ",\"joinOperatorId\":\"AND\"}");
		// Both rules carry a join, so the message ends with 2 for this two-rule batch, and the
		// count of 0 below shows that none of the batch was saved.
		ResponseEntity<Map> trailingJoin = post("saveSuccessRule", "[" + joined + "," + joined + "]", Map.class);
		assertEquals("Join Condition muse be null for last rule 2", trailingJoin.getBody().get("otherDetails"));
		assertEquals(0, get("getApExceptionSuccessRulesByExceptionId?exceptionId=" + exceptionId, List.class).getBody().size());
	}

	/**
	 * totalElements is read as a Number because a JSON integer may arrive as Integer or Long.
	 */
	private static int total(ResponseEntity<Map> page) {
		return ((Number) page.getBody().get("totalElements")).intValue();
	}
}
