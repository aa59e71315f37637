package com.welvaren.extension.bean.muraai.ap;

import java.util.Map;

/**
 * Posts a PO or non-PO invoice to the ERP, in the request shape of the ERP named by mu.ap.erp.type.
 */
public interface NonPoAndPoDocumentPostService {

	Map alghanimNonPoAndPoDocumentPost(Integer invoiceHeaderId) throws Exception;

	Map milacronNonPoAndPoDocumentPost(Integer invoiceHeaderId) throws Exception;
}
