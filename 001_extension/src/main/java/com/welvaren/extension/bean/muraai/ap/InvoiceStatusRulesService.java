/*
 * Contract for turning a numeric invoice status id into its description.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface InvoiceStatusRulesService {

	String getInvoiceStatusDescById(Integer invoiceStatusId);

}
