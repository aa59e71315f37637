package com.welvaren.extension.bean.muraai.ap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.springframework.web.client.ResourceAccessException;

/**
 * PO pull sent to the ERP endpoint for one PO number.
 */
public interface PoService {
	String pullPo(String invoicePoNo) throws ResourceAccessException, ParserConfigurationException, TransformerException;
}
