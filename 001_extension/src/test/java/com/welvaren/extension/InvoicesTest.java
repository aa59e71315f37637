/*
 * Saves invoice records through the REST helpers and reads them back by endpoint, by direct SQL,
 * or through two services called in-process for the summary search and the line-tax check. The
 * header helper returns the new invoiceHeaderId. The line helper builds one line of JSON on
 * purchase order P plus key at rate 25, and the status helper reads invoice_status directly.
 * Invoice numbers, vendor codes and statuses carry the per-test key, so searches, counts and sums
 * see only this test's rows.
 */
package com.welvaren.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;

import com.welvaren.extension.bean.muraai.ap.InvoiceDetailsService;
import com.welvaren.extension.bean.muraai.ap.InvoiceSummarySearchService;
import com.welvaren.extension.model.muraai.ap.InvoiceSummarySearchRequest;
import com.welvaren.extension.model.muraai.ap.InvoiceSummarySearchResponse;

/**
 * Inbound documents and their flow, invoice headers, lines and the three-way match, bank
 * details, tax and freight lines, the dashboard and the application properties.
 */
public class InvoicesTest extends ApplicationTestSupport {

	private final String key = UUID.randomUUID().toString().substring(0, 8);

	@Autowired
	private InvoiceDetailsService invoiceDetailsService;

	@Autowired
	private InvoiceSummarySearchService invoiceSummarySearchService;

	@Test
	public void inboundDocumentsAndTheirFlowAreSavedAndRead() {
		Number docId = (Number) post("saveInboundInvoiceDoc", "{\"docName\":\"" + key + ".pdf\",\"inboundTypeId\":1}", Map.class)
				.getBody().get("inboundInvoiceDocId");
		assertEquals(key + ".pdf", get("getInboundInvoiceDocByInboundInvoiceDocId?inboundInvoiceDocId=" + docId, Map.class).getBody().get("docName"));
		post("saveInboundDocProcessFlow", "{\"invoiceInboundId\":" + docId + ",\"processStatus\":1,\"processDesc\":\"Process started\"}", Map.class);
		post("saveInboundDocProcessFlow", "{\"invoiceInboundId\":" + docId + ",\"processStatus\":2,\"processDesc\":\"Indexed\"}", Map.class);
		// Both flow rows are kept; saving a second one does not replace the first.
		assertEquals(2, get("getInboundDocProcessFlowByInvoiceInboundId?invoiceInboundId=" + docId, List.class).getBody().size());
	}

	@Test
	public void invoiceHeadersAreSavedReadAndUpdated() {
		Number docId = (Number) post("saveInboundInvoiceDoc", "{\"docName\":\"h.pdf\"}", Map.class).getBody().get("inboundInvoiceDocId");
		Number id = header("{\"inboundInvoiceDocId\":" + docId + ",\"invoiceNo\":\"H" + key + "\",\"vendorCode\":\"V100\",\"invoiceStatus\":\"New\"}");
		assertEquals("H" + key, get("getInvoiceHeaderByInvoiceHeaderId?invoiceHeaderId=" + id, Map.class).getBody().get("invoiceNo"));
		// Looking up by the inbound document returns the header linked at save time.
		assertEquals(id, get("getInvoiceHeaderByInboundInvoiceDocId?inboundInvoiceDocId=" + docId, Map.class).getBody().get("invoiceHeaderId"));
		assertTrue(get("getInvoiceHeaders", String.class).getBody().contains("H" + key));
		// A full update needs the header id; invoiceStatus moves from New to Checked.
		post("updateInvoiceHeaders", "{\"invoiceHeaderId\":" + id + ",\"inboundInvoiceDocId\":" + docId + ",\"invoiceNo\":\"H" + key + "\",\"invoiceStatus\":\"Checked\"}", Map.class);
		assertEquals("Checked", status(id));
		post("updateInvoiceHeadersByVendorDetails", "{\"invoiceHeaderId\":" + id + ",\"invoiceNo\":\"H" + key + "\",\"vendorCode\":\"V200\"}", Map.class);
		assertEquals("V200", jdbc.queryForObject("SELECT vendor_code FROM invoice_header WHERE invoice_header_id = ?", String.class, id));
		get("updateInvoiceStatusByHeaderId?invoiceHeaderId=" + id + "&status=Posted", String.class);
		assertEquals("Posted", status(id));
		// A vendor update without invoiceHeaderId is rejected with 400.
		assertEquals(HttpStatus.BAD_REQUEST, post("updateInvoiceHeadersByVendorDetails", "{\"vendorCode\":\"V200\"}", Map.class).getStatusCode());
	}

