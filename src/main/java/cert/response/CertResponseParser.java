/*
 * Turns byte-array XML replies from the CA/RA server into response objects, with one static method
 * per reply type. Every method rejects null or empty input, has the bytes decoded as UTF-8, builds
 * an XmlElement tree with XmlParser and walks only the root's direct children in document order. A
 * "head" child supplies the error code and message, and other tag names fill fields specific to
 * each reply type. Five of the seven methods log the raw reply and wrap unexpected failures as
 * PNXCertException "C0100134", while parseCertApplyList and parseUserMapResponse let plain
 * exceptions escape. Calls share no state except the constant log tag.
 */
package cert.response;

import cn.com.talvevo.mctk.cert.exception.PNXCertException;

import app.log4.MctkLog;
import app.pki.response.DetailResponse;
import app.pki.response.RandomResponse;

import xmlparser.XmlParser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import response.CertApplyItem;
import response.CertApplyListResponse;
import response.CertChangeResponse;
import response.P7bRequest;
import response.UserMapEntry;
import response.UserMapResponse;

import system.info.XmlElement;

/**
 * 证书响应XML解析
 */
public class CertResponseParser {

    /**
     * 解析证书更新对应的CA/RA的响应XML
     */
    public static CertChangeResponse parseCertChangeResponse(byte[] xml) throws PNXCertException {
        // Null and zero-length input fail fast with code C0100133, before any logging or parsing.
        if (xml == null || xml.length == 0) {
            throw new PNXCertException("C0100133");
        }
        // Only logs the raw reply as text; an UnsupportedEncodingException is just printed, so
        // logging can never stop the parse.
        try {
            MctkLog.info("parserCertChangeResponse", "parserCertChangeResponse OUTPARAM:" + new String(xml, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Created before parsing, so a null root returns this empty response, with no code or
        // message set, instead of throwing.
        CertChangeResponse response = new CertChangeResponse();
        try {
            String encoding = "UTF-8";
            XmlParser reader = new XmlParser();
            // The reader decodes the bytes as UTF-8 before the parser sees them.
            BufferedReader breader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(xml), encoding));
            XmlElement element = reader.parse(breader);
            if (element != null) {
                Object[] nodes = element.getChildElements();
                // A root whose getChildElements returns null counts as malformed content.
                if (nodes == null) {
                    throw new PNXCertException("C0100134", "xml content is null");
                }
                for (int i = 0; i < nodes.length; i++) {
                    XmlElement child = (XmlElement) nodes[i];
                    // Tag matching is case-insensitive, so "HEAD" also matches. Every other child
                    // is ignored in this method.
                    if (child.getTagName().equalsIgnoreCase("head")) {
                        Object[] headnodes = child.getChildElements();
                        // The head is read by position: the first child must be errCode, and the
                        // second is taken as the message without any check of its tag. A head with
                        // fewer than two children throws ArrayIndexOutOfBoundsException, which the
                        // generic catch below turns into C0100134.
                        XmlElement errCodeElement = (XmlElement) headnodes[0];
                        XmlElement errMsgElement = (XmlElement) headnodes[1];
                        // Only the first child's tag is validated, so a head such as
                        // <head><code/>...</head> is rejected here with a format error.
                        if (!errCodeElement.getTagName().equalsIgnoreCase("errCode")) throw new PNXCertException("C0100134", "XML that come from The CA SERVER format error.");
                        response.setErrorcode(errCodeElement.getText());
                        response.setErrormsg(errMsgElement.getText());
                    }
                }
            }
        } catch (PNXCertException e) {
            // The specific PNXCertException raised above is logged and rethrown unchanged, so the
            // caller keeps its message.
            MctkLog.error(logTag, "parserCertChangeResponse", e);
            throw e;
        } catch (Exception t) {
            // Any other failure, such as a parse error or a child that is not an XmlElement,
            // becomes C0100134 "xml format" without the original exception attached as cause.
            MctkLog.error(logTag, "Exception", t);
            throw new PNXCertException("C0100134", "xml format");
        }
        return response;
    }

    /**
     * 解析申请证书的响应XML
     */
    public static P7bRequest parseCertResponse(byte[] xml) throws PNXCertException {

        if (xml == null || xml.length == 0) {
            throw new PNXCertException("C0100133");
        }

        try {
            MctkLog.info("parserCertResponse", "parserCertResponse OUTPARAM:" + new String(xml, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Receives the head status and the certificate and key material returned for an
        // application.
        P7bRequest response = new P7bRequest();
        try {
            String encoding = "UTF-8";
            XmlParser reader = new XmlParser();
            BufferedReader breader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(xml), encoding));
            XmlElement element = reader.parse(breader);
            if (element != null) {
                Object[] nodes = element.getChildElements();
                if (nodes == null) {
                    throw new PNXCertException("C0100134", "xml content is null");
                }
                // Each recognised tag sets its own field as children are met in order, and a
                // repeated tag overwrites the earlier value.
                for (int i = 0; i < nodes.length; i++) {
                    XmlElement child = (XmlElement) nodes[i];
                    if (child.getTagName().equalsIgnoreCase("head")) {
                        Object[] headnodes = child.getChildElements();
                        XmlElement errCodeElement = (XmlElement) headnodes[0];
                        XmlElement errMsgElement = (XmlElement) headnodes[1];
                        if (!errCodeElement.getTagName().equalsIgnoreCase("errCode")) throw new PNXCertException("C0100134", "XML that come from The CA SERVER format error.");
                        response.setErrorcode(errCodeElement.getText());
                        response.setErrormsg(errMsgElement.getText());

                        // A non-"0" error code ends the loop, so payload elements after the head
                        // are not read, although those placed before it were already stored. For
                        // example, with <head> carrying errCode 1 ahead of <p7b>, the p7b field
                        // stays unset.
                        if (!"0".equals(response.getErrorcode())) break;
                    }
                    // Payload values are stored as the raw element text, with no decoding of their
                    // content.
                    if (child.getTagName().equalsIgnoreCase("p7b")) {
                        response.setP7b(child.getText());
                    }
                    if (child.getTagName().equalsIgnoreCase("doubleP7b")) response.setDoubleP7b(child.getText());
                    if (child.getTagName().equalsIgnoreCase("doubleEncryptedSessionKey")) response.setDoubleEncryptedSessionKey(child.getText());
                    if (child.getTagName().equalsIgnoreCase("sessionKeyAlg")) response.setSessionKeyAlg(child.getText());
                    if (child.getTagName().equalsIgnoreCase("doubleEncryptedPrivateKey"))
                            response.setDoubleEncryptedPrivateKey(child.getText());
                    // oldCertSn is read only by this method and not by parseWMCertResponse.
                    if (child.getTagName().equalsIgnoreCase("oldCertSn")) {
                        response.setOldCertSn(child.getText());
                    }
                }
            }
        } catch (PNXCertException e) {
            MctkLog.error("parserCertResponse", "PNXCertException", e);
            throw e;
        } catch (Throwable t) {
            MctkLog.error("parserCertResponse", "Throwable", t);
            throw new PNXCertException("C0100134", "XML format error.", t);
        }
        return response;
    }

    /**
     * Parse the certificate apply list response.
     */
    public static CertApplyListResponse parseCertApplyList(byte[] xml) throws Exception {
        // Unlike the methods around it, this one logs nothing and throws plain Exception, so
        // parser and cast failures reach the caller unwrapped.
        if (xml == null || xml.length == 0) {
            throw new Exception("return xml is null");
        }
        // Charset name handed to InputStreamReader, not a caught exception despite the name.
        String e = "UTF-8";
        XmlParser parser = new XmlParser();
        BufferedReader instream = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(xml), e));
        XmlElement node = parser.parse(instream);

        CertApplyListResponse rc = new CertApplyListResponse();
        if (node != null) {
            Object[] nodes = node.getChildElements();
            if (nodes == null) {
                throw new Exception("xml content is null");
            }
            // A single list gathers the items from every certApplyList child of the root.
            List<CertApplyItem> list = new ArrayList<CertApplyItem>();
            for (int i = 0; i < nodes.length; i++) {
                XmlElement element = (XmlElement) nodes[i];
                // The error code is recorded but never ends the loop, so items are still collected
                // when errCode is non-zero.
                if (element.getTagName().equalsIgnoreCase("head")) {
                    Object[] headnodes = element.getChildElements();
                    XmlElement errCodeElement = (XmlElement) headnodes[0];
                    XmlElement errMsgElement = (XmlElement) headnodes[1];
                    // Same positional head check as elsewhere, raised as a plain Exception.
                    if (!errCodeElement.getTagName().equalsIgnoreCase("errCode")) {
                        throw new Exception("XML that come from The CA SERVER format error.");
                    }

                    rc.setErrCode(errCodeElement.getText());
                    rc.setMessage(errMsgElement.getText());
                }
                // Each certApplyList element yields exactly one CertApplyItem built from its own
                // children.
                if (element.getTagName().equalsIgnoreCase("certApplyList")) {
                    Object[] item = element.getChildElements();
                    CertApplyItem applyItem = new CertApplyItem();
                    for (int j = 0; j < item.length; j++) {
                        XmlElement childq = (XmlElement) item[j];
                        String name = childq.getTagName();
                        // Inner tag names are compared case-sensitively, unlike the outer tags.
                        // Unknown names are skipped and missing ones leave the field unset.
                        if (name.equals("subject")) {
                            applyItem.setSubject(childq.getText());
                        } else if (name.equals("keytype")) {
                            applyItem.setKeytype(childq.getText());
                        } else if (name.equals("keylength")) {
                            applyItem.setKeylength(childq.getText());
                        } else if (name.equals("identifier")) {
                            applyItem.setIdentifier(childq.getText());
                        }
                    }
                    list.add(applyItem);
                }
                // Runs on every root child and hands over the same list object each time. If the
                // root has no children at all, setList is never called.
                rc.setList(list);
            }
        }
        return rc;
    }

