/*
 * Starts a cost center data pull from the ERP service; XML or I/O errors may escape.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public interface CostCenterDetail {
	public void getCostCenterData() throws ParserConfigurationException, SAXException, IOException;
}
