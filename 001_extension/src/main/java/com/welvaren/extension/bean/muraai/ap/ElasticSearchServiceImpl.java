/*
 * Copies invoice headers from the relational store into an Elasticsearch index through a Jest
 * client, and answers search and filter-option queries from that index. The three indexing methods
 * each serialise an InvoiceHeader with Jackson, using the date pattern from the
 * mu.ap.elastisearch.dateformat property (default yyyy-MM-dd). Each one sends the result to the
 * invoice index with the header id as document id, so indexing a header again replaces its earlier
 * document. The private execute turns an unsuccessful index response into an IOException. The two
 * search methods build queries with the Elasticsearch builders and send them to the index and type
 * named by the mu.ap.elastic.index and mu.ap.elastic.type properties.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.NoRecordFoundException;
import com.welvaren.extension.model.muraai.ap.SummaryQuery;
import com.welvaren.extension.repository.muraai.ap.InvoiceHeaderRepository;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.common.collect.Lists;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import io.searchbox.client.JestClient;
import io.searchbox.client.JestResult;
import io.searchbox.core.Index;
import io.searchbox.core.Search;
import io.searchbox.core.SearchResult;
import io.searchbox.core.search.aggregation.MetricAggregation;
import io.searchbox.core.search.aggregation.TermsAggregation;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.QueryStringQueryBuilder;
import org.elasticsearch.index.query.RangeQueryBuilder;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.aggregations.bucket.terms.TermsAggregationBuilder;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * @brief This Service class would save the invoice Header details as json and
 *        which would be indexed by Elastic Search
 *
 */

@Service
public class ElasticSearchServiceImpl implements ElasticSearchService {

	/**
	 * Shared by the indexing and search methods; each call sends one request.
	 */
	@Autowired
	JestClient client;
	
	@Autowired
	InvoiceHeaderRepository invoiceHeaderRepository;
	
	/**
	 * Read on every call, for the date pattern and for the search index and type names.
	 */
	@Autowired
	Environment env;

