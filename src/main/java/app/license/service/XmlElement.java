/*
 * In-memory XML element node holding a tag name, optional text, a map of attributes and an ordered
 * list of child elements, and it forms a tree through addChildElement. The collections are raw
 * types, so callers cast values and children back from Object. Being Serializable lets a whole
 * tree be written out.
 */
package app.license.service;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;

public class XmlElement implements Serializable {
    private static final long serialVersionUID = -2971658770142453448L;
    private HashMap attributes;
    private LinkedList childElements;
    private String tagName;
    private String text;

    public XmlElement(String str) {
        this.tagName = str;
        this.attributes = new HashMap();
        this.childElements = new LinkedList();
    }

    public void addChildElement(XmlElement xmlElement) {
        this.childElements.add(xmlElement);
    }

    public String getAttribute(String str) {
        // Returns null for an attribute that was never set.
        return (String) this.attributes.get(str);
    }

    public Object[] getChildElements() {
        // Returns a fresh array in insertion order, so changing it does not change the list; its
        // elements must be cast to XmlElement.
        return this.childElements.toArray();
    }

    public String getTagName() {
        return this.tagName;
    }

    public String getText() {
        return this.text;
    }

    public void setAttribute(String str, String str2) {
        // Setting an existing name replaces its earlier value.
        this.attributes.put(str, str2);
    }

    public void setTagName(String str) {
        this.tagName = str;
    }

    public void setText(String str) {
        this.text = str;
    }
}
