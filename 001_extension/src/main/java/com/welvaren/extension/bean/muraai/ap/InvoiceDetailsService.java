/*
 * Declares the operations on invoice line records: fetching one by id, saving and updating one or
 * many, listing the lines of an invoice header, deleting a batch by id, and the queries keyed on
 * invoice number.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public interface InvoiceDetailsService {

	InvoiceDetails getInvoiceDetailsByInvoiceDetailsId(Integer invoiceDetailsId);

	InvoiceDetails saveInvoiceDetails(InvoiceDetails invoiceDetails);

	InvoiceDetails updateInvoiceDetails(InvoiceDetails invoiceDetails);

	List<InvoiceDetails> getInvoiceDetailsByInvoiceHeaderId(Integer invoiceHeaderId);

	Iterable<InvoiceDetails> saveAllInvoiceDetails(Iterable<InvoiceDetails> invoiceDetails);

	/**
	 * Returns a Set, so results that are equal under ThreeWayMatchingResponse's own equality
	 * appear only once.
	 */
	Set<ThreeWayMatchingResponse> getThreeWayMatchingDetailsByInvoiceHeaderId(int invoiceHeaderId);

	List<String> getLineNoByInvoiceNo(String invoiceNo);

	/**
	 * Declared to throw Exception, so every caller must catch it or declare it as well.
	 */
	Iterable<InvoiceDetails> updateAllInvoiceDetails(List<InvoiceDetails> invoiceDetails) throws Exception;

	RestResponse deleteAllInvoiceDetails(List<Integer> list);

	List<String> getInvoiceNoIfGrNull();

	List<String> getInvoiceNoIfPoNull();

	BigDecimal getAllLinesTotal(String invoiceNo, String pol);

	boolean checkLineLevelTax(String invoiceNo, String pol) throws Exception;
	


}
