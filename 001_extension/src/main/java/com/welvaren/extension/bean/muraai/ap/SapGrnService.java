/*
 * Declares two GRN pulls: a bulk one with no argument, and one for a single given PO number that
 * returns the remote reply.
 */
package com.welvaren.extension.bean.muraai.ap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.springframework.web.client.ResourceAccessException;

public interface SapGrnService {
	String pullGrn() throws Exception;

	String pullGrn(String poNo) throws ResourceAccessException, ParserConfigurationException, TransformerException;

}
