/*
 * Splits a DN string into comma-separated parts and keeps an escaped comma as a literal comma
 * inside its part. position holds the index of the last consumed separator; it starts at -1 and
 * ends at the input length.
 */
package dn.util;

/**
 * 处理DN串的工具类。特殊处理“\,”这样的串。
 */
public class DnTokenizer {
	private StringBuffer buffer = new StringBuffer();
	private String input;
	
	private int position;
	
	/**
	 * 构造函数
	 * 
	 * @param str 待处理的DN串。
	 */
	public DnTokenizer(String str) {
		this.input = str;
		position = -1;
	}
	
	/**
	 * 判断是否还有欲处理的串。
	 * 
	 * @return true 还有欲处理的串；false 无欲处理的串。
	 */
	public boolean hasNext() {
		// An empty input still yields one empty part, and a trailing comma yields a final empty
		// part.
		return position == input.length() ? false : true;
	}
	
	/**
	 * 返回下一个以逗号分隔的部分，“\,”作为普通逗号处理。
	 * 
	 * @return 去除首尾空白的部分；已处理完时返回 null。
	 */
	public String next() {
		int end, i;
		char c;
		
		if (position == input.length()) {
			return null;
		}
		
		i = position + 1;
		buffer.setLength(0);
		for (end = i; end != input.length(); end++) {
			c = input.charAt(end);
			if (c == ',') {
				break;
			}
			if (c == '\\') {
				// A backslash at the end of the input is kept, and a backslash before any other
				// character is kept as is. Example: "CN=a\,b,O=x" gives "CN=a,b", then "O=x".
				char next = end + 1 != input.length() ? input.charAt(end + 1) : c;
				if (next == ',') {
					buffer.append(next);
					end++;
				}
				else {
					buffer.append(c);
				}
			}
			else {
				buffer.append(c);
			}
		}
		
		position = end;
		
		return buffer.toString().trim();
	}
}
