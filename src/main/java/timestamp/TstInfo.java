/*
 * Holds the fields of a timestamp token's info and converts them both ways. The h_2 constructor
 * reads five leading elements by position and the rest by type or tag number; getInstance also
 * accepts an f_2, whose bytes it parses first. e() writes the fields back in a fixed order,
 * tagging tsa with 0 and extensions with 1.
 */
package timestamp;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.b_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.d0_2;
import cn.com.talvevo.ida.util.pki.asn1.d_2;
import cn.com.talvevo.ida.util.pki.asn1.f_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.k_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.w_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Enumeration;

public class TstInfo extends b_2 {
    public g0_2 version;
    public k0_2 policy;
    public MessageImprint messageImprint;
    public g0_2 serialNumber;
    public d0_2 genTime;
    public Accuracy accuracy;
    public w_2 ordering;
    public g0_2 nonce;
    public cn.com.talvevo.ida.util.pki.asn1.x509.g0_2 tsa;
    public g2_2 extensions;

    /**
     * Requires at least five elements. ordering starts as w_2(false), so it is set even when the
     * element is absent, and a parsed info without ordering re-encodes without it.
     */
    public TstInfo(h_2 asn1Parser) {
        Enumeration objects = asn1Parser.i();
        this.version = g0_2.f(objects.nextElement());
        this.policy = k0_2.h(objects.nextElement());
        this.messageImprint = MessageImprint.fromObject(objects.nextElement());
        this.serialNumber = g0_2.f(objects.nextElement());
        this.genTime = d0_2.g(objects.nextElement());
        this.ordering = new w_2(false);
        // optional fields follow: accuracy, ordering, nonce and the tagged tsa / extensions
        while(objects.hasMoreElements()) {
            j0_2 element = (j0_2)objects.nextElement();
            if (element instanceof k_2) {
                k_2 tagged = (s0_2)element;
                // Tag 0 is read with true and tag 1 with false, the same flags e() uses when
                // writing them; any other tag number throws IllegalArgumentException. The continue
                // skips the untagged checks below.
                switch(tagged.g()) {
                    case 0:
                        this.tsa = cn.com.talvevo.ida.util.pki.asn1.x509.g0_2.e(tagged, true);
                        continue;
                    case 1:
                        this.extensions = g2_2.e(tagged, false);
                        continue;
                    default:
                        throw new IllegalArgumentException("Unknown tag value " + tagged.g());
                }
            }

            // Untagged optional elements are told apart by type; a repeated type overwrites the
            // earlier one and other types are ignored.
            if (element instanceof o0_2) {
                this.accuracy = Accuracy.getInstance(element);
            } else if (element instanceof w_2) {
                this.ordering = w_2.f(element);
            } else if (element instanceof g0_2) {
                this.nonce = g0_2.f(element);
            }
        }

    }

    /**
     * Unlike the other factories here, unknown types and an IOException during reparsing give null
     * instead of an exception. For an f_2, the bytes from g() are read into one object, which is
     * passed back through getInstance and handled by the same rules.
     */
    public static TstInfo getInstance(Object obj) {
        if (obj != null && !(obj instanceof TstInfo)) {
            if (obj instanceof h_2) {
                return new TstInfo((h_2)obj);
            } else if (obj instanceof f_2) {
                try {
                    ByteArrayInputStream input = new ByteArrayInputStream(((f_2)obj).g());
                    return getInstance((new d_2(input)).d());
                } catch (IOException e) {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return (TstInfo)obj;
        }
    }

    @Override
    public j0_2 e() {
        a0_2 vector = new c_2();
        vector.a(this.version);
        vector.a(this.policy);
        vector.a(this.messageImprint);
        vector.a(this.serialNumber);
        vector.a(this.genTime);
        if (this.accuracy != null) {
            vector.a(this.accuracy);
        }
        // ordering is only encoded when true
        if (this.ordering != null && this.ordering.h()) {
            vector.a(this.ordering);
        }
        if (this.nonce != null) {
            vector.a(this.nonce);
        }
        if (this.tsa != null) {
            // The true flag here pairs with e(tagged, true) for tag 0 in the constructor.
            vector.a(new s0_2(true, 0, this.tsa));
        }
        if (this.extensions != null) {
            // Number 1 with false pairs with case 1 of the constructor's switch, so extensions
            // round-trip to the same field.
            vector.a(new s0_2(false, 1, this.extensions));
        }

        return new o0_2(vector);
    }

    public Accuracy getAccuracy() {
        return this.accuracy;
    }

    public g2_2 getExtensions() {
        return this.extensions;
    }

    public d0_2 getGenTime() {
        return this.genTime;
    }

    public MessageImprint getMessageImprint() {
        return this.messageImprint;
    }

    public g0_2 getNonce() {
        return this.nonce;
    }

    public w_2 getOrdering() {
        return this.ordering;
    }

    public k0_2 getPolicy() {
        return this.policy;
    }

    public g0_2 getSerialNumber() {
        return this.serialNumber;
    }

    public cn.com.talvevo.ida.util.pki.asn1.x509.g0_2 getTsa() {
        return this.tsa;
    }

    /**
     * The version is fixed at 1. Unlike the parsing constructor, ordering is stored as passed, so
     * it may be null; e() then omits it just as it does a false flag.
     */
    public TstInfo(k0_2 policy, MessageImprint messageImprint, g0_2 serialNumber, d0_2 genTime, Accuracy accuracy, w_2 ordering, g0_2 nonce, cn.com.talvevo.ida.util.pki.asn1.x509.g0_2 tsa, g2_2 extensions) {
        this.version = new g0_2(1);
        this.policy = policy;
        this.messageImprint = messageImprint;
        this.serialNumber = serialNumber;
        this.genTime = genTime;
        this.accuracy = accuracy;
        this.ordering = ordering;
        this.nonce = nonce;
        this.tsa = tsa;
        this.extensions = extensions;
    }
}
