/*
 * Holds the fields of a timestamp request and converts them both ways. The h_2 constructor reads
 * them from a parsed element list, and e() writes them back into a c_2 vector wrapped in o0_2 in a
 * fixed order. Optional fields stay null when absent, and e() leaves null optional fields out.
 */
package timestamp;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.b_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.k0_2;
import cn.com.talvevo.ida.util.pki.asn1.k_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.w_2;
import cn.com.talvevo.ida.util.pki.asn1.x509.g2_2;

public class TimeStampReq extends b_2 {
    public g0_2 version;
    public MessageImprint messageImprint;
    public k0_2 reqPolicy;
    public g0_2 nonce;
    public w_2 certReq;
    public g2_2 extensions;

    /**
     * Expects at least two elements: index 0 is the version and index 1 the message imprint.
     * Elements from index 2 on are matched by type rather than position, so their order does not
     * matter, a repeated type overwrites the earlier value, and unmatched types are ignored.
     */
    public TimeStampReq(h_2 asn1Parser) {
        int count = asn1Parser.j();
        this.version = g0_2.f(asn1Parser.h(0));
        this.messageImprint = MessageImprint.fromObject(asn1Parser.h(1));

        for(int index = 2; index < count; ++index) {
            if (asn1Parser.h(index) instanceof k0_2) {
                this.reqPolicy = k0_2.h(asn1Parser.h(index));
            } else if (asn1Parser.h(index) instanceof g0_2) {
                this.nonce = g0_2.f(asn1Parser.h(index));
            } else if (asn1Parser.h(index) instanceof w_2) {
                this.certReq = w_2.f(asn1Parser.h(index));
            } else if (asn1Parser.h(index) instanceof k_2) {
                // Only a k_2 whose g() is 0 becomes extensions; k_2 elements with any other number
                // are skipped.
                k_2 tagged = (k_2)asn1Parser.h(index);
                if (tagged.g() == 0) {
                    this.extensions = g2_2.e(tagged, false);
                }
            }
        }

    }

    /**
     * Returns null or an existing TimeStampReq unchanged, builds one from an h_2, and throws
     * IllegalArgumentException for anything else.
     */
    public static TimeStampReq getInstance(Object obj) {
        if (obj != null && !(obj instanceof TimeStampReq)) {
            if (obj instanceof h_2) {
                return new TimeStampReq((h_2)obj);
            } else {
                throw new IllegalArgumentException("Unknown object in 'TimeStampReq' factory : " + obj.getClass().getName() + ".");
            }
        } else {
            return (TimeStampReq)obj;
        }
    }

    @Override
    public j0_2 e() {
        a0_2 vector = new c_2();
        vector.a(this.version);
        vector.a(this.messageImprint);
        if (this.reqPolicy != null) {
            vector.a(this.reqPolicy);
        }

        if (this.nonce != null) {
            vector.a(this.nonce);
        }

        // certReq is only encoded when true
        if (this.certReq != null && this.certReq.h()) {
            vector.a(this.certReq);
        }

        if (this.extensions != null) {
            // Number 0 matches the g() check in the h_2 constructor, so encoded extensions are
            // read back into the same field.
            vector.a(new s0_2(false, 0, this.extensions));
        }

        return new o0_2(vector);
    }

    public w_2 getCertReq() {
        return this.certReq;
    }

    public g2_2 getExtensions() {
        return this.extensions;
    }

    public MessageImprint getMessageImprint() {
        return this.messageImprint;
    }

    public g0_2 getNonce() {
        return this.nonce;
    }

    public k0_2 getReqPolicy() {
        return this.reqPolicy;
    }

    public g0_2 getVersion() {
        return this.version;
    }

    public TimeStampReq(MessageImprint messageImprint, k0_2 reqPolicy, g0_2 nonce, w_2 certReq, g2_2 extensions) {
        // The version is fixed at 1 here; any of the arguments after messageImprint may be null
        // and is then left out by e().
        this.version = new g0_2(1);
        this.messageImprint = messageImprint;
        this.reqPolicy = reqPolicy;
        this.nonce = nonce;
        this.certReq = certReq;
        this.extensions = extensions;
    }
}
