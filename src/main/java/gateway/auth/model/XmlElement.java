/*
 * Represents one node of an XML tree: a tag name, a string-keyed attribute map, an ordered list of
 * child nodes and optional text; callers such as AuthResultParser walk the tree by calling
 * getChildElements and casting each entry back to XmlElement.
 */
package gateway.auth.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;

public class XmlElement implements Serializable {
    private String tagName;
    private HashMap attributes;
    private LinkedList childElements;
    private String text;
    private static final long serialVersionUID = -2971658770142453448L;

    public XmlElement(String tagName) {
        this.tagName = tagName;
        attributes = new HashMap();
        childElements = new LinkedList();
    }

    public void addChildElement(XmlElement _child) {
        childElements.add(_child);
    }

    public String getAttribute(String attributeName) {
        // An attribute that was never set returns null; setting the same name again replaces its
        // value.
        return (String) attributes.get(attributeName);
    }

    public Object[] getChildElements() {
        // Returns a new array in insertion order on each call, never null, so editing the array
        // leaves the stored children unchanged.
        return childElements.toArray();
    }

    public String getTagName() {
        return tagName;
    }

    public String getText() {
        return text;
    }

    public void setAttribute(String attributeName, String attributeValue) {
        attributes.put(attributeName, attributeValue);
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setText(String text) {
        this.text = text;
    }
}
