package app.asn1.tags;

import org.bouncycastle.asn1.ASN1Integer;

public class DefaultTags {
    private static  final ASN1Integer zeroTag=new ASN1Integer(0);
    /**
     * Returns the same shared instance on every call, not a new ASN1Integer.
     */
    public static final ASN1Integer getZeroTag(){
        return zeroTag;
    }
}
