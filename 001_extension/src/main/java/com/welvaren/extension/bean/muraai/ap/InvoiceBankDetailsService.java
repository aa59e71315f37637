/*
 * Contract for saving bank details of an invoice and finding them by invoice number.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface InvoiceBankDetailsService {

	InvoiceBankDetails saveInvoiceBankDetails(InvoiceBankDetails invoiceBankDetails);

	InvoiceBankDetails getInvoiceBankDetailsByInvoiceNo(String invoiceNo);

}
