/*
 * Turns response byte arrays into result objects. Each public method reads the bytes as UTF-8,
 * hands the reader to c_2.c and treats the returned XmlElement as the root. A null root yields a
 * null result, and a root whose getChildElements is null raises an Exception. The root's children
 * are then matched by case-insensitive tag name. Private helpers fill nested parts, such as app
 * entries, address ranges and plug-in settings, into the object being built, and a repeated tag
 * calls its setter again.
 */
package authclient;

import gateway.auth.model.AppInfo;
import gateway.auth.model.AskInfo;
import gateway.auth.model.AuthResult;
import gateway.auth.model.CertPlugin;
import gateway.auth.model.IpRange;
import gateway.auth.model.PkiInfo;
import gateway.auth.model.PortRange;
import gateway.auth.model.XmlElement;
import cn.com.talvevo.ida.util.pki.encoders.a_2;
import cn.com.talvevo.mctk.auth.utils.c_2;
import device2.DeviceInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ResponseParser {
	/**
	 * A result element supplies the error code. Only when that code is not "0" and the element has
	 * children does the first child's text become the error message.
	 */
	public static AuthResult parseInitResponse(byte[] content) throws Exception {
		c_2 xmlReader = new c_2();
		ByteArrayInputStream in = new ByteArrayInputStream(content);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in,
				"UTF-8"));

		XmlElement root = xmlReader.c(reader);
		AuthResult result = null;
		String errorcode = null;
		if (root != null) {
			result = new AuthResult();
			Object[] elements = root.getChildElements();
			if (elements == null) {
				throw new Exception("xml content is null");
			}
			for (int i = 0; i < elements.length; ++i) {
				XmlElement element = (XmlElement) elements[i];
				if (element.getTagName().equalsIgnoreCase("result")) {
					errorcode = element.getAttribute("errorcode");
					result.setErrorcode(errorcode);
					if (!"0".equals(errorcode) && element.getChildElements().length > 0) {
						result.setErrormsg(((XmlElement) element
								.getChildElements()[0]).getText());
					}
				}

				// Every jit_settings child goes through parseGatewayAddress, which ignores
				// anything not tagged gateway_addr. Each child is also checked for token and
				// enckey, whose val attributes are stored.
				if (element.getTagName().equalsIgnoreCase("jit_settings")) {
					Object[] children = element.getChildElements();
					for (int j = 0; j < children.length; ++j) {
						XmlElement child = (XmlElement) children[j];
						parseGatewayAddress(child, result);
						if (child.getTagName().equalsIgnoreCase("token")) {
							result.setToken(child.getAttribute("val"));
						}

						if (child.getTagName().equalsIgnoreCase("enckey")) {
							result.setEnckey(child.getAttribute("val"));
						}
					}
				}

				// The array is sized to all children, so a child not tagged application still
				// takes a slot as a fresh, unfilled AppInfo; for example, three children with one
				// tagged otherwise give three entries, two of them filled.
				if (element.getTagName().equalsIgnoreCase("applist")) {
					Object[] appList = element.getChildElements();
					AppInfo[] appInfos = new AppInfo[appList.length];
					for (int i2 = 0; i2 < appList.length; ++i2) {
						appInfos[i2] = new AppInfo();
						XmlElement app = (XmlElement) appList[i2];
						if (app.getTagName()
								.equalsIgnoreCase("application")) {
							parseAppInfo(appInfos[i2], app);
						}
					}

					result.setAppinfos(appInfos);
				}
			}
		}
		return result;
	}

	/**
	 * A returnCode of "00000000" is normalized to "0", and any other text is kept as the code.
	 * authorizationCode and tokenId are stored only if the code is already "0" when they are
	 * reached, so they must follow returnCode in document order. A tokenId that comes before
	 * returnCode is dropped because the code is still null at that point.
	 */
	public static AuthResult parseAuthorizeResponse(byte[] authResponse)
			throws Exception {
		c_2 xmlReader = new c_2();
		ByteArrayInputStream in = new ByteArrayInputStream(authResponse);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in,
				"UTF-8"));
		XmlElement root = xmlReader.c(reader);
		AuthResult result = null;
		if (root != null) {
			result = new AuthResult();
			Object[] elements = root.getChildElements();
			if (elements == null) {
				throw new Exception("xml content is null");
			}
			for (int i = 0; i < elements.length; ++i) {
				XmlElement element = (XmlElement) elements[i];
				if (element.getTagName().equalsIgnoreCase("returnCode")) {
					if (element.getText().equals("00000000")) {
						result.setErrorcode("0");
					} else {
						result.setErrorcode(element.getText());
					}
				}

				if (element.getTagName().equalsIgnoreCase("returnMessage")) {
					result.setErrormsg(element.getText());
				}

				if ((element.getTagName().equalsIgnoreCase("authorizationCode"))
						&& ("0".equals(result.getErrorcode()))) {
					result.setAuthorizationCode(element.getText());
				}

				if ((element.getTagName().equalsIgnoreCase("tokenId"))
						&& ("0".equals(result.getErrorcode()))) {
					result.setToken(element.getText());
				}
			}
		}
		return result;
	}

	/**
	 * Each ip child adds one IpRange built from its start, end, isdomain and realip attributes,
	 * and each port inside a tcpports child adds one PortRange. Both are appended to the lists
	 * returned by appInfo.getAppAddress(), so repeated entries pile up.
	 */
	private static void parseAppAddress(AppInfo appInfo, XmlElement appaddress) {
		Object[] elements = appaddress.getChildElements();
		IpRange ip = null;
		for (int i = 0; i < elements.length; ++i) {
			XmlElement element = (XmlElement) elements[i];
			if (element.getTagName().equalsIgnoreCase("ip")) {
				ip = new IpRange();
				ip.setStartAddre(element.getAttribute("start"));
				ip.setEndAddre(element.getAttribute("end"));
				ip.setIsdomain(element.getAttribute("isdomain"));
				ip.setRealip(element.getAttribute("realip"));
				appInfo.getAppAddress().getIpList().add(ip);
			}
			if (element.getTagName().equalsIgnoreCase("tcpports")) {
				Object[] ports = element.getChildElements();
				for (int j = 0; j < ports.length; ++j) {
					XmlElement portElement = (XmlElement) ports[j];
					if (portElement.getTagName().equalsIgnoreCase("port")) {
						PortRange port = new PortRange();
						port.setStartPort(portElement.getAttribute("start"));
						port.setEndPort(portElement.getAttribute("end"));
						appInfo.getAppAddress().getTcpPorts().add(port);
					}
				}
			}
		}
	}

	// The text is Base64 of "key:value" lines separated by CRLF.
	private static void parseAttributes(AppInfo appInfo, String text) {
		// The raw text is stored first, so an empty value is still kept; only non-empty text is
		// expanded into the map, and new String reads the decoded bytes with the platform default
		// charset.
		appInfo.setAttributes(text);
		if (!(DeviceInfo.isEmpty(text))) {
			byte[] decoded = a_2.a(text);
			String str = new String(decoded);
			String[] ss = str.split("\r\n");
			for (int i = 0; i < ss.length; ++i) {
				String str1 = ss[i];
				// Only the first two pieces after splitting on ":" are used. For example,
				// "host:a:8080" maps host to a and drops the rest, and a line with no colon maps
				// the whole line to an empty value.
				String[] s1 = str1.split(":");
				if (s1.length > 1)
					appInfo.getAttributeMap().put(s1[0], s1[1]);
				else {
					appInfo.getAttributeMap().put(s1[0], "");
				}
			}
		}
	}

	/**
	 * Copies the seven attributes of the application element, then handles its attributes and
	 * appaddress children; other child tags are ignored.
	 */
	private static void parseAppInfo(AppInfo appInfo, XmlElement app) {
		appInfo.setAppname(app.getAttribute("appname"));
		appInfo.setAppflag(app.getAttribute("appflag"));
		appInfo.setAlias(app.getAttribute("alias"));
		appInfo.setUrl(app.getAttribute("url"));
		appInfo.setAccess_type(app.getAttribute("access_type"));
		appInfo.setTrans_mode(app.getAttribute("trans_mode"));
		appInfo.setProtocol_type(app.getAttribute("protocol_type"));
		Object[] elements = app.getChildElements();
		for (int i = 0; i < elements.length; ++i) {
			XmlElement element = (XmlElement) elements[i];
			if (element.getTagName().equalsIgnoreCase("attributes")) {
				parseAttributes(appInfo, element.getText());
			}

			if (element.getTagName().equalsIgnoreCase("appaddress")) {
				parseAppAddress(appInfo, element);
			}
		}
	}

	/**
	 * Acts only on gateway_addr elements and stores the port attribute of each proxyport child, so
	 * with several proxyport children the setter runs once for each, in order.
	 */
	private static void parseGatewayAddress(XmlElement jit,
			AuthResult authResult) {
		if (jit.getTagName().equalsIgnoreCase("gateway_addr")) {
			Object[] elements = jit.getChildElements();
			for (int i = 0; i < elements.length; ++i) {
				XmlElement element = (XmlElement) elements[i];
				if (element.getTagName().equalsIgnoreCase("proxyport")) {
					authResult.setProxyPort(element.getAttribute("port"));
				}
			}
		}
	}

	/**
	 * Looks only at settings elements and, inside them, at original elements, passing each val
	 * attribute to setOriginal; DeviceInfo.isEmptyArray guards both levels.
	 */
	private static void parsePluginSettings(Object[] children,
			CertPlugin certPlugin) {
		if (!(DeviceInfo.isEmptyArray(children))) {
			for (int i = 0; i < children.length; ++i) {
				XmlElement settings = (XmlElement) children[i];
				if (settings.getTagName().equalsIgnoreCase("settings")) {
					Object[] settingElements = settings.getChildElements();
					if (!(DeviceInfo.isEmptyArray(settingElements))) {
						for (int j = 0; j < settingElements.length; ++j) {
							XmlElement setting = (XmlElement) settingElements[j];
							if (setting.getTagName().equalsIgnoreCase("original")) {
								certPlugin.setOriginal(setting.getAttribute("val"));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Only a plugin element whose authmode attribute is exactly "2" produces a CertPlugin; all
	 * others are skipped. Each pluginconfig child's text goes through a_2.a, and the resulting
	 * bytes are read as a second UTF-8 document whose root children hold the settings. The plug-in
	 * is attached to clientAskInfo even when no pluginconfig child is present.
	 */
	private static void parseCertPlugin(XmlElement authplugins,
			AskInfo clientAskInfo) throws IOException {
		if ((authplugins.getTagName().equalsIgnoreCase("plugin"))
				&& ("2".equals(authplugins.getAttribute("authmode")))) {
			CertPlugin certPlugin = new CertPlugin();
			certPlugin.setAuthmode(authplugins.getAttribute("authmode"));
			certPlugin.setTypeid(authplugins.getAttribute("typeid"));
			Object[] elements = authplugins.getChildElements();
			if (!(DeviceInfo.isEmptyArray(elements))) {
				for (int i = 0; i < elements.length; ++i) {
					XmlElement element = (XmlElement) elements[i];
					if (element.getTagName().equalsIgnoreCase("pluginconfig")) {
						byte[] config = a_2.a(element.getText());
						c_2 xmlReader = new c_2();
						ByteArrayInputStream in = new ByteArrayInputStream(
								config);
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(in, "UTF-8"));

						XmlElement root = xmlReader.c(reader);

						if (root != null) {
							parsePluginSettings(root.getChildElements(), certPlugin);
						}
					}
				}
			}
			clientAskInfo.setCertplugin(certPlugin);
		}
	}

	/**
	 * Reads the version, gateway_name, result and authplugins children of the root. Each
	 * authplugins child is passed to parseCertPlugin, so when several qualify, setCertplugin runs
	 * once for each, in order.
	 */
	public static AskInfo parseAuthenResponse(byte[] content) throws Exception {
		c_2 xmlReader = new c_2();
		ByteArrayInputStream in = new ByteArrayInputStream(content);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in,
				"UTF-8"));

		XmlElement root = xmlReader.c(reader);
		AskInfo askInfo = null;
		XmlElement plugin = null;
		if (root != null) {
			askInfo = new AskInfo();
			Object[] children = root.getChildElements();
			if (children == null) {
				throw new Exception("xml content is null");
			}

			for (int i = 0; i < children.length; ++i) {
				XmlElement element = (XmlElement) children[i];
				if (element.getTagName().equalsIgnoreCase("version")) {
					askInfo.setVersion(element.getText());
				}

				if (element.getTagName().equalsIgnoreCase("gateway_name")) {
					askInfo.setGateway_name(element.getText());
				}

				if (element.getTagName().equalsIgnoreCase("result")) {
					String errorcode = element.getAttribute("errorcode");
					askInfo.setErrorcode(errorcode);
					// There is no child-count check here, unlike parseInitResponse. A non-"0"
					// result, including one with no errorcode attribute, is therefore expected to
					// hold at least one child element.
					if (!"0".equals(errorcode)) {
						askInfo.setErrormsg(((XmlElement) element.getChildElements()[0])
								.getText());
					}
				}

				if (element.getTagName().equalsIgnoreCase("authplugins")) {
					Object[] authplugins = element.getChildElements();
					for (int j = 0; j < authplugins.length; ++j) {
						plugin = (XmlElement) authplugins[j];
						parseCertPlugin(plugin, askInfo);
					}
				}
			}
		}
		return askInfo;
	}

	/**
	 * Here the result element's own text becomes the error message. A non-"0" code returns at
	 * once, so later children such as cert_download are not read, while a cert_download that comes
	 * before the result is still recorded.
	 */
	public static PkiInfo parseCertDownloadResponse(byte[] content)
			throws Exception {
		c_2 xmlReader = new c_2();
		ByteArrayInputStream in = new ByteArrayInputStream(content);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in,
				"UTF-8"));

		XmlElement root = xmlReader.c(reader);
		PkiInfo pkiInfo = null;
		if (root != null) {
			pkiInfo = new PkiInfo();
			Object[] children = root.getChildElements();
			if (children == null) {
				throw new Exception("xml content is null");
			}
			for (int i = 0; i < children.length; ++i) {
				XmlElement element = (XmlElement) children[i];
				if (element.getTagName().equalsIgnoreCase("version")) {
					pkiInfo.setVersion(element.getText());
				}

				if (element.getTagName().equalsIgnoreCase("result")) {
					pkiInfo.setErrorcode(element.getAttribute("errorcode"));
					pkiInfo.setErrormsg(element.getText());
					if (!("0".equals(pkiInfo.getErrorcode()))) {
						return pkiInfo;
					}
				}
				if (element.getTagName().equalsIgnoreCase("cert_download")) {
					pkiInfo.setAddress(element.getAttribute("address"));
					pkiInfo.setPort(element.getAttribute("port"));
				}
			}
		}
		return pkiInfo;
	}
}
