package app.asn1.tags;

import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;

public class DefaultTags {
    private static  final Asn1Integer zeroTag=new Asn1Integer(0);
    /**
     * Returns the same shared instance on every call, not a new Asn1Integer.
     */
    public static final Asn1Integer getZeroTag(){
        return zeroTag;
    }
}
