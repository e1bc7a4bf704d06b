/*
 * Builds the XML body of a QR-code authorization request by string concatenation: fields are set
 * through the constructor or setters, then toXml writes a fixed head with the request type
 * followed by token, qrcode, appFlag and customAttr elements. The three-argument constructor does
 * not set the token, so setToken must run before toXml or that element holds the text null.
 */
package gateway.auth.model;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 组装扫描认证Xml
 */
public class QrAuthRequestBuilder {
    /**
     * 请求类型
     */
    public static final String REQUEST_TYPE = "qr_authorization";
    /**
     * Neither constructor fills this; only setToken does.
     */
    private String token;
    /**
     * 二维码获取的字符串
     */
    private String qrcode;
    /**
     * 应用标识
     */
    private String appFlag;
    /**
     * 自定义属性
     */
    private String customAttr;

    public QrAuthRequestBuilder() {
    }

    public QrAuthRequestBuilder(String qrcode, String appFlag, String customAttr) {
        super();
        this.qrcode = qrcode;
        this.appFlag = appFlag;
        this.customAttr = customAttr;
    }

    /**
     * Example: a qrcode of a<b is written as <qrcode>a&lt;b</qrcode>.
     */
    public String toXml() {
        StringBuilder builder = new StringBuilder();
        builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        builder.append("<AuthorizationRequest>");
        builder.append("<head>");
        builder.append("<requestType>");
        builder.append(REQUEST_TYPE);
        builder.append("</requestType>");
        builder.append("</head>");
        builder.append("<token>");
        builder.append(escapeXml(token));
        builder.append("</token>");
        builder.append("<qrcode>");
        builder.append(escapeXml(qrcode));
        builder.append("</qrcode>");
        // appFlag is Base64-encoded instead of escaped, so its characters need no escaping; it
        // must be non-null, since getBytes on null throws a NullPointerException that this catch
        // does not cover.
        try {
            builder.append("<appFlag>");
            // Base64.DEFAULT wraps long output and ends it with a newline, so the element text can
            // contain line breaks.
            builder.append(Base64.encodeToString(appFlag.getBytes("UTF-8"), Base64.DEFAULT));
            builder.append("</appFlag>");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        builder.append("<customAttr>");
        builder.append(escapeXml(customAttr));
        builder.append("</customAttr>");
        builder.append("</AuthorizationRequest>");
        return builder.toString();
    }

    /**
     * Replaces the five XML special characters with entity references so a value cannot break the
     * element structure; for example O'K&"x" becomes O&apos;K&amp;&quot;x&quot;.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            // StringBuilder.append writes a null String as the four letters null, so a missing
            // value does not throw but shows up literally in the element.
            return null;
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * @return the appFlag
     */
    public String getAppFlag() {
        return appFlag;
    }

    /**
     * @return the customAttr
     */
    public String getCustomAttr() {
        return customAttr;
    }

    /**
     * @return the qrcode
     */
    public String getQrcode() {
        return qrcode;
    }

    /**
     * @return the token
     */
    public String getToken() {
        return token;
    }

    /**
     * @param appFlag
     *            the appFlag to set
     */
    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }

    /**
     * @param customAttr
     *            the customAttr to set
     */
    public void setCustomAttr(String customAttr) {
        this.customAttr = customAttr;
    }

    /**
     * @param qrcode
     *            the qrcode to set
     */
    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * @param token
     *            the token to set
     */
    public void setToken(String token) {
        this.token = token;
    }
}
