package system.info;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * XML节点对象封装类
 * 
 */
public class XmlElement implements Serializable {
	/**
	 * Fixed so that serialized forms stay readable as long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = -2971658770142453448L;
	/**
	 * 节点名
	 */
	private String tagName;

	/**
	 * 节点内容
	 */
	private String text;

	/**
	 * 节点属性
	 */
	private HashMap attributes;

	/**
	 * 子节点
	 */
	private LinkedList childElements;

	/**
	 * 节点构造方法
	 * 
	 * @param tagName
	 *            节点名
	 */
	public XmlElement( String tagName ) {
		// Attributes and children start empty, never null, while text starts null.
		this.tagName = tagName;
		attributes = new HashMap();
		childElements = new LinkedList();
	}

	/**
	 * 添加子节点
	 * 
	 * @param element
	 *            子节点
	 */
	public void addChildElement( XmlElement element ) {
		// Children keep insertion order. Duplicates and null are accepted.
		childElements.add( element );
	}

	/**
	 * 获取属性项值
	 * 
	 * @param name
	 *            属性名
	 * 
	 * @return 属性值
	 */
	public String getAttribute( String name ) {
		// Returns null for an absent name. setAttribute is the only writer and stores only
		// Strings, so the cast holds.
		return (String) attributes.get( name );
	}

	/**
	 * 获取所有子节点
	 * 
	 * @return 子节点数组
	 */
	public Object[] getChildElements() {
		// Returns a new array each call. Callers cast each entry to XmlElement.
		return childElements.toArray();
	}

	/**
	 * 获取节点名
	 * 
	 * @return 节点标签名
	 */
	public String getTagName() {
		return tagName;
	}

	/**
	 * 获取节点内容
	 * 
	 * @return 节点内容
	 */
	public String getText() {
		return text;
	}

	/**
	 * 设置属性项（值）
	 * 
	 * @param name
	 *            属性名
	 * @param value
	 *            属性值
	 */
	public void setAttribute( String name, String value ) {
		// Setting an existing name replaces its value.
		attributes.put( name, value );
	}

	/**
	 * 设置节点名
	 * 
	 * @param tagName
	 *            标签名
	 */
	public void setTagName( String tagName ) {
		this.tagName = tagName;
	}

	/**
	 * 设置节点内容
	 * 
	 * @param text
	 *            标签内容
	 */
	public void setText( String text ) {
		this.text = text;
	}
}
