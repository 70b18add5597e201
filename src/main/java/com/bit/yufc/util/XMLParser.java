package com.bit.yufc.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the CMS's XML answers (config and messages).
 */
public class XMLParser {

	/**
	 * Throws IllegalArgumentException when xml is not well-formed.
	 */
	public Document getDomElement(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			// Every parser failure, including IO and configuration errors, becomes this one
			// unchecked exception.
			throw new IllegalArgumentException("Not XML", e);
		}
	}

	/**
	 * Text of the first element named tag inside e, or "" if there is none.
	 */
	public String getValue(Element e, String tag) {
		// Searches all descendants of e in document order, not only its direct children.
		NodeList nl = e.getElementsByTagName(tag);
		// getTextContent joins the text of every nested node.
		return nl.getLength() == 0 ? "" : nl.item(0).getTextContent();
	}
}
