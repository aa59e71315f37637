/*
 * Contract for searching invoice headers, with optional paging by size and page and a sort
 * direction, returning a SearchResponse.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.InvoiceSummarySearchRequest;
import com.welvaren.extension.model.muraai.ap.SearchResponse;

public interface InvoiceSummarySearchService {
	
	SearchResponse searchInvoices(InvoiceSummarySearchRequest invoiceSummarySearchRequest, Integer size, Integer page, String sort)throws Exception ;
	

}
