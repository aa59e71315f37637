/*
 * Checks invoice search against a live Elasticsearch node. Before each test, two invoice headers
 * are saved and indexed by id, and a third summary with no header is indexed from its body alone.
 * The index is then refreshed, and each test posts a query to getElasticQuery and compares the
 * invoiceNo values of the hits. The random key inside every value keeps one test's documents apart
 * from those of other tests and earlier runs.
 */
package com.welvaren.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

/**
 * Invoice summaries indexed in the Elasticsearch node, then searched and filtered.
 */
public class SearchTest extends ApplicationTestSupport {

	/**
	 * JUnit 4 builds a new instance for each test, so each test gets its own eight-character key
	 * and its own documents.
	 */
	private final String key = UUID.randomUUID().toString().substring(0, 8);

	private Number firstId;

	@Before
	public void indexInvoices() {
		// Only header A has a vendorName and a received date, and it is typed PO.
		firstId = (Number) post("saveInvoiceHeaders", "{\"invoiceNo\":\"A" + key + "\",\"vendorCode\":\"VA" + key
				+ "\",\"vendorName\":\"Acme " + key + "\",\"entityName\":\"India " + key + "\",\"invoiceType\":\"PO\","
				+ "\"invoiceStatus\":\"In Progress\",\"invoiceDate\":\"2026-11-02\",\"invoiceReceivedDate\":\"2026-11-05\"}",
				Map.class).getBody().get("invoiceHeaderId");
		Number secondId = (Number) post("saveInvoiceHeaders", "{\"invoiceNo\":\"B" + key + "\",\"invoicePo\":\"PO" + key
				+ "\",\"vendorCode\":\"VB" + key + "\",\"entityName\":\"Gulf " + key + "\",\"invoiceType\":\"NON-PO\","
				+ "\"invoiceStatus\":\"Pending for Approval\",\"invoiceDate\":\"2026-12-01\"}", Map.class).getBody().get("invoiceHeaderId");
		get("indexInvoiceSummaryBy/" + firstId, Map.class);
		get("indexInvoiceSummaryBy/" + secondId, Map.class);
		// Summary C is indexed under the second id plus 100000, for example 100042 when the second
		// header got 42.
		post("indexInvoiceSummary", "{\"invoiceHeaderId\":" + (secondId.intValue() + 100000) + ",\"invoiceNo\":\"C" + key
				+ "\",\"vendorCode\":\"VC" + key + "\"}", Map.class);
		// Makes the new documents searchable now rather than at Elasticsearch's next periodic
		// refresh.
		rest.postForEntity("http://127.0.0.1:9200/invoice/_refresh", null, String.class);
	}

	@Test
	public void everyHeaderIsIndexed() {
		// D is saved but never indexed by id, so only indexAllInvoiceSummary can make it
		// searchable.
		post("saveInvoiceHeaders", "{\"invoiceNo\":\"D" + key + "\"}", Map.class);
		get("indexAllInvoiceSummary", List.class);
		rest.postForEntity("http://127.0.0.1:9200/invoice/_refresh", null, String.class);
		assertEquals(1, hits("{\"searchType\":\"Advance\",\"invoiceNo\":\"D" + key + "\",\"from\":0,\"size\":10}").size());
	}

	@Test
	public void normalSearchLooksForTextInTheFields() {
		// Only A holds the key in vendorName, so B and C stay out even though other fields of
		// theirs hold the key.
		assertEquals(list("A" + key), hits("{\"searchType\":\"Normal\",\"textSearch\":\"" + key + "\",\"fields\":[\"vendorName\"],\"from\":0,\"size\":10}"));
	}

	@Test
	public void advanceSearchAndsEachFilter() {
		assertEquals(list("B" + key), hits("{\"searchType\":\"Advance\",\"invoicePo\":\"PO" + key + "\",\"from\":0,\"size\":10}"));
		assertEquals(list("C" + key), hits("{\"searchType\":\"Advance\",\"vendorCode\":\"VC" + key + "\",\"from\":0,\"size\":10}"));
		// India with PO finds A, but India with NON-PO finds nothing, so every filter given must
		// match.
		assertEquals(list("A" + key), hits("{\"searchType\":\"Advance\",\"entityName\":\"India " + key + "\",\"invoiceType\":\"PO\",\"from\":0,\"size\":10}"));
		assertEquals(list(), hits("{\"searchType\":\"Advance\",\"entityName\":\"India " + key + "\",\"invoiceType\":\"NON-PO\",\"from\":0,\"size\":10}"));
		// B's status is "Pending for Approval", so the status filter is expected to match on part
		// of the value.
		assertEquals(list("B" + key), hits("{\"searchType\":\"Advance\",\"entityName\":\"Gulf " + key + "\",\"invoiceStatus\":\"Pending\",\"from\":0,\"size\":10}"));
	}

	@Test
	public void advanceSearchFiltersDateRanges() {
		String entities = "\"searchType\":\"Advance\",\"vendorCode\":\"VA" + key + "\",\"from\":0,\"size\":10";
		// A's invoiceDate, 2026-11-02, lies within 11-01..11-30 but not within 11-03..11-30.
		assertEquals(list("A" + key), hits("{" + entities + ",\"invoiceDate\":\"2026-11-01\",\"invoiceToDate\":\"2026-11-30\"}"));
		assertEquals(list(), hits("{" + entities + ",\"invoiceDate\":\"2026-11-03\",\"invoiceToDate\":\"2026-11-30\"}"));
		// Only a lower bound is given here: A's received date, 2026-11-05, passes from 11-04 and
		// fails from 11-06.
		assertEquals(list("A" + key), hits("{" + entities + ",\"invoiceFromRecvDate\":\"2026-11-04\"}"));
		assertEquals(list(), hits("{" + entities + ",\"invoiceFromRecvDate\":\"2026-11-06\"}"));
	}

	@Test
	public void anyOtherSearchTypeMatchesAllAndPages() {
		Map<String, Object> all = post("getElasticQuery", "{\"searchType\":\"All\",\"from\":0,\"size\":2}", Map.class).getBody();
		Map<?, ?> hits = (Map<?, ?>) all.get("hits");
		// The total counts every document in the index, including those from other runs, while
		// size 2 caps the hits returned.
		assertTrue(((Number) hits.get("total")).intValue() >= 3);
		assertEquals(2, ((List<?>) hits.get("hits")).size());
	}

	@Test
	public void filterDataListsTheDistinctValues() {
		// The body names only invoiceNo, yet distinct-value lists for invoicePo, vendorCode and
		// entityName are expected too.
		Map<String, List<String>> filters = post("filterData", "[\"invoiceNo\"]", Map.class).getBody();
		assertTrue(filters.get("invoiceNo").contains("A" + key));
		assertTrue(filters.get("invoicePo").contains("PO" + key));
		assertTrue(filters.get("vendorCode").contains("VC" + key));
		assertTrue(filters.get("entityName").contains("Gulf " + key));
	}

	@SuppressWarnings("unchecked")
	private List<String> hits(String query) {
		Map<String, Object> result = post("getElasticQuery", query, Map.class).getBody();
		List<String> invoiceNumbers = new ArrayList<>();
		for (Map<String, Object> hit : (List<Map<String, Object>>) ((Map<String, Object>) result.get("hits")).get("hits")) {
			invoiceNumbers.add((String) ((Map<String, Object>) hit.get("_source")).get("invoiceNo"));
		}
		return invoiceNumbers;
	}

	private static List<String> list(String... values) {
		return java.util.Arrays.asList(values);
	}
}