	@Test
	public void invoiceSummariesGiveTheTypeAndThePoBuyer() throws Exception {
		rest.getForObject("/enterprise/muraai/ap/rest/sap/pullPoByInvoicePoNo?invoicePoNo=4500000001", String.class);
		// Sets a known creator on the pulled PO header, which the summary reports as buyer.
		jdbc.update("UPDATE erp_po_header SET po_created_by = ?, po_incoterms = ? WHERE po_no = ?", "Buyer One", "FOB", "4500000001");
		header("{\"invoiceNo\":\"S" + key + "\",\"invoicePo\":\"4500000001\"}");
		header("{\"invoiceNo\":\"N" + key + "\",\"invoicePo\":\"NA\"}");
		InvoiceSummarySearchRequest request = new InvoiceSummarySearchRequest();
		request.setParam(key);
		// Paging and sort arguments are null; the key appears in both invoice numbers, so the free
		// text finds exactly the two headers.
		List<?> summaries = invoiceSummarySearchService.searchInvoices(request, null, null, null).getContent();
		assertEquals(2, summaries.size());
		for (Object found : summaries) {
			InvoiceSummarySearchResponse summary = (InvoiceSummarySearchResponse) found;
			boolean po = summary.getInvoiceNo().startsWith("S");
			// A real PO number gives PO Invoice with the PO creator as buyer, while invoicePo NA
			// gives Non PO Invoice and buyer NA.
			assertEquals(po ? "PO Invoice" : "Non PO Invoice", summary.getInvoiceType());
			assertEquals(po ? "Buyer One" : "NA", summary.getBuyer());
		}
	}

	@Test
	public void invoiceLinesAreSavedUpdatedAndDeleted() {
		Number id = header("{\"invoiceNo\":\"L" + key + "\"}");
		// The single save returns its invoiceDetailsId; the bulk save returns the saved lines with
		// their ids.
		Number first = (Number) post("saveInvoiceDetails", line(id, 10, 1), Map.class).getBody().get("invoiceDetailsId");
		List<Map<String, Object>> saved = post("saveAllInvoiceDetails", "[" + line(id, 20, 2) + "," + line(id, 30, 3) + "]", List.class).getBody();
		assertEquals(3, get("getInvoiceDetailsByInvoiceHeaderId?invoiceHeaderId=" + id, List.class).getBody().size());
		post("updateInvoiceDetail", line(id, 10, 7).replace("{", "{\"invoiceDetailsId\":" + first + ","), Map.class);
		assertEquals(7, ((Number) get("getInvoiceDetasisByInvoiceDetailsId?invoiceDetailsId=" + first, Map.class).getBody().get("qty")).intValue());
		post("updateAllInvoiceDetails", "[" + line(id, 10, 8).replace("{", "{\"invoiceDetailsId\":" + first + ",") + "]", List.class);
		assertEquals(8, ((Number) get("getInvoiceDetasisByInvoiceDetailsId?invoiceDetailsId=" + first, Map.class).getBody().get("qty")).intValue());
		post("deleteAllInvoiceDetails", "[" + saved.get(0).get("invoiceDetailsId") + "," + saved.get(1).get("invoiceDetailsId") + "]", Map.class);
		assertEquals(1, get("getInvoiceDetailsByInvoiceHeaderId?invoiceHeaderId=" + id, List.class).getBody().size());
		assertEquals(HttpStatus.BAD_REQUEST, post("deleteAllInvoiceDetails", "[]", Map.class).getStatusCode());
	}

