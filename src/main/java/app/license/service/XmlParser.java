/*
 * Parses the whole input with a default JAXP DocumentBuilder, then copies the root element into an
 * XmlElement tree by recursive descent, one XmlElement per DOM element. Attributes are copied by
 * node name and value.
 */
package app.license.service;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads an XML document into XmlElement nodes: tag, attributes, text and child elements.
 */
public class XmlParser {
    public XmlElement parse(Reader reader) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(reader)).getDocumentElement();
        return toElement(root);
    }

    private XmlElement toElement(Element node) {
        XmlElement element = new XmlElement(node.getTagName());
        NamedNodeMap attrs = node.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            element.setAttribute(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                element.addChildElement(toElement((Element) child));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        // The pieces are joined and trimmed once, so for <a> x <b/> y </a> the text is "x  y",
        // with both inner spaces kept.
        element.setText(text.toString().trim());
        return element;
    }
}
