/*
 * Converts between a RequestInfo object and its encoded form: a mandatory ServiceDescriptor header
 * followed by up to five optional fields identified by tag numbers 0 to 4. parse hands m_2 input
 * to the private constructor, which reads the header and then dispatches each remaining element on
 * its tag. e() reverses this, writing the header and then each non-null field under the same tag
 * number.
 */
package app.asn1.pki;

import cn.com.talvevo.ida.util.pki.asn1Ext.b1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.d_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.j1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.r1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.r_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.t0_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.x0_2;

import displaytext.DisplayText;

import java.math.BigInteger;
import java.util.Enumeration;

public class RequestInfo
    extends c_2
{
    private ServiceDescriptor header;
    private DisplayText reference;
    private String label;
    private DisplayText issuer;
    private x0_2 extension;
    private BigInteger serialNumber;

    private RequestInfo(
            m_2 seq) {
        // Only the header is required, so input with a single element yields an instance whose
        // five optional fields are all null.
        if (seq.o() < 1) {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.o());
        }

        Enumeration e = seq.m();

        header = ServiceDescriptor.parse(e.nextElement());

        // optional tagged fields [0]..[4]
        while (e.hasMoreElements()) {
            r_2 o = r_2
                    .j(e.nextElement());
            // Tags may appear in any order, and a repeated tag overwrites the earlier value: [3]
            // followed by [3] keeps the second label. Any tag above 4 aborts the whole parse.
            switch (o.getTagNo()) {
            case 0: {
                // The boolean passed with each tag here matches the one e() uses for the same tag:
                // false for 0, 1 and 3, and true for 2 and 4. Change both sides together.
                serialNumber = b1_2.i(
                        o, false).l();
                break;
            }
            case 1: {
                extension = x0_2.l(o, false);
                break;
            }
            case 2: {
                issuer = DisplayText.getTagged(
                        o, true);
                break;
            }
            case 3: {
                label = j1_2.i(o, false)
                        .getString();
                break;
            }
            case 4: {
                reference = DisplayText.getTagged(
                        o, true);
                break;
            }
            default: {
                throw new IllegalArgumentException("Bad tag number: "
                        + o.getTagNo());
            }
            }
        }
    }

    public static RequestInfo parse(
            Object obj) {
        // Null comes back as null instead of throwing, and an existing RequestInfo is returned as
        // the same object.
        if ((obj == null) || (obj instanceof RequestInfo)) {
            return (RequestInfo) obj;
        }

        if (obj instanceof m_2) {
            return new RequestInfo(
                    (m_2) obj);
        }

        throw new IllegalArgumentException(
                "illegal object in getInstance: "
                        + obj.getClass().getName());
    }

    @Override
    public e1_2 e() {
        t0_2 v = new d_2();

        v.a(header);

        // Each optional field is written only when non-null, in ascending tag order 0 to 4; with
        // every field null the result holds the header alone.
        if (serialNumber != null) {
            v.a(new r1_2(
                    false,
                    0,
                    new b1_2(
                            serialNumber)));
        }

        if (extension != null) {
            v.a(new r1_2(false, 1,
                    extension));
        }

        if (issuer != null) {
            v.a(new r1_2(true, 2, issuer));
        }

        if (label != null) {
            v.a(new r1_2(false, 3,
                    new j1_2(label, true)));
        }

        if (reference != null) {
            v.a(new r1_2(true, 4,
                    reference));
        }

        return new k1_2(v);
    }

    public x0_2 getExtension() {
        return extension;
    }

    public String getLabel() {
        return label;
    }

    public BigInteger getSerialNumber() {
        return serialNumber;
    }

    public ServiceDescriptor getHeader() {
        return header;
    }

    public DisplayText getIssuer() {
        return issuer;
    }

    public DisplayText getReference() {
        return reference;
    }

    /**
     * Any argument after header may be null, which leaves that field out of e()'s output.
     */
    public RequestInfo(
            ServiceDescriptor header,
            BigInteger serialNumber,
            x0_2 extension, DisplayText issuer,
            String label, DisplayText reference) {
        this.header = header;
        this.extension = extension;
        this.label = label;
        this.serialNumber = serialNumber;
        this.reference = reference;
        this.issuer = issuer;
    }
}
