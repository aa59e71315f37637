/*
 * Supplies the DOM handling for the ERP connector's XML. It builds fresh request documents parsed
 * from a classpath template, serializes a document to a string, and parses a string back into a
 * document. Each call makes a new builder or transformer, so the shared component keeps no parser
 * state between threads.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * @Description: XmlOperations builds and reads the XML the ERP connector takes and answers.
 */
@Component
public class XmlOperations {

	/**
	 * A new request from the template resource, with empty BAPI_NAME, INPUT and INSERT_TO_DB
	 * elements for the caller to fill.
	 */
	public Document getInputXmlTemplate() throws ParserConfigurationException {
		// The stream is closed after parsing. Unreadable or malformed template content becomes an
		// unchecked IllegalStateException, so callers declare only ParserConfigurationException.
		try (InputStream template = getClass().getResourceAsStream("/erp-input-template.xml")) {
			return newDocumentBuilder().parse(template);
		} catch (SAXException | IOException e) {
			throw new IllegalStateException("ERP input template unreadable", e);
		}
	}

	public String convertDocumentToString(Document doc) throws TransformerException {
		StringWriter writer = new StringWriter();
		// The default transformer copies the tree unchanged. For XML output it writes a
		// declaration first and escapes text such as & and <.
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(writer));
		return writer.toString();
	}

	public Document convertStringToDocument(String xml) throws ParserConfigurationException, SAXException, IOException {
		return newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	private DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder();
	}
}
