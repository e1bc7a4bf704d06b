package authclient;

import gateway.auth.model.AuthRequest;

public class RequestBuilder {
	private static final String userAgent = "User-Agent: Example Http Client/Android\r\n";

	/**
	 * The hardwarefinger header is added only for a non-null, non-empty fingerprint; for example
	 * "abc" adds the line "hardwarefinger: abc" before Connection, while null or "" leaves it out.
	 */
	public static byte[] buildClientAskRequest(String hardwareFingerprint)
			throws Exception {
		StringBuffer request = new StringBuffer();

		request.append("GET /clientAsk HTTP/1.1\r\n");
		request.append("Host: 127.0.0.1:10001\r\n");
		request.append("Service-Type: clientAskService\r\n");
		request.append("Accept: */*\r\n");
		request.append("User-Agent: Example Http Client/Android\r\n");
		if ((hardwareFingerprint != null) && (!"".equals(hardwareFingerprint))) {
			request.append("hardwarefinger: " + hardwareFingerprint + "\r\n");
		}

		request.append("Connection: Keep-Alive\r\n");
		// The empty line marks the end of the headers; without it the receiver has no complete
		// request.
		request.append("\r\n");

		return request.toString().getBytes("UTF-8");
	}

	/**
	 * Convenience form that fixes the head version to "1.0".
	 */
	public static String buildAuthenXml(String attach, String appid) {
		return buildAuthenXmlWithVersion(attach, appid, "1.0");
	}

	public static String buildAuthenXmlWithVersion(String attach, String appid,
			String version) {
		StringBuffer xml = new StringBuffer();
		xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		xml.append("<message>");
		xml.append("<head><version>"
				+ version
				+ "</version><serviceType>AuthenService</serviceType></head>");
		xml.append("<body>");
		xml.append("<appId>" + appid + "</appId>");
		xml.append("<authen><authCredential authMode=\"cert\">");
		xml.append("<attach>" + attach + "</attach>");
		xml.append("</authCredential></authen>");
		xml.append("<accessControl>true</accessControl>");
		xml.append("<attributes attributeType=\"all\" />");
		xml.append("</body>");
		xml.append("</message>");

		return xml.toString();
	}

	/**
	 * Produces the same message as buildAuthenXmlWithVersion, except that when writeKeyPin is true
	 * a key_pin element holding keyPin sits between authen and accessControl; with writeKeyPin
	 * false the two outputs are identical and keyPin is ignored.
	 */
	public static String buildAuthenKeyPinXmlWithVersion(String attach,
			String appid, String version, boolean writeKeyPin, String keyPin) {
		StringBuffer xml = new StringBuffer();
		xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		xml.append("<message>");
		xml.append("<head><version>"
				+ version
				+ "</version><serviceType>AuthenService</serviceType></head>");
		xml.append("<body>");
		xml.append("<appId>" + appid + "</appId>");
		xml.append("<authen><authCredential authMode=\"cert\">");
		xml.append("<attach>" + attach + "</attach>");
		xml.append("</authCredential></authen>");
		if (writeKeyPin) {
			xml.append("<key_pin>" + keyPin + "</key_pin>");
		}
		xml.append("<accessControl>true</accessControl>");
		xml.append("<attributes attributeType=\"all\" />");
		xml.append("</body>");
		xml.append("</message>");

		return xml.toString();
	}

	public static String buildAuthenKeyPinXml(String attach, String appid,
			boolean writeKeyPin, String keyPin) {
		return buildAuthenKeyPinXmlWithVersion(attach, appid, "1.0",
				writeKeyPin, keyPin);
	}

	/**
	 * A null request is rejected up front. Each later header is written only when its getter
	 * returns non-null, in a fixed order, so an empty string still produces a header with an empty
	 * value.
	 */
	public static byte[] buildClientAuthRequest(AuthRequest authRequest)
			throws Exception {
		if (authRequest == null) {
			throw new Exception("auth request is null!");
		}
		StringBuffer request = new StringBuffer();

		request.append("GET /clientAuth HTTP/1.1\r\n");
		request.append("Host: 127.0.0.1:10001\r\n");
		request.append("Service-Type: clientLoginService\r\n");
		request.append("Accept: */*\r\n");
		request.append("User-Agent: Example Http Client/Android\r\n");
		if (authRequest.getAuthmode() != null) {
			request.append("authmode: " + authRequest.getAuthmode() + "\r\n");
		}

		if (authRequest.getCERTB64() != null) {
			request.append("CERTB64: " + authRequest.getCERTB64() + "\r\n");
		}

		if (authRequest.getORIGINAL() != null) {
			request.append("ORIGINAL: " + authRequest.getORIGINAL() + "\r\n");
		}

		if (authRequest.getALGID() != null) {
			request.append("ALGID: " + authRequest.getALGID() + "\r\n");
		}

		if (authRequest.getSIGNALGID() != null) {
			request.append("SIGNALGID: " + authRequest.getSIGNALGID() + "\r\n");
		}

		// The getSINGDATA value is sent under the header name SIGNDATA.
		if (authRequest.getSINGDATA() != null) {
			request.append("SIGNDATA: " + authRequest.getSINGDATA() + "\r\n");
		}

		if (authRequest.getHardwarefinger() != null) {
			request.append("hardwarefinger: " + authRequest.getHardwarefinger()
					+ "\r\n");
		}

		if (authRequest.getHardwareext() != null) {
			request.append("hardwareext: " + authRequest.getHardwareext() + "\r\n");
		}

		if (authRequest.getClientip() != null) {
			request.append("clientip: " + authRequest.getClientip() + "\r\n");
		}

		request.append("Connection: Keep-Alive\r\n");
		request.append("\r\n");

		return request.toString().getBytes("UTF-8");
	}

	/**
	 * Content-Length is written from the caller's length as given, so it has to match the byte
	 * count of whatever body follows these header bytes.
	 */
	private static byte[] buildPostRequest(String host, int length,
			String servicetype) throws Exception {
		StringBuffer request = new StringBuffer();
		request.append("POST /" + servicetype + " HTTP/1.1\r\n");
		request.append("Host: " + host + ":443\r\n");
		request.append("Service-Type: " + servicetype + "\r\n");
		request.append("Accept: */*\r\n");
		request.append("User-Agent: Example Http Client/Android\r\n");
		request.append("Connection: close\r\n");
		request.append("Content-Length: " + length + "\r\n");
		request.append("\r\n");

		return request.toString().getBytes("UTF-8");
	}

	/**
	 * Carries no optional headers; only the path and the Service-Type value set it apart from the
	 * other local GET requests.
	 */
	public static byte[] buildMobileInitRequest() throws Exception {
		StringBuffer request = new StringBuffer();

		request.append("GET /defaultService HTTP/1.1\r\n");
		request.append("Host: 127.0.0.1:10001\r\n");
		request.append("Service-Type: mobileClientInitService\r\n");
		request.append("Accept: */*\r\n");
		request.append("User-Agent: Example Http Client/Android\r\n");
		request.append("Connection: Keep-Alive\r\n");
		request.append("\r\n");

		return request.toString().getBytes("UTF-8");
	}
}
