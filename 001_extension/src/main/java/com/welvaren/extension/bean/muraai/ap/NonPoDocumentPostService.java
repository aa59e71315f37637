package com.welvaren.extension.bean.muraai.ap;

/**
 * Posts a non-PO invoice to the ERP.
 */
public interface NonPoDocumentPostService {

	String nonPoDocumentPost(Integer invoiceHeaderId) throws Exception;
}