	/**
	 * Indexes the given header exactly as passed, with no database read; its invoiceHeaderId
	 * becomes the document id.
	 */
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public InvoiceHeader save(InvoiceHeader invoiceHeader) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		// A fresh SimpleDateFormat per call; setting it makes Jackson write dates as strings in
		// this pattern instead of epoch numbers.
		mapper.setDateFormat(new SimpleDateFormat(env.getProperty("mu.ap.elastisearch.dateformat", "yyyy-MM-dd")));
		// With FAIL_ON_EMPTY_BEANS on, serialisation throws on an object that has no properties to
		// write, instead of writing an empty object.
		mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, true);
		String result = mapper.writeValueAsString(invoiceHeader);
		Index index = new Index.Builder(result).index("invoice").type("invoice")
				.id(Integer.toString(invoiceHeader.getInvoiceHeaderId())).build();
		// A failed index response surfaces as IOException, and rollbackFor = Exception then marks
		// the transaction for rollback.
		execute(index, invoiceHeader.getInvoiceHeaderId());
		return invoiceHeader;
	}

	
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<InvoiceHeader> indexAllInvoiceSummary() throws Exception {

		Iterable<InvoiceHeader> invoiceHeaders = invoiceHeaderRepository.findAll();
		// The list copy is only for the loop; the original Iterable is what gets returned.
		List<InvoiceHeader> invoiceHeadersList = Lists.newArrayList(invoiceHeaders);
		// Headers are sent one request at a time, so the first failure stops the loop with earlier
		// headers already indexed and later ones not.
		for (InvoiceHeader invoiceHeader : invoiceHeadersList) {
			ObjectMapper mapper = new ObjectMapper();
			mapper.setDateFormat(new SimpleDateFormat(env.getProperty("mu.ap.elastisearch.dateformat", "yyyy-MM-dd")));
			mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, true);		
			String result = mapper.writeValueAsString(invoiceHeader);
			Index index = new Index.Builder(result).index("invoice").type("invoice")
					.id(Integer.toString(invoiceHeader.getInvoiceHeaderId())).build();
			execute(index, invoiceHeader.getInvoiceHeaderId());
		}
		return invoiceHeaders;
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public InvoiceHeader indexInvoiceSummaryById(Integer id) throws Exception {

		InvoiceHeader invoiceHeader = invoiceHeaderRepository.findByInvoiceHeaderId(id);
		// An unknown id raises NoRecordFoundException before anything is sent to Elasticsearch.
		if (invoiceHeader == null) {
			throw new NoRecordFoundException("No invoice header " + id);
		}
		ObjectMapper mapper = new ObjectMapper();
		mapper.setDateFormat(new SimpleDateFormat(env.getProperty("mu.ap.elastisearch.dateformat", "yyyy-MM-dd")));
		mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, true);
		String result = mapper.writeValueAsString(invoiceHeader);
		Index index = new Index.Builder(result).index("invoice").type("invoice")
				.id(Integer.toString(invoiceHeader.getInvoiceHeaderId())).build();
		execute(index, invoiceHeader.getInvoiceHeaderId());
		return invoiceHeader;
	}

	/**
	 * Sends one index request; a request that Elasticsearch rejects or fails is thrown as an
	 * IOException.
	 */
	private void execute(Index index, Integer invoiceHeaderId) throws IOException {
		JestResult indexed = client.execute(index);
		if (!indexed.isSucceeded()) {
			throw new IOException("Invoice header " + invoiceHeaderId + " not indexed: " + indexed.getErrorMessage());
		}
	}

	@Override
	public Map<String, Object> getSummaryDetails(SummaryQuery query) throws IOException {
				
		SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
		BoolQueryBuilder qb = QueryBuilders.boolQuery();
		QueryStringQueryBuilder queryBuilder = null;
		
		// searchType chooses the mode: Normal runs a query-string search over the given fields,
		// Advance requires every supplied field filter to hold, and any other value matches all
		// documents.
		if(query.getSearchType().equals("Normal")) {
			queryBuilder = QueryBuilders.queryStringQuery(query.getTextSearch());
			for(String field :query.getFields()) {
				queryBuilder.field(field);
			}
			searchSourceBuilder.query(queryBuilder);
		}else if(query.getSearchType().equals("Advance")) {
			// Each non-null field adds one must clause; terms and term queries compare exact
			// stored terms, while invoiceStatus uses a match query, which analyses the text first.
			if (query.getInvoiceNo() != null) {
				qb.must(QueryBuilders.termsQuery("invoiceNo", query.getInvoiceNo()));
			}
			if (query.getInvoicePo() != null) {
				qb.must(QueryBuilders.termsQuery("invoicePo", query.getInvoicePo()));
			}
			if (query.getVendorCode() != null) {
				qb.must(QueryBuilders.termsQuery("vendorCode", query.getVendorCode()));
			}
			if (query.getEntityName() != null) {
				qb.must(QueryBuilders.termsQuery("entityName", query.getEntityName()));
			}
			if (query.getInvoiceStatus() != null) {
				qb.must(QueryBuilders.matchQuery("invoiceStatus", query.getInvoiceStatus()));
			}
			if (query.getInvoiceType() != null) {
				qb.must(QueryBuilders.termQuery("invoiceType", query.getInvoiceType()));
			}
			// A missing end date makes the range run up to the current time; a missing start date
			// skips the range even when an end date is set.
			if (query.getInvoiceDate() != null) {
				RangeQueryBuilder rangeQuery = QueryBuilders.rangeQuery("invoiceDate")
						.from(query.getInvoiceDate());
				rangeQuery.to(query.getInvoiceToDate() != null ? query.getInvoiceToDate() : new Date());
				qb.must(rangeQuery);
			}
			if (query.getInvoiceFromRecvDate() != null) {
				RangeQueryBuilder rangeQuery = QueryBuilders.rangeQuery("invoiceReceivedDate")
						.from(query.getInvoiceFromRecvDate());
				rangeQuery.to(query.getInvoiceToRecvDate() != null ? query.getInvoiceToRecvDate() : new Date());
				qb.must(rangeQuery);
			}
			// If no field was supplied, the bool query has no clauses and matches every document.
			searchSourceBuilder.query(qb);
		}else {
			searchSourceBuilder.query(QueryBuilders.matchAllQuery());
		}
		
		// Paging values pass through unchanged; for example, from 20 with size 10 returns hits 21
		// to 30.
		searchSourceBuilder.from(query.getFrom());
		searchSourceBuilder.size(query.getSize());
		
		Search search = new Search.Builder(searchSourceBuilder.toString())
				.addIndex(env.getProperty("mu.ap.elastic.index")).addType(env.getProperty("mu.ap.elastic.type"))
				.build();
		SearchResult result = client.execute(search);
		Gson gson = new Gson();
		// The whole raw response, hits and metadata included, is returned as a generic map, with
		// Gson reading JSON numbers as Double.
		return gson.fromJson(result.getJsonString(), new TypeToken<Map<String, Object>>() {}.getType());
	}

	/**
	 * Gathers the distinct values of four fields so a client can offer them as filter choices.
	 */
	@Override
	public Map<String, Object> getFilterData(String[] fields) throws IOException {

		Map<String, Object> map=new HashMap<String, Object>();
		
		SearchSourceBuilder searchSourceBuilder=new SearchSourceBuilder();
		BoolQueryBuilder qb=QueryBuilders.boolQuery();
		// A single should clause of match_all still matches every document.
		qb.should(QueryBuilders.matchAllQuery());
		String[] excludes = {};
		searchSourceBuilder.query(qb);
		// fields limits the _source returned with each hit; excludes is empty, so nothing else is
		// removed.
		searchSourceBuilder.fetchSource(fields,excludes);
		// Each terms aggregation returns at most Constant.DEFAULT_SIZE distinct values, ordered by
		// document count by default, so values beyond that count are left out.
		searchSourceBuilder.aggregation(((TermsAggregationBuilder) AggregationBuilders.terms("invoiceNo").field("invoiceNo")).size(Constant.DEFAULT_SIZE));
		searchSourceBuilder.aggregation(((TermsAggregationBuilder) AggregationBuilders.terms("invoicePo").field("invoicePo")).size(Constant.DEFAULT_SIZE));
		searchSourceBuilder.aggregation(((TermsAggregationBuilder) AggregationBuilders.terms("vendorCode").field("vendorCode")).size(Constant.DEFAULT_SIZE));
		searchSourceBuilder.aggregation(((TermsAggregationBuilder) AggregationBuilders.terms("entityName").field("entityName")).size(Constant.DEFAULT_SIZE));
		// Only the offset is set here; the hit count stays at the Elasticsearch default, and the
		// hits themselves are not read.
		searchSourceBuilder.from(Constant.DEFAULT_PAGE);
		
		Search search = new Search.Builder(searchSourceBuilder.toString())
				.addIndex(env.getProperty("mu.ap.elastic.index")).addType(env.getProperty("mu.ap.elastic.type"))
				.build();
		SearchResult result = client.execute(search);
		MetricAggregation agg=result.getAggregations();
		// If the response has no aggregations the map comes back empty; an aggregation missing
		// from the response maps to an empty list.
		if(agg!=null) {
			map.put("invoiceNo",agg.getTermsAggregation("invoiceNo") != null ? updateFilterData(agg.getTermsAggregation("invoiceNo")):new ArrayList<String>());
			map.put("invoicePo",agg.getTermsAggregation("invoicePo") != null ? updateFilterData(agg.getTermsAggregation("invoicePo")):new ArrayList<String>());
			map.put("vendorCode",agg.getTermsAggregation("vendorCode") != null ? updateFilterData(agg.getTermsAggregation("vendorCode")):new ArrayList<String>());
			map.put("entityName",agg.getTermsAggregation("entityName") != null ? updateFilterData(agg.getTermsAggregation("entityName")):new ArrayList<String>());
			
		}
		return map;
	}
	
	/**
	 * Keeps only each bucket's key, in bucket order, and drops the document counts.
	 */
	public List<String> updateFilterData(TermsAggregation agg) {
		List<String> keys = new ArrayList<String>();
		for (TermsAggregation.Entry entry : agg.getBuckets()) {
			keys.add(entry.getKey());
		}
		return keys;
	}
}
