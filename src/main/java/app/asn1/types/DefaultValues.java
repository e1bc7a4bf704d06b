package app.asn1.types;

import cn.com.talvevo.ida.util.pki.asn1.g0_2;

public class DefaultValues {
    /**
     * Version 1, used by every SignedRequestInfo built from fields rather than parsed.
     */
    public static g0_2 defaultVersion = new g0_2(0X01);

}
