/*
 * Declares saving one invoice exception row, reading all rows, reading the rows for an invoice
 * header id or for a header id and an exception id, and deleting a given set of rows.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface ApInvoiceExceptionService {

	public ApInvoiceException saveApInvoiceException(ApInvoiceException apInvoiceException);
	public Iterable<ApInvoiceException> getAllApInvoiceException() ;
	public Iterable<ApInvoiceException> getAllApInvoiceExceptionByInvoiceHeaderId(Integer invoiceHeaderId);
	public void deleteApInvoiceExceptionByInvoiceHeaderId(Iterable<ApInvoiceException> apInvoiceExceptionsList);
	public Iterable<ApInvoiceException> getAllApInvoiceExceptionByInvoiceHeaderIdAndExceptionId(Integer invoiceHeaderId,Integer apExceptionId)throws Exception ;
}
