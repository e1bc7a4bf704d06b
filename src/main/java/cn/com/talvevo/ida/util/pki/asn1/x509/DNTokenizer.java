/*
 * Splits a string on commas into trimmed tokens. Commas inside double quotes, or after a
 * backslash, do not split. position holds the index of the last separator consumed, starting at
 * -1.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

public class DNTokenizer {
	private int position;
	private StringBuffer sb = new StringBuffer();
	private String value;

	public DNTokenizer(String oid) {
		this.value = oid;
		this.position = -1;
	}

	public boolean hasMoreTokens() {
		return this.position != this.value.length();
	}

	public String nextToken() {
		if (this.position == this.value.length()) {
			return null;
		}

		int end = this.position + 1;
		boolean quoted = false;
		boolean escaped = false;

		this.sb.setLength(0);

		// Example: for a\,b,"c,d" the first call returns a,b and stops at index 4, and the next
		// call returns c,d without its quotes. A trailing comma yields one final empty token.
		while (end != this.value.length()) {
			char c = this.value.charAt(end);

			if (c == '"') {
				if (!escaped) {
					quoted = !quoted;
				} else {
					this.sb.append(c);
				}

				escaped = false;
			} else {
				if (!escaped && !quoted && c == ',') {
					break; // 下一个标记。
				} else if (!escaped && !quoted && c == '\\') {
					escaped = true;
				} else {
					this.sb.append(c);
					escaped = false;
				}
			}
			end++;
		}

		this.position = end;

		return this.sb.toString().trim();
	}
}
