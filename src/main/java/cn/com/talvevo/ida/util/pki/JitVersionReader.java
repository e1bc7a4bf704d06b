/*
 * Reads a version string from the JIT section of the manifest in the jar holding this class. It
 * returns an empty string when the jar, manifest or section cannot be found or opened. The class
 * location is URL-decoded locally before becoming a file path.
 */
package cn.com.talvevo.ida.util.pki;

import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class JitVersionReader {
	public static String readJitVersion() {
		try {
			URL location = JitVersionReader.class.getResource("");
			String fileName = location.getPath();
			// urlDecode
			fileName = urlDecode(fileName);
			if (null == fileName) {
				return "";
			}

			// 判断是否运行在jar包中
			if ("jar".equalsIgnoreCase(location.getProtocol())) {
				// A jar URL's path is itself a file URL; reparsing it and cutting at "!/" leaves
				// the jar's file-system path. Outside a jar, the directory path goes straight to
				// JarFile, and the resulting failure returns "" through the catch.
				location = new URL(fileName);
				fileName = location.getPath();
				int pos = fileName.indexOf("!/");
				if (pos != -1) {
					fileName = fileName.substring(0, pos);
				}
			}

			JarFile jarFile = new JarFile(fileName);
			try {
				Manifest manifest = jarFile.getManifest();
				if (manifest == null) {
					return "";
				}

				// 获取与版本信息相关的属性
				Attributes attrs = manifest.getAttributes("JIT");
				if (attrs == null) {
					return "";
				}
				// A JIT section without a JIT-Version entry yields null, not "".
				return attrs.getValue(new Attributes.Name("JIT-Version"));
			} finally {
				try {
					jarFile.close();
				} catch (Exception ignored) {
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private static String urlDecode(String s) throws Exception {
		boolean needToChange = false;
		final int numChars = s.length();
		final StringBuffer sb = new StringBuffer(
				numChars > 500 ? numChars / 2 : numChars);
		int i = 0;

		char c;
		byte[] bytes = null;
		while (i < numChars) {
			c = s.charAt(i);
			switch (c) {
			case '+':
				sb.append(' ');
				i++;
				needToChange = true;
				break;
			case '%':
				try {
					if (bytes == null) {
						// (numChars - i) / 3 is the most escapes the rest can hold, and i only
						// grows, so the first allocation fits every later run. For "a%20b", i is
						// 1, the buffer holds one byte, 0x20 is read, i becomes 4 and a space is
						// appended.
						bytes = new byte[(numChars - i) / 3];
					}
					int pos = 0;

					// Consecutive escapes are gathered so multi-byte UTF-8 sequences decode
					// together; (i + 2) < numChars ensures two characters follow each %.
					while (((i + 2) < numChars) && (c == '%')) {
						bytes[pos++] = (byte) Integer.parseInt(
								s.substring(i + 1, i + 3), 16);
						i += 3;
						if (i < numChars) {
							c = s.charAt(i);
						}
					}

					// A trailing, incomplete byte encoding such as
					// "%x" will cause an exception to be thrown

					if ((i < numChars) && (c == '%')) {
						throw new IllegalArgumentException(
								"URLDecoder: Incomplete trailing escape (%) pattern");
					}

					sb.append(new String(bytes, 0, pos, "UTF-8"));
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException(
							"URLDecoder: Illegal hex characters in escape (%) pattern - "
									+ e.getMessage());
				}
				needToChange = true;
				break;
			default:
				sb.append(c);
				i++;
				break;
			}
		}

		return (needToChange ? sb.toString() : s);
	}
}
