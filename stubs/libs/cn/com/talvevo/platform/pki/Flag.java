/*
 * Stand-in for the option flags of the vendor's native PKI toolkit (see PKIToolkits): bits for
 * SM2 keys, Base64 data and the FIDO type, handed to the toolkit as one int.
 */
package cn.com.talvevo.platform.pki;

public class Flag {
    private static final int SM2 = 1;
    private static final int BASE64 = 2;
    private int bits;
    private int fidoType;

    public Flag(boolean base64) {
        setBase64(base64);
    }

    public void setSM2(boolean on) {
        bits = on ? bits | SM2 : bits & ~SM2;
    }

    public void setBase64(boolean on) {
        bits = on ? bits | BASE64 : bits & ~BASE64;
    }

    public void setFidoType(int type) {
        fidoType = type;
    }

    public int toFlag() {
        return bits | (fidoType << 8);
    }
}
