/*
 * Feeds invoice headers into the search index and runs summary and filter queries against it
 * through ElasticSearchService. The indexing endpoints index one posted header, one header by id,
 * or all headers. The two query endpoints return a map that the service builds. The endpoints with
 * an id check that the id is present before calling the service.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ElasticSearchService;
import com.welvaren.extension.bean.muraai.ap.InvoiceHeader;
import com.welvaren.extension.exception.muraai.ap.PropertiesMissingException;
import com.welvaren.extension.model.muraai.ap.SummaryQuery;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/enterprise/muraai/ap/rest")
@Api("elasticSearchController")
public class ElasticSearchController{	
	
	@Autowired
	ElasticSearchService elasticSearchService;

	@RequestMapping(value = "/services/indexInvoiceSummary", method = RequestMethod.POST, consumes = "application/json")

	@ApiOperation(value = "update Invoice Header", response = InvoiceHeader.class)	
	public InvoiceHeader indexInvoiceSummary(@RequestBody InvoiceHeader invoiceHeader) throws Exception {
		// A posted header without an id is rejected with PropertiesMissingException before
		// anything is indexed.
		if (invoiceHeader.getInvoiceHeaderId() == null)
			throw new PropertiesMissingException("Invoice Header Id is Missing");
		
		// Returns whatever the service's save gives back for the posted header.
		return elasticSearchService.save(invoiceHeader);
	}
	
	@RequestMapping(value = "/services/indexAllInvoiceSummary", method = RequestMethod.GET,produces="application/json")
	@ApiOperation(value = "indexAllInvoiceSummary", response = InvoiceHeader.class)
	public Iterable<InvoiceHeader>indexAllInvoiceSummary() throws Exception
	{
		// A GET that indexes every invoice header and returns them as an Iterable.
		return elasticSearchService.indexAllInvoiceSummary();
	}
	
	@RequestMapping(value = "/services/indexInvoiceSummaryBy/{invoiceHeaderId}", method = RequestMethod.GET,produces="application/json")
	@ApiOperation(value = "indexInvoiceSummaryBy", response = InvoiceHeader.class)
	public InvoiceHeader indexInvoiceSummaryById(@PathVariable Integer invoiceHeaderId) throws Exception
	{
		// Same presence check as the POST variant, applied here to the id taken from the URL path.
		if(invoiceHeaderId==null)
			throw new PropertiesMissingException("Invoice Header Id is Missing");
		return elasticSearchService.indexInvoiceSummaryById(invoiceHeaderId);
	}
	
	/**
	 * The posted SummaryQuery goes to the service whole. Its result map is returned as the body.
	 */
	@RequestMapping(value = "/services/getElasticQuery", method = RequestMethod.POST)
	public Map<String,Object> getSummary(@RequestBody SummaryQuery summary) throws Exception {
			return elasticSearchService.getSummaryDetails(summary);
	}
	
	/**
	 * The body is read as a JSON array of field names, for example ["vendorCode","status"], and
	 * forwarded as a String array.
	 */
	@RequestMapping(value = "/services/filterData", method = RequestMethod.POST)
	public Map<String,Object> filterData(@RequestBody String [] fields) throws Exception {
			return elasticSearchService.getFilterData(fields);
	}	
}
