/*
 * Gathers attributes into one d_2 list that a caller later wraps, as SignedAttributes does. Each
 * add method appends one k1_2 entry: addOid wraps only the identifier, while addIntValue and
 * addValue first pair the identifier with a value in a new d_2.
 */
package asn1;

import cn.com.talvevo.ida.util.pki.asn1Ext.b1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.d_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.s0_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.t0_2;

/**
 * 属性工厂类，该类集合了各种属性类，为用户提供了构建属性的方法。
 */
public class AttributeBuilder
{
    private d_2 vector;

    /**
     * constructor
     */
    public  AttributeBuilder()
    {
        vector = new d_2();
    }

    /**
     * 添加一个参数为空的属性。
     * @param oid 属性的OID标识
     */
    public void addOid(
        f1_2 oid)
    {
        vector.a(new k1_2(oid));
    }

    /**
     * 添加一个值为整型的属性。
     * @param oid 属性的OID标识
     * @param value  整型的属性示值
     */
    public void addIntValue(
        f1_2 oid,
        int value)
    {
        // The pair is built in its own d_2 so that the identifier and its value become one nested
        // entry.
        t0_2 v = new d_2();
        v.a(oid);
        v.a(new b1_2(value));
        vector.a(new k1_2(v));
    }

    /**
     * 添加一个值为s0_2的属性。
     * @param oid 属性的OID标识
     * @param value  s0_2的属性示值
     */
    public void addValue(
        f1_2 oid,
        s0_2     value)
    {
        t0_2 v = new d_2();

        v.a(oid);
        v.a(value);
        vector.a(new k1_2(v));
    }


    /**
     * 属性列表
     * @return vector
     */
    public t0_2 getVector()
    {
        // Returns the builder's own field, not a new object, so adds made after this call also act
        // on the list the caller holds.
        return vector;
    }

}