    /**
     * Parse response of operation "Update".
     */
    public static RandomResponse parseMCSUpdatedCertResponse(byte[] xml) throws Exception {
        // Declared as throws Exception, but input checks and wrapped failures still surface as
        // PNXCertException.
        if (xml == null || xml.length == 0) {
            throw new PNXCertException("C0100133");
        }

        try {
            MctkLog.info("parserMCSUpdatedCertResponse", "parserMCSUpdatedCertResponse OUTPARAM:" + new String(xml, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        RandomResponse response = new RandomResponse();
        try {
            String encoding = "UTF-8";
            XmlParser reader = new XmlParser();
            BufferedReader breader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(xml), encoding));
            XmlElement element = reader.parse(breader);
            if (element != null) {
                Object[] nodes = element.getChildElements();
                if (nodes == null) {
                    // This plain Exception is caught by the Throwable handler below and rethrown
                    // as C0100134, carrying it as the cause.
                    throw new Exception("xml content is null");
                }
                for (int i = 0; i < nodes.length; i++) {
                    XmlElement child = (XmlElement) nodes[i];
                    if (child.getTagName().equalsIgnoreCase("head")) {
                        Object[] headnodes = child.getChildElements();
                        XmlElement errCodeElement = (XmlElement) headnodes[0];
                        XmlElement errMsgElement = (XmlElement) headnodes[1];
                        if (!errCodeElement.getTagName().equalsIgnoreCase("errCode")) throw new Exception("XML that come from The CA SERVER format error.");
                        response.setErrorcode(errCodeElement.getText());
                        response.setErrormsg(errMsgElement.getText());

                        // Stops reading children on a non-"0" code, so a <random> placed after a
                        // failing head is not stored.
                        if (!"0".equals(response.getErrorcode())) break;
                    }
                    // The random value is kept as the element's raw text.
                    if (child.getTagName().equalsIgnoreCase("random")) {
                        response.setRandom(child.getText());
                    }
                }
            }
        } catch (PNXCertException e) {
            MctkLog.error("parserWMCertResponse", "PNXCertException", e);
            throw e;
        } catch (Throwable t) {
            MctkLog.error("parserWMCertResponse", "Throwable", t);
            throw new PNXCertException("C0100134", "XML format error.", t);
        }
        return response;
    }

    /**
     * Parse response of operation "GetIdentifyCode".
     */
    public static DetailResponse parseMCSIdentifyCodeResponse(byte[] xml) throws PNXCertException {
        if (xml == null || xml.length == 0) {
            throw new PNXCertException("C0100133");
        }

        try {
            MctkLog.info("parserMCSIdentifyCodeResponse", "parserMCSIdentifyCodeResponse OUTPARAM:" + new String(xml, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Only the head is read here. The response ends with just the error code and message, and
        // the loop never stops early.
        DetailResponse response = new DetailResponse();
        try {
            String encoding = "UTF-8";
            XmlParser reader = new XmlParser();
            BufferedReader breader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(xml), encoding));
            XmlElement element = reader.parse(breader);
            if (element != null) {
                Object[] nodes = element.getChildElements();
                if (nodes == null) {
                    throw new PNXCertException("C0100134", "xml content is null");
                }
                for (int i = 0; i < nodes.length; i++) {
                    XmlElement child = (XmlElement) nodes[i];
                    if (child.getTagName().equalsIgnoreCase("head")) {
                        Object[] headnodes = child.getChildElements();
                        XmlElement errCodeElement = (XmlElement) headnodes[0];
                        XmlElement errMsgElement = (XmlElement) headnodes[1];
                        if (!errCodeElement.getTagName().equalsIgnoreCase("errCode")) throw new PNXCertException("C0100134", "XML that come from The CA SERVER format error.");
                        response.setErrorcode(errCodeElement.getText());
                        response.setErrormsg(errMsgElement.getText());
                    }
                }
            }
        } catch (PNXCertException e) {
            MctkLog.error("parserWMCertResponse", "PNXCertException", e);
            throw e;
        } catch (Throwable t) {
            MctkLog.error("parserWMCertResponse", "Throwable", t);
            throw new PNXCertException("C0100134", "XML format error.", t);
        }
        return response;
    }

    /**
     * Parse the user map response.
     */
    public static UserMapResponse parseUserMapResponse(byte[] xml) throws Exception {
        if (xml == null || xml.length == 0) {
            throw new Exception("return xml is null");
        }
        // Returned as-is with no fields set when the parser gives back a null root.
        UserMapResponse rc = new UserMapResponse();
        String e = "UTF-8";
        XmlParser parser = new XmlParser();
        BufferedReader instream = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(xml), e));
        XmlElement node = parser.parse(instream);

        if (node != null) {
            Object[] children = node.getChildElements();
            if (children == null) {
                throw new Exception("xml content is null");
            }
            // Entries gather here and are attached only after every child has been walked.
            ArrayList<UserMapEntry> list = new ArrayList<UserMapEntry>();
            for (int i = 0; i < children.length; i++) {
                XmlElement element = (XmlElement) children[i];
                if (element.getTagName().equalsIgnoreCase("head")) {
                    Object[] headnodes = element.getChildElements();
                    XmlElement errCodeElement = (XmlElement) headnodes[0];
                    XmlElement errMsgElement = (XmlElement) headnodes[1];
                    if (!errCodeElement.getTagName().equalsIgnoreCase("errCode")) throw new Exception("XML that come from The CA SERVER format error.");
                    rc.setErrCode(errCodeElement.getText());
                    rc.setMessage(errMsgElement.getText());

                    // A non-"0" code returns at once, before setMaps runs, so entries from userMap
                    // elements already seen are dropped. For example, errCode 2 at the head yields
                    // a response with code and message but no maps assigned.
                    if (!"0".equals(rc.getErrCode())) return rc;
                }
                // Each userMap becomes one entry by position: the first child's text is the key
                // and the second's the value, with tag names unchecked. With fewer than two
                // children, an index exception escapes uncaught.
                if (element.getTagName().equalsIgnoreCase("userMap")) {
                    Object[] nodes = element.getChildElements();
                    XmlElement certNo = (XmlElement) nodes[0];
                    XmlElement identifyCode = (XmlElement) nodes[1];
                    UserMapEntry entry = new UserMapEntry();
                    entry.setKey(certNo.getText());
                    entry.setValue(identifyCode.getText());
                    list.add(entry);
                }
            }
            // Reached only when no head carried a non-"0" code.
            rc.setMaps(list);
        }
        return rc;
    }

