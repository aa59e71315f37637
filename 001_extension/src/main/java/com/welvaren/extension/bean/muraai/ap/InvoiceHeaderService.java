/*
 * Declares how invoice headers are stored and found: by their own id, by their inbound document,
 * and by vendor code and invoice number. It also covers a status change and a duplicate search
 * that take a whole header as the query.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.util.List;

public interface InvoiceHeaderService {

	List<InvoiceHeader> getAllInvoiceHeaders();

	InvoiceHeader getInvoiceHeaderByInvoiceHeaderId(Integer invoiceHeaderId);

	InvoiceHeader saveInvoiceHeader(InvoiceHeader invoiceHeader);

	InvoiceHeader getInvoiceHeaderByInboundInvoiceDocId(Integer inboundInvoiceDocId);

	InvoiceHeader updateInvoiceHeader(InvoiceHeader invoiceHeader) throws Exception;

	InvoiceHeader updateInvoiceHeaderByVendorDetails(InvoiceHeader invoiceHeader);

	/**
	 * The vendor-code-and-number lookup returns an Integer rather than a header.
	 */
	Integer getInvoiceHeaderByVendorCodeInvoiceNo(String vendorCode, String invoiceNo);

	List<InvoiceHeader> getInvoiceHeaderByInvoiceNo(InvoiceHeader invoiceHeader);

	void updateInvoiceStatusByHeaderId(Integer invoiceHeaderId, String status) throws Exception;

	List<InvoiceHeader> getPotentialDuplicate(InvoiceHeader invoiceHeader);
}
