/*
 * Prints version strings for the tool. getJitVersion reads the JIT-Version attribute from the JIT
 * section of the manifest in the jar this class was loaded from and falls back to an empty string
 * on any failure. printVersions prints that value, then initializes the JSJY05B_LIB library
 * through CryptoDeviceManager, casts its PKITOOL session to JHARDLib to print readVersion, and
 * uninstalls the library afterwards.
 */
package crypto.api;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cipher.lib.JHARDLib;

import java.net.URLDecoder;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class PkiToolMain {

	public static String getJitVersion() {
		try {
			String filePath = PkiToolMain.class.getProtectionDomain().getCodeSource().getLocation().getFile();
			// Decoding turns escapes such as %20 in the code-source path into literal characters,
			// so JarFile can open the path.
			filePath = URLDecoder.decode(filePath, "UTF-8");
			if (filePath == null) {
				return "";
			}
			// When classes load from a directory rather than a jar, this constructor throws, and
			// the catch below turns that into "".
			JarFile file = new JarFile(filePath);
			try {
				Manifest manifest = file.getManifest();
				if (manifest == null) {
					return "";
				}
				Attributes attrs = manifest.getAttributes("JIT");
				if (attrs == null) {
					return "";
				}

				// Yields null rather than "" when the JIT section exists but lacks this attribute.
				return attrs.getValue(new Attributes.Name("JIT-Version"));
			} finally {
				file.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static void printVersions(String[] args) {
		System.out.println("PKITOOL version: " + getJitVersion());
		CryptoDeviceManager api = CryptoDeviceManager.getInstance();
		try {
			api.initialize("JSJY05B_LIB", null);
			try {
				// A failed cast throws ClassCastException, which the PKIException catch does not
				// handle; the finally block still uninstalls before it propagates.
				JHARDLib session = (JHARDLib) api.getSession("JSJY05B_LIB", "PKITOOL");
				System.out.println("SessionDll version: " + session.readVersion());
			} finally {
				api.uninstall("JSJY05B_LIB", null);
			}
		} catch (PKIException e) {
			e.printStackTrace();
		}
	}
	
	private static String urlDecode(String s) throws Exception {
		int numChars = s.length();
		StringBuffer sb = new StringBuffer(numChars > 500 ? numChars / 2 : numChars);
		int i = 0;
		byte[] bytes = null;
		boolean isModify = false;
		while (i < numChars) {
			char c = s.charAt(i);
			switch (c) {
			case '+':
				sb.append(' ');
				i++;
				isModify = true;
				break;
			case '%':
				try {
					if (bytes == null) {
						bytes = new byte[(numChars - i) / 3];
					}
					int pos = 0;
					while (((i + 2) < numChars) && (c == '%')) {
						int v = Integer.parseInt(s.substring(i + 1, i + 3), 16);
						bytes[pos++] = (byte) v;
						i += 3;
						if (i < numChars) {
							c = s.charAt(i);
						}
					}
					if ((i < numChars) && (c == '%')) {
						throw new IllegalArgumentException("URLDecoder: Incomplete trailing escape (%) pattern");
					}
					sb.append(new String(bytes, 0, pos, "UTF-8"));
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException(
							"URLDecoder: Illegal hex characters in escape (%) pattern - " + e.getMessage());
				}
				isModify = true;
				break;
			default:
				sb.append(c);
				i++;
				break;
			}
		}
		return (isModify ? sb.toString() : s);
	}
}
