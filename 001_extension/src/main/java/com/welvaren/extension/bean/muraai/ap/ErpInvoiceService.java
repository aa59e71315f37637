/*
 * Contract for checking an invoice with the ERP; the result maps returned field names to their
 * text values.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.IOException;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public interface ErpInvoiceService {
	public Map<String, String> erpInvoiceValidate(String invoiceNo, String vendorCode, String date) throws ParserConfigurationException, SAXException, IOException ;
}
