/*
 * Checks XmlParser.getResult on a SOAP reply. The element name matches regardless of case, and the
 * last match wins over an earlier one; its text is returned. A missing element, or a reply that is
 * not XML, gives null.
 */
package com.vellanex.grade9physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class XmlParserTest {
	static final String REPLY = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
			+ "<getuserProgressResponse><Other>x</Other><GETUSERPROGRESSRESULT>first</GETUSERPROGRESSRESULT>"
			+ "<getuserProgressResult>last</getuserProgressResult></getuserProgressResponse></soap:Body></soap:Envelope>";

	@Test
	public void resultIsTheLastNamedElementCaseIgnoredElseNull() {
		XmlParser parser = new XmlParser();
		assertEquals("last", parser.getResult(REPLY, "getuserProgressResult"));
		assertEquals("x", parser.getResult(REPLY, "other"));
		assertNull(parser.getResult(REPLY, "missing"));
		assertNull(parser.getResult("Server Error", "getuserProgressResult"));
	}
}
