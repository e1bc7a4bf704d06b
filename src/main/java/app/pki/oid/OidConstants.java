package app.pki.oid;

import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;

/**
 * Interface fields are implicitly static final. Each parent must be declared before the children
 * that concatenate it.
 */
public interface OidConstants {
    //根编码
    public static f1_2 oidRoot = new f1_2("0.4.0.127.0.7");
    /**
     * Each child is its parent's string form plus a suffix. For example, oidNodeJ11 appends ".1"
     * to oidNodeJ1, which appends ".1" to oidNodeJ.
     */
    public static f1_2 oidNodeB = new f1_2(oidRoot+".2.2.1");
    public static f1_2 oidNodeB1 = new f1_2(oidNodeB+".1");
    public static f1_2 oidNodeB2 = new f1_2(oidNodeB+".2");
    public static f1_2 oidNodeE = new f1_2(oidRoot+".2.2.3");
    public static f1_2 oidNodeE1 = new f1_2(oidNodeE+".1");
    public static f1_2 oidNodeE11 = new f1_2(oidNodeE1+".1");
    public static f1_2 oidNodeE2 = new f1_2(oidNodeE+".2");
    public static f1_2 oidNodeE21 = new f1_2(oidNodeE2+".1");
    public static f1_2 oidNodeJ = new f1_2(oidRoot+".2.2.2");
    public static f1_2 oidNodeJ1 = new f1_2(oidNodeJ+".1");
    public static f1_2 oidNodeJ11 = new f1_2(oidNodeJ1+".1");
    public static f1_2 oidNodeJ12 = new f1_2(oidNodeJ1+".2");
    public static f1_2 oidNodeJ13 = new f1_2(oidNodeJ1+".3");
    public static f1_2 oidNodeJ14 = new f1_2(oidNodeJ1+".4");
    public static f1_2 oidNodeJ2 = new f1_2(oidNodeJ+".2");
    public static f1_2 oidNodeJ21 = new f1_2(oidNodeJ2+".1");
    public static f1_2 oidNodeJ22 = new f1_2(oidNodeJ2+".2");
    public static f1_2 oidNodeJ23 = new f1_2(oidNodeJ2+".3");
    public static f1_2 oidNodeJ24 = new f1_2(oidNodeJ2+".4");
    public static f1_2 oidNodeJ25 = new f1_2(oidNodeJ2+".5");
    public static f1_2 oidNodeV = new f1_2(oidRoot+".3.1.2.1");

}
