/*
 * Requests vendor data from the ERP, optionally for one company code, and reports the outcome as a
 * string.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public interface VendorDetailService {

	public String getErpVendorData(String companyCode) throws ParserConfigurationException, SAXException, IOException;

}