    /**
     * 解析证书请求响应xml<br>
     */
    public static P7bRequest parseWMCertResponse(byte[] xml) throws PNXCertException {

        if (xml == null || xml.length == 0) {
            throw new PNXCertException("C0100133");
        }

        try {
            MctkLog.info("parserWMCertResponse", "parserWMCertResponse OUTPARAM:" + new String(xml, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Same result type and payload fields as parseCertResponse, but the head layout differs.
        P7bRequest response = new P7bRequest();
        try {
            String encoding = "UTF-8";
            XmlParser reader = new XmlParser();
            BufferedReader breader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(xml), encoding));
            XmlElement element = reader.parse(breader);
            if (element != null) {
                Object[] nodes = element.getChildElements();
                if (nodes == null) {
                    throw new PNXCertException("C0100134", "xml content is null");
                }
                for (int i = 0; i < nodes.length; i++) {
                    XmlElement child = (XmlElement) nodes[i];
                    if (child.getTagName().equalsIgnoreCase("head")) {
                        // In this reply the head's first child is skipped: the second must be
                        // errCode and the third is the message. For example,
                        // <head><a/><errCode>0</errCode><errMsg/></head> parses, but a head with
                        // fewer than three children fails as C0100134.
                        Object[] headnodes = child.getChildElements();
                        XmlElement errCodeElement = (XmlElement) headnodes[1];
                        XmlElement errMsgElement = (XmlElement) headnodes[2];
                        if (!errCodeElement.getTagName().equalsIgnoreCase("errCode")) throw new PNXCertException("C0100134", "XML that come from The CA SERVER format error.");
                        response.setErrorcode(errCodeElement.getText());
                        response.setErrormsg(errMsgElement.getText());

                        // Ends the loop on a non-"0" code, leaving later payload elements unread.
                        if (!"0".equals(response.getErrorcode())) break;
                    }
                    if (child.getTagName().equalsIgnoreCase("p7b")) {
                        response.setP7b(child.getText());
                    }
                    // The payload tags match parseCertResponse, apart from oldCertSn, which is not
                    // read here.
                    if (child.getTagName().equalsIgnoreCase("doubleP7b")) response.setDoubleP7b(child.getText());
                    if (child.getTagName().equalsIgnoreCase("doubleEncryptedSessionKey")) response.setDoubleEncryptedSessionKey(child.getText());
                    if (child.getTagName().equalsIgnoreCase("sessionKeyAlg")) response.setSessionKeyAlg(child.getText());
                    if (child.getTagName().equalsIgnoreCase("doubleEncryptedPrivateKey"))
                            response.setDoubleEncryptedPrivateKey(child.getText());
                }
            }
        } catch (PNXCertException e) {
            MctkLog.error("parserWMCertResponse", "PNXCertException", e);
            throw e;
        } catch (Throwable t) {
            MctkLog.error("parserWMCertResponse", "Throwable", t);
            throw new PNXCertException("C0100134", "XML format error.", t);
        }
        return response;
    }

    /**
     * Log tag used only by parseCertChangeResponse's error logging; the other methods pass literal
     * tags.
     */
    private static String logTag = "a";
}
