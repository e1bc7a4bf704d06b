/*
 * Stand-in for ksoap2-android (com.google.code.ksoap2-android is not served), written from this
 * app's calls: writes bodyOut as a SOAP envelope and reads the response body back: getResponse
 * is the first property of the response element (its text, or a SoapObject when it has
 * children).
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * A SOAP Fault body comes back as a plain SoapObject whose first property is returned, unlike
     * ksoap2, where getResponse throws it as a SoapFault.
     */
    public Object getResponse() {
        if (bodyIn instanceof SoapObject && ((SoapObject) bodyIn).getPropertyCount() > 0) {
            return ((SoapObject) bodyIn).getProperty(0);
        }
        return null;
    }

    public String toXml() {
        String env = version == VER12 ? ENV12 : ENV;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:v=\"").append(env).append("\"><v:Body>");
        if (bodyOut instanceof SoapObject) {
            write(sb, (SoapObject) bodyOut);
        }
        return sb.append("</v:Body></v:Envelope>").toString();
    }

    private static void write(StringBuilder sb, SoapObject o) {
        sb.append("<n0:").append(o.getName()).append(" xmlns:n0=\"").append(escape(o.getNamespace())).append("\">");
        for (int i = 0; i < o.keys.size(); i++) {
            Object v = o.values.get(i);
            sb.append('<').append(o.keys.get(i)).append('>');
            if (v instanceof SoapObject) {
                write(sb, (SoapObject) v);
            } else if (v != null) {
                sb.append(escape(String.valueOf(v)));
            }
            sb.append("</").append(o.keys.get(i)).append('>');
        }
        sb.append("</n0:").append(o.getName()).append('>');
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads a response envelope: bodyIn becomes the body's first element. */
    public void parse(XmlPullParser p) throws XmlPullParserException, IOException {
        bodyIn = null;
        int depth = -1;
        while (p.next() != XmlPullParser.END_DOCUMENT) {
            if (p.getEventType() == XmlPullParser.START_TAG && "Body".equals(p.getName())) {
                depth = p.getDepth();
            } else if (depth > 0 && p.getEventType() == XmlPullParser.START_TAG && p.getDepth() == depth + 1) {
                bodyIn = read(p);
                return;
            }
        }
    }

    private static Object read(XmlPullParser p) throws XmlPullParserException, IOException {
        SoapObject o = new SoapObject(p.getNamespace(), p.getName());
        StringBuilder text = new StringBuilder();
        boolean children = false;
        while (p.next() != XmlPullParser.END_TAG) {
            if (p.getEventType() == XmlPullParser.START_TAG) {
                children = true;
                String key = p.getName();
                o.addProperty(key, read(p));
            } else if (p.getEventType() == XmlPullParser.TEXT) {
                text.append(p.getText());
            }
        }
        // A text-only element yields a String here, whereas ksoap2 gives a SoapPrimitive for an
        // untyped leaf.
        return children ? o : text.toString();
    }
}
