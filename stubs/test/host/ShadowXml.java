// Host stand-in for android.util.Xml.parse(InputStream, Xml.Encoding, ContentHandler), whose device version
// needs the native Expat parser that Robolectric lacks: a Robolectric shadow handing the stream to the JDK's
// namespace-aware SAX parser. Registered by `shadows=` in src/test/resources/robolectric.properties.
package host;

import android.util.Xml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

@Implements(Xml.class)
public class ShadowXml {

	@Implementation
	public static void parse(InputStream in, Xml.Encoding encoding, ContentHandler contentHandler)
			throws IOException, SAXException {
		XMLReader reader;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			reader = factory.newSAXParser().getXMLReader();
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
		reader.setContentHandler(contentHandler);
		InputSource source = new InputSource(in);
		// UTF_8 -> "UTF-8", ISO_8859_1 -> "ISO-8859-1", ...
		source.setEncoding(encoding.name().replace('_', '-'));
		reader.parse(source);
	}
}