	@Test
	public void threeWayMatchComparesLinePoLineAndGoodsReceipt() {
		// Derives unique PO line ids from the key. For a hash of 1234567, base is 1234567 %
		// 1000000 + 1000000 = 1234567, and the lines get 1234577, 1234587 and 1234597.
		int base = Math.abs(key.hashCode()) % 1000000 + 1000000;
		for (int lineNo = 10; lineNo <= 30; lineNo += 10) {
			jdbc.update("INSERT INTO erp_po_line (erp_po_line_id, line_po_no, line_no, line_order_qty, line_price) VALUES (?, ?, ?, ?, ?)",
					base + lineNo, "P" + key, lineNo, 10, 25);
		}
		jdbc.update("INSERT INTO erp_goods_reciept (grn_po_no, grn_po_line_no, grn_accepted_qty) VALUES (?, ?, ?), (?, ?, ?)",
				"P" + key, 10, 10, "P" + key, 20, 4);
		Number id = header("{\"invoiceNo\":\"T" + key + "\"}");
		post("saveAllInvoiceDetails", "[" + line(id, 10, 10) + "," + line(id, 20, 5) + "," + line(id, 30, 1) + "," + line(id, 40, 1) + "]", List.class);
		List<String> statuses = new ArrayList<>();
		for (Object match : get("getThreeWayMatchingDetailsByInvoiceHeaderId?invoiceHeaderId=" + id, List.class).getBody()) {
			statuses.add(((Map<?, ?>) match).get("lineNo") + " " + ((Map<?, ?>) match).get("status"));
		}
		assertEquals(java.util.Arrays.asList("10 Matched", "20 Not Matched", "30 GR Not Found", "40 PO Line Not Found"), statuses);
	}

	@Test
	public void lineLevelTaxIsFoundOnTaxedLines() throws Exception {
		Number id = header("{\"invoiceNo\":\"X" + key + "\"}");
		// Lines are tied to invoice X plus key and batch B1 through invoiceNo and externalEPEID; a
		// tax of 0 does not count as line tax.
		post("saveInvoiceDetails", line(id, 10, 1).replace("{", "{\"invoiceNo\":\"X" + key + "\",\"externalEPEID\":\"B1\",\"tax\":0,"), Map.class);
		assertFalse(invoiceDetailsService.checkLineLevelTax("X" + key, "B1"));
		post("saveInvoiceDetails", line(id, 20, 1).replace("{", "{\"invoiceNo\":\"X" + key + "\",\"externalEPEID\":\"B1\",\"tax\":5,"), Map.class);
		// A second line with tax 5 makes the check true for the same invoice and batch.
		assertTrue(invoiceDetailsService.checkLineLevelTax("X" + key, "B1"));
	}

	@Test
	public void invoiceBankDetailsGiveTheLatestRow() {
		post("saveInvoiceBankDetails", "{\"invoiceNo\":\"K" + key + "\",\"bankName\":\"State Bank\"}", Map.class);
		post("saveInvoiceBankDetails", "{\"invoiceNo\":\"K" + key + "\",\"bankName\":\"City Bank\"}", Map.class);
		// With two rows for one invoice number, the lookup returns the one saved last.
		assertEquals("City Bank", get("getInvoiceBankDetailsForInvoiceNo?invoiceNo=K" + key, Map.class).getBody().get("bankName"));
		assertEquals(HttpStatus.BAD_REQUEST, get("getInvoiceBankDetailsForInvoiceNo?invoiceNo=", Map.class).getStatusCode());
	}

	@Test
	public void taxAndFreightLinesAreSavedReadAndDeleted() {
		String lines = "[{\"invoiceNo\":\"F" + key + "\",\"batchId\":\"B1\",\"type\":\"Tax\",\"amount\":12.5,\"glCode\":\"400100\"},"
				+ "{\"invoiceNo\":\"F" + key + "\",\"batchId\":\"B1\",\"type\":\"Freight\",\"amount\":30,\"glCode\":\"400200\"}]";
		List<Map<String, Object>> saved = post("saveTaxFreightDetails", lines, List.class).getBody();
		Object slNo = saved.get(0).get("slNo");
		assertEquals("Tax", get("getTaxFreightDetailsByslNo?slNo=" + slNo, Map.class).getBody().get("type"));
		assertTrue(get("getAllTaxFreightDetails", String.class).getBody().contains("F" + key));
		post("deleteAllTaxFreightDetails", "[" + slNo + "]", Map.class);
		// Deleting the Tax line by slNo leaves the Freight line for the invoice and batch B1.
		assertEquals(1, get("getTaxFreightDetailsByInvoiceNoAndBatchId?invoiceNo=F" + key + "&batchId=B1", List.class).getBody().size());
		Map<String, Object> missing = post("saveTaxFreightDetails", "[{\"type\":\"Tax\"}]", Map.class).getBody();
		// A line without amount and glCode gets both messages joined in otherDetails, with that
		// exact spacing.
		assertEquals("Amount is Mandatory ,  Gl Code is Mandatory", missing.get("otherDetails"));
	}

