/*
 * Wraps a single DOM Element for lookup and serialization. It either parses XML text, bytes or a
 * stream with a DocumentBuilder and keeps the root element, or wraps an existing element. Child
 * and descendant queries funnel into filterNodes and filterNode, which keep element nodes matching
 * an optional tag name, attribute presence and attribute value, in document order, as new
 * wrappers. serialize walks the tree recursively through writeElement, writeIndent and getNodeText
 * into an Android XmlSerializer backed by a string.
 */
package app.xml;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class XmlNode {

	public Element element;

	public XmlNode(String xmlString) throws SAXException {
		// getBytes encodes the string with the platform default charset before parsing.
		this(xmlString.getBytes());
	}

	public XmlNode(byte[] rawData) throws SAXException {
		this(new ByteArrayInputStream(rawData));
	}

	public XmlNode(InputStream xmlStream) throws SAXException {
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		Document doc = null;
        try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
			doc = docBuilder.parse(xmlStream);
			this.element = doc.getDocumentElement();
		} catch (ParserConfigurationException e) {
		} catch (IOException e) {
			// I/O failures are rethrown wrapped in SAXException, so callers handle one checked
			// exception type alongside parse errors.
			throw new SAXException(e);
		}
	}

	public XmlNode(Element element) {
		this.element = element;
	}


	/* 返回某个节点列表中，满足过滤条件中的节点。条件一次为：名字，属性名和属性值 */
	public static List<XmlNode> filterNodes(NodeList listNodes, String name, String attrName, String attrValue) {
		List<XmlNode> list = new ArrayList<XmlNode>();
		for (int i = 0; i < listNodes.getLength(); i++) {
			Node node = listNodes.item(i);
			XmlNode xmlNode = filterNode(node, name, attrName, attrValue);
			if (xmlNode != null) {
				list.add(xmlNode);
			}
		}
		return list;
	}

	/* 返回某个元素节点，当其满足过滤条件中的节点时。条件一次为：名字，属性名和属性值 */
	public static XmlNode filterNode(Node node, String name, String attrName, String attrValue) {
		if (node.getNodeType() != Node.ELEMENT_NODE) {
			return null;
		}
		Element element = (Element) node;
		// Each null criterion is skipped, so filterNode(n, null, null, null) accepts any element
		// node; the result list from filterNodes is empty, not null, when nothing matches.
		if (name != null && !name.equals(element.getTagName())) {
			return null;
		}
		if (attrName != null && !element.hasAttribute(attrName)) {
			return null;
		}
		// The value is compared against the attribute named attrName, whose presence the previous
		// check already required; attrName "id" with attrValue "3" accepts <item id="3"> and
		// rejects <item id="4">.
		if (attrValue != null && !attrValue.equals(element.getAttribute(attrName))) {
			return null;
		}
		return new XmlNode(element);
	}

	public String getAttribute(String name) {
		return element.getAttribute(name);
	}

	public XmlNode getChild(String childName) {
		return findChild(childName, null, null);
	}

	public XmlNode findChild(String childName, String attrName, String attrValue) {
		List<XmlNode> children = findChildren(childName, attrName, attrValue);
		if (children.size() == 0) {
			return null;
		}
		return children.get(0);
	}

	public List<XmlNode> getChildren(String name) {
		return findChildren(name, null, null);
	}

	public List<XmlNode> findChildren(String name, String attrName, String attrValue) {
		// getChildNodes covers direct children only, so deeper matches need the descendant
		// methods.
		NodeList nodes = element.getChildNodes();
		return filterNodes(nodes, name, attrName, attrValue);
	}

	public Element getElement() {
		return element;
	}

	public final String serialize(Element element, int indent) {
		XmlSerializer serializer;
        try {
            serializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();
            serializer.setOutput(writer);
            serializer.startDocument("utf-8", null);
            String ind = null;
            // A positive indent builds one unit of that many spaces, so 2 gives two spaces; zero
            // or negative leaves ind null, which suppresses all newlines and indentation.
            if (indent > 0) {
				char[] temp = new char[indent];
				Arrays.fill(temp, ' ');
				ind = new String(temp);
			}
            writeElement(this.element, serializer, 0, ind);
            serializer.endDocument();
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
	}

	public final void writeElement(Element element, XmlSerializer serializer, int level, String ind) throws Exception {
		String tag = element.getTagName();
		writeIndent(serializer, level ,ind);
		serializer.startTag("", tag);
		// Attributes are written with an empty namespace, using each attribute's full name.
		if (element.hasAttributes()) {
			NamedNodeMap attrs = element.getAttributes();
			for (int i = 0; i < attrs.getLength(); i ++) {
				Attr attr = (Attr) attrs.item(i);
				serializer.attribute("", attr.getName(), attr.getValue());
			}
		}
		if (element.hasChildNodes()) {
			NodeList nodes = element.getChildNodes();
			int elementCount = 0;
			for (int i = 0; i < nodes.getLength(); i ++) {
				Node node = nodes.item(i);
				// Node types other than element, text and CDATA, such as comments and processing
				// instructions, are left out of the output.
				switch (node.getNodeType()) {
					case Node.ELEMENT_NODE:
						writeElement((Element) node, serializer, level + 1, ind);
						elementCount ++;
						break;
					case Node.TEXT_NODE:
						serializer.text(getNodeText(node));
						break;
					case Node.CDATA_SECTION_NODE:
						serializer.cdsect(getNodeText(node));
						break;
				}
			}
			// The closing tag gets its own indented line only after element children; a text-only
			// element closes on the same line as its text.
			if (elementCount > 0) {
				writeIndent(serializer, level, ind);
			}
		}
		serializer.endTag("", tag);
	}

    public XmlNode getDescendant(String name) {
    	// getElementsByTagName searches all descendants, excluding this element, in document
    	// order, so item 0 is the first match in that order.
    	NodeList nodes = element.getElementsByTagName(name);
    	if (nodes != null && nodes.getLength() > 0) {
    		return new XmlNode((Element) nodes.item(0));
    	}
        return null;
    }

    public XmlNode findDescendant(String name, String attrName, String attrValue) {
    	List<XmlNode> descendants = findDescendants(name, attrName, attrValue);
    	if (descendants.size() == 0) {
    		return null;
    	}
    	return descendants.get(0);
    }

    public List<XmlNode> getDescendants(String name) {
    	return findDescendants(name, null, null);
    }

    public List<XmlNode> findDescendants(String name, String attrName, String attrValue) {
    	NodeList nodes = element.getElementsByTagName(name);
    	// The tag filter is already applied by getElementsByTagName, so only the attribute
    	// criteria are passed on.
    	return filterNodes(nodes, null, attrName, attrValue);
    }

    public String getText() {
    	NodeList nodes = element.getChildNodes();
    	// A single child returns its raw value untrimmed; with several children each goes through
    	// getNodeText, so text is trimmed and child elements add nothing, and no children give an
    	// empty string.
    	if (nodes.getLength() == 1) {
    		return nodes.item(0).getNodeValue();
    	} else {
    		StringBuilder sb = new StringBuilder();
    		for (int i = 0; i < nodes.getLength(); i ++) {
    			String text = getNodeText(nodes.item(i));
    			sb.append(text);
    		}
    		return sb.toString();
    	}
    }


	public String getChildText(String name) {
		XmlNode child = getChild(name);
		if (child == null) {
			return null;
		}
		return child.getText();
	}

	public final String getNodeText(Node node) {
		String text = null;
        switch (node.getNodeType()) {
            case Node.TEXT_NODE:
                text = node.getNodeValue();
                if (text != null) {
                	// Trimming drops the indentation whitespace between elements, while CDATA
                	// content below is kept exactly.
                	text = text.trim();
                }
                break;
            case Node.CDATA_SECTION_NODE:
                text = node.getNodeValue();
                break;
        }
        // Any other node type, or a null value, yields an empty string so callers can append
        // without null checks.
        if (text == null) {
        	text = "";
        }
		return text;
	}

    public String toXmlString(int indentSpace) {
        return serialize(this.element, indentSpace);
    }

    public final void writeIndent(XmlSerializer serializer, int level, String ind) throws Exception {
        if (ind != null) {
            // Each indented line is a newline followed by level copies of ind; level 2 with a
            // two-space ind writes a newline and four spaces.
            serializer.text("\n");
            for (int i = 0; i < level; i ++) {
                serializer.text(ind);
            }
        }
    }

    @Override
    public String toString() {
        // Indent 0 leaves ind null, giving compact XML with no added newlines after the
        // declaration.
        return this.toXmlString(0);
    }
}
