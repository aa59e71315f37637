/*
 * Contract for loading an inbound_invoice_doc row by id and for saving one.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface InboundInvoiceDocService {

	InboundInvoiceDoc getInboundInvoiceDocByInvoiceDocId(Integer inboundInvoiceDocId) throws Exception;

	InboundInvoiceDoc saveInboundInvoiceDoc(InboundInvoiceDoc inboundInvoiceDoc) throws Exception;

}
