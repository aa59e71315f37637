package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.SummaryQuery;

import java.io.IOException;
import java.util.Map;

/**
 * 
 * @brief This Service class would save the invoice Header details as json and
 *        which would be indexed by Elastic Search
 *
 */
public interface ElasticSearchService {
	/**
	 * @brief This method would save the invoice Header data
	 * @param invoiceHeader
	 * @return InvoiceHeader
	 * @throws Exception
	 */
	public InvoiceHeader save(InvoiceHeader invoiceHeader) throws Exception;

	/**
	 * @brief This method would reindex all invoice Header data
	 * @return Iterable<InvoiceHeader>
	 * @throws Exception
	 */
	public Iterable<InvoiceHeader> indexAllInvoiceSummary() throws Exception;

	/**
	 * @brief This method would index and save the given invoice Header based on
	 *        the id given
	 * @param id
	 * @return InvoiceHeader
	 * @throws Exception
	 */
	public InvoiceHeader indexInvoiceSummaryById(Integer id) throws Exception;

	/**
	 * @brief This method would fetch the summary Details using query in the
	 *        elastic search
	 * @param searchQuery
	 * @return Map<String, Object>
	 * @throws IOException
	 */
	public Map<String, Object> getSummaryDetails(SummaryQuery searchQuery) throws IOException;
	/**
	 * @brief This method would fetch the filter Details using query in the
	 *        elastic search
	 * @param fields
	 * @return Map<String, Object>
	 * @throws IOException 
	 */
	public Map<String, Object> getFilterData(String[] fields) throws IOException;
	

}
