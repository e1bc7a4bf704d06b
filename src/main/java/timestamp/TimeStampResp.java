/*
 * Holds a timestamp response made of a status and an optional token, read from an h_2 by
 * enumerating its elements and written back by e() in the same order.
 */
package timestamp;

import cms.ContentInfo;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.b_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;

import status.BleStateUtils;

import java.util.Enumeration;

public class TimeStampResp extends b_2 {
    public BleStateUtils status;
    public ContentInfo timeStampToken;
    public static final int granted = 0;
    public static final int grantedWithMods = 1;
    public static final int rejection = 2;
    public static final int waiting = 3;
    public static final int revocationWarning = 4;
    public static final int revocationNotification = 5;
    public static final int pending = 6;

    /**
     * The first element is required and becomes the status; a second, if present, becomes the
     * token, and any further elements are not read.
     */
    public TimeStampResp(h_2 asn1Parser) {
        Enumeration objects = asn1Parser.i();
        this.status = BleStateUtils.getInstance(objects.nextElement());
        if (objects.hasMoreElements()) {
            this.timeStampToken = ContentInfo.getInstance(objects.nextElement());
        }

    }

    /**
     * Null or an existing TimeStampResp is returned as is, an h_2 is parsed, and any other type
     * raises IllegalArgumentException.
     */
    public static TimeStampResp getInstance(Object obj) {
        if (obj != null && !(obj instanceof TimeStampResp)) {
            if (obj instanceof h_2) {
                return new TimeStampResp((h_2)obj);
            } else {
                throw new IllegalArgumentException("unknown object in 'TimeStampResp' factory : " + obj.getClass().getName() + ".");
            }
        } else {
            return (TimeStampResp)obj;
        }
    }

    @Override
    public j0_2 e() {
        a0_2 vector = new c_2();
        vector.a(this.status);
        // A null token is left out, so a response with only a status encodes to a one-element
        // vector.
        if (this.timeStampToken != null) {
            vector.a(this.timeStampToken);
        }

        return new o0_2(vector);
    }

    public BleStateUtils getStatus() {
        return this.status;
    }

    public ContentInfo getTimeStampToken() {
        return this.timeStampToken;
    }

    public TimeStampResp(BleStateUtils status, ContentInfo timeStampToken) {
        this.status = status;
        this.timeStampToken = timeStampToken;
    }
}
