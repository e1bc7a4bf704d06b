/*
 * Builds license file paths under the app's external files directory and converts the license
 * exchange to and from XML. buildCertRequestXml produces a message with a head (version,
 * serviceType) and a body (hardId), and parseCertResponse reads the same head/body layout back
 * into a LicenseInfo. getLicenseFilePath serves writes and getExistingLicensePath serves reads.
 * Both go through getLicenseDir, which throws when no directory is available.
 */
package app.license.service;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.log4.MctkLog;

import cn.com.talvevo.android.ida.util.pki.util.DeviceIdHelper;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;

import license.LicenseInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class LicenseUtil {
    public static final String LOG_TAG = "license";
    public static final String SERVICE_NAME = "mctkService";
    public static final String REGISTER_SERVICE_NAME = "mctkRegisterService";
    private static final String ENCODING = "UTF-8";
    private static final String emptyValue = "";
    /**
     * Public and not final, so other code can reassign it; LicenseFile copies it into its log tag
     * once at class initialisation, while LicenseProperties reads it at each log call.
     */
    public static String dataDirectory = (emptyValue);

    public final static File getLicenseDir(Context context) throws PNXLicException {

        // Passing null asks for the root of the app-specific external files directory, which is
        // null when external storage is unavailable; that case triggers the fallback.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = StorageDirs.createExternalFilesDir(context);
        }
        // 目录不存在时抛出异常
        if (!dir.exists()) {
            throw new PNXLicException(emptyValue);
        }
        return dir;
    }

    /**
     * 得到设备的标识
     */
    public static String getDeviceId2(Context context) {
        // The platform throws a SecurityException here unless the app holds the phone-state
        // permission.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();// 获取智能设备唯一编号
    }

    /**
     * Unlike getExistingLicensePath, this does not require the file to exist, which lets
     * writeLicenseFile create it.
     */
    public final static String getLicenseFilePath(Context context) throws PNXLicException {
        StringBuffer buff;
        File licDir = getLicenseDir(context);
        buff = new StringBuffer(licDir.getAbsolutePath());
        buff.append(File.separator).append(emptyValue);
        return buff.toString();
    }

    /**
     * Throws when the file is absent, so readLicenseFile fails before opening any stream.
     */
    public final static String getExistingLicensePath(Context context) throws PNXLicException {
        File licDir = getLicenseDir(context);
        String path = new StringBuffer(licDir.getAbsolutePath()).append(File.separator).append(emptyValue).toString();
        if (!new File(path).exists()) {
            throw new PNXLicException(emptyValue);
        }
        return path;
    }

    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * 解析返回的证书Xml
     */
    public final static LicenseInfo parseCertResponse(byte[] data) throws PNXLicException {
        // Null or empty input is rejected before any logging or parsing.
        if (data == null || data.length == 0) {
            throw new PNXLicException(emptyValue);
        }
        try {
            // Logs the whole response, decoded as UTF-8.
            MctkLog.info("parserCertResponse", "parserCertResponse OUTPARAM:" + new String(data, ENCODING));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        LicenseInfo h = null;
        try {

            XmlParser xmlparser = new XmlParser();
            BufferedReader breader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data), ENCODING));
            XmlElement xmlElement = xmlparser.parse(breader);
            // If the parser yields no root element, h stays null and the method returns null
            // without an error.
            if (xmlElement != null) {
                Object[] vElements = xmlElement.getChildElements();
                Object[] vElementChilds;

                // This exception is caught by the first catch below and rethrown unchanged. Any
                // other failure, such as a child that is not an XmlElement, is wrapped with "XML
                // format error.".
                if (vElements == null)
                    throw new PNXLicException(emptyValue, "xml content is null");

                h = new LicenseInfo();
                // Tag names match case-insensitively, unknown tags are skipped, and a repeated tag
                // overwrites the earlier value. For example,
                // <head><version>1.0</version></head><body><hardId>X</hardId></body> sets version
                // "1.0" and hardId "X" and leaves the other fields untouched.
                for (int e = 0; e < vElements.length; e++) {
                    XmlElement vElementa = (XmlElement) vElements[e];
                    // 获取head信息
                    if (vElementa.getTagName().equalsIgnoreCase("head")) {
                        vElementChilds = vElementa.getChildElements();
                        for (int i = 0; i < vElementChilds.length; i++) {
                            XmlElement vElementChild = (XmlElement) vElementChilds[i];
                            if (vElementChild.getTagName().equalsIgnoreCase("version"))
                                h.setVersion(vElementChild.getText());
                            if (vElementChild.getTagName().equalsIgnoreCase("serviceType"))
                                h.setServiceType(vElementChild.getText());
                        }
                    }

                    // 获取body信息
                    if (vElementa.getTagName().equalsIgnoreCase("body")) {
                        vElementChilds = vElementa.getChildElements();
                        for (int i = 0; i < vElementChilds.length; i++) {
                            XmlElement vElementChild = (XmlElement) vElementChilds[i];
                            // The tag matched here is spelled "rezult", so a <result> element is
                            // ignored.
                            if (vElementChild.getTagName().equalsIgnoreCase("rezult"))
                                h.setResult(vElementChild.getText());
                            if (vElementChild.getTagName().equalsIgnoreCase("errorMessage"))
                                h.setErrorMessage(vElementChild.getText());
                            if (vElementChild.getTagName().equalsIgnoreCase("hardId"))
                                h.setHardId(vElementChild.getText());
                            if (vElementChild.getTagName().equalsIgnoreCase("signature"))
                                h.setSignature(vElementChild.getText());
                        }
                    }
                }
            }
        } catch (PNXLicException e) {
            MctkLog.error("parserCertResponse", "PNXCertException", e);
            throw e;
        } catch (Throwable e) {
            MctkLog.error("parserCertResponse", "Throwable", e);
            throw new PNXLicException(emptyValue, "XML format error.", e);
        }
        return h;

    }

    /**
     * 创建申请Xml字符串
     */
    public final static String buildCertRequestXml(Context context) {

        // Yields
        // <message><head><version>1.0</version><serviceType>mctkRegisterService</serviceType></head><body><hardId>…</hardId></body></message>,
        // the layout parseCertResponse reads.
        StringBuffer buff = new StringBuffer();
        buff.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        buff.append("<message>");
        buff.append("<head><version>").append("1.0").append("</version>");
        buff.append("<serviceType>").append(REGISTER_SERVICE_NAME).append("</serviceType>");
        buff.append("</head>");
        buff.append("<body><hardId>");
        buff.append(DeviceIdHelper.getDeviceId(context));
        buff.append("</hardId></body></message>");
        return buff.toString();
    }

}
