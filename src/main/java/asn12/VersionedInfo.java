/*
 * Wraps a two-element ASN.1 sequence holding an integer version followed by an info element.
 * Instances come either from a parsed sequence through getInstance or from an int and an info
 * value. toAsn1Object rebuilds the DER sequence in the same order, so parsing and encoding keep
 * version first.
 */
package asn12;

import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1Ext.DerEncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Info;
import cn.com.talvevo.ida.util.pki.asn1Ext.DerSequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Encodable;

import java.util.Enumeration;

public class VersionedInfo extends Asn1Encodable {

    public Asn1Integer version;
    public Asn1Info info;

    /**
     * Reads version and then info by position, so the sequence must hold them in that order;
     * elements after the second are never read.
     */
    public VersionedInfo(Asn1Sequence seq) {
        Enumeration e = seq.getObjects();

        version = Asn1Integer.getInstance(e.nextElement());
        info = Asn1Info.getInstance(e.nextElement());
    }

    public static VersionedInfo getInstance(Object obj) {
        // A null input returns null, and an existing instance is returned as the same object
        // rather than rebuilt.
        if (obj == null || obj instanceof VersionedInfo) {
            return (VersionedInfo) obj;
        }

        if (obj instanceof Asn1Sequence) {
            return new VersionedInfo(Asn1Sequence.getInstance(obj));
        }

        throw new IllegalArgumentException("unknown object in getInstance: "
                + obj.getClass().getName());
    }

    @Override
    public Asn1Object toAsn1Object() {
        Asn1EncodableVector v = new DerEncodableVector();
        v.add(version);
        v.add(info);
        return new DerSequence(v);
    }

    public Asn1Info getInfo() {
        return info;
    }

    public int getVersion() {
        return version.getValue().intValue();
    }

    public VersionedInfo(int version, Asn1Info info) {
        super();
        this.version = new Asn1Integer(version);
        this.info = info;
    }
}