	@Test
	public void dashboardCountsAndSumsInvoices() {
		// A vendor row with a key-based code and name lets the vendor totals be found by name.
		jdbc.update("INSERT INTO vendor_master (vendor_code, vendor_name) VALUES (?, ?)", "D" + key, "Dash " + key);
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		header("{\"invoiceNo\":\"D1" + key + "\",\"vendorCode\":\"D" + key + "\",\"invoiceValue\":100,\"invoiceStatus\":\"S" + key + "\",\"invoiceDate\":\"" + today + "\"}");
		header("{\"invoiceNo\":\"D2" + key + "\",\"vendorCode\":\"D" + key + "\",\"invoiceValue\":50,\"invoiceStatus\":\"S" + key + "\",\"invoiceDate\":\"" + today + "\"}");
		// Two invoices of status S plus key total 100 + 50 = 150. The third has value 0 and its
		// own status, so it adds to the counts but not to the sum.
		header("{\"invoiceNo\":\"D3" + key + "\",\"vendorCode\":\"D" + key + "\",\"invoiceValue\":0,\"invoiceStatus\":\"T" + key + "\",\"invoiceDate\":\"" + today + "\"}");
		assertTrue(get("getStatus", String.class).getBody().contains("{\"invoiceStatus\":\"S" + key + "\",\"noOfInvoice\":2"));
		// The amount is serialised with two decimals, as 150.00.
		assertTrue(get("getVendorInvoiceAmount", String.class).getBody().contains("\"vendorName\":\"Dash " + key + "\",\"invoiceAmount\":150.00"));
		assertTrue(get("getAnnualVendorAndInvoiceAmount", String.class).getBody().contains("\"vendorName\":\"Dash " + key + "\",\"invoiceAmount\":150.00"));
		// English name of the current month, matching invoiceMonth since every invoice is dated
		// today.
		String month = new java.text.SimpleDateFormat("MMMM", java.util.Locale.ENGLISH).format(new java.util.Date());
		Map<?, ?> monthly = (Map<?, ?>) get("getMonthlyVendorAndInvoiceAmount?vendorCode=D" + key, List.class).getBody().get(0);
		assertEquals(month, monthly.get("invoiceMonth"));
		assertEquals(150.0, ((Number) monthly.get("invoiceAmount")).doubleValue(), 0.001);
		List<Map<?, ?>> counts = get("getMonthlyVendorAndInvoiceCountStatusWise?vendorCode=D" + key + "&month=" + month, List.class).getBody();
		// One entry per status this month: 2 for S plus key and 1 for T plus key.
		assertEquals(2, counts.size());
		for (Map<?, ?> count : counts) {
			assertEquals(("S" + key).equals(count.get("invoiceStatus")) ? 2 : 1, count.get("noOfVendor"));
		}
	}

	@Test
	public void applicationPropertiesAreReadAndWritten() throws Exception {
		// The reply maps property names to their values; the running server port is 8080.
		assertEquals("8080", get("getAppProperties", Map.class).getBody().get("server.port"));
		assertEquals(Boolean.TRUE, post("setAppProperties", "{\"mu.ap.test.marker\":\"" + key + "\"}", Boolean.class).getBody());
		// setAppProperties writes into muraai-ap.properties on the test classpath, as name = value
		// with spaces around the sign.
		File written = new File(getClass().getResource("/muraai-ap.properties").toURI());
		assertTrue(new String(Files.readAllBytes(written.toPath()), "UTF-8").contains("mu.ap.test.marker = " + key));
	}

	private Number header(String json) {
		return (Number) post("saveInvoiceHeaders", json, Map.class).getBody().get("invoiceHeaderId");
	}

	/**
	 * Line JSON on PO P plus key at rate 25; the three-way match test inserts its PO lines under
	 * that same number.
	 */
	private String line(Number headerId, int lineNo, int qty) {
		return "{\"invoiceHeaderId\":" + headerId + ",\"invoicePo\":\"P" + key + "\",\"lineNo\":" + lineNo + ",\"qty\":" + qty + ",\"rate\":25}";
	}

	private String status(Number id) {
		return jdbc.queryForObject("SELECT invoice_status FROM invoice_header WHERE invoice_header_id = ?", String.class, id);
	}
}
