/*
 * Pulls the text of a named element out of a SOAP response. It parses the string into a DOM, takes
 * the first soap:Body, then the body's first child node, and scans that node's children for a
 * case-insensitive name match. The last match's first text value wins. It returns null when
 * nothing matches or any step throws.
 */
package com.vellanex.grade9physics;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlParser {

	public String getResult(String response, String nodeName){
		String result = null;
		try{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Keep DOCTYPE declarations and entities in server responses from being processed
			try {
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// feature not supported by this parser
			}
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			StringReader sr = new StringReader(response);
			InputSource is = new InputSource(sr);
			Document doc = db.parse(is);
			Node subelement = doc.getElementsByTagName("soap:Body").item(0);

			// item(0) is the first child of any kind, so whitespace text before the response
			// element leaves nothing to scan and the result is null.
			Node childnode = subelement.getChildNodes().item(0);
			NodeList property = childnode.getChildNodes();
			for(int i=0;i<property.getLength();i++){
				Node subchildnode = property.item(i);
				String elemName = subchildnode.getNodeName();
				if(elemName.equalsIgnoreCase(nodeName)){
					result = subchildnode.getFirstChild().getNodeValue().toString();
				}
			}
			return result;

		}catch(Exception e){
			return result;
		}
	}
}
