/*
 * Models a notice reference as organization display text plus a sequence of notice numbers. It can
 * be built from a parsed sequence, with element 0 as the organization and element 1 as the
 * numbers. It can also be built from a string and a prepared sequence, or from a Vector of
 * Integers. toAsn1Object emits the organization and then the numbers, and the getters read the
 * numbers back by index.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.AbstractAsn1Type;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <pre>
 *      NoticeReference ::= SEQUENCE {
 *          organization     DisplayText,
 *          noticeNumbers    SEQUENCE OF INTEGER }
 *
 * </pre>
 *
 */
public class NoticeReference extends AbstractAsn1Type
{
    public DisplayText organization;
    public Asn1Parser     noticeNumbers;

    public static NoticeReference getInstance(Object obj)
    {
        if (obj instanceof NoticeReference)
        {
            return (NoticeReference)obj;
        }
        else if (obj instanceof Asn1Parser)
        {
            return new NoticeReference((Asn1Parser)obj);
        }
        
        throw new IllegalArgumentException("unknown object in getInstance.");
    }
    
    public NoticeReference(
        Asn1Parser seq)
    {
        // Reads by position: a sequence whose second element is not an Asn1Parser fails with
        // ClassCastException.
        organization = DisplayText.getInstance(seq.getObjectAt(0));
        noticeNumbers = (Asn1Parser)seq.getObjectAt(1);
    }
    
    public NoticeReference(
        String              organization,
        Asn1Parser noticeNumbers)
    {
        // Display text type 0 is used when no type is given; the three-argument constructor lets
        // the caller choose the type.
        this.organization = new DisplayText(0, organization);
        this.noticeNumbers = noticeNumbers;
    }

    public NoticeReference(
        int                 displayTextType,
        String              organization,
        Asn1Parser noticeNumbers)
    {
		this.organization = new DisplayText(displayTextType, organization);
		this.noticeNumbers = noticeNumbers;
    }

    public NoticeReference(
        String organization,
        Vector noticeNumbers)
    {
        this.organization = new DisplayText(0, organization);
        // An empty Vector throws ArrayIndexOutOfBoundsException here. Only the first element's
        // type decides the path: if it is not an Integer, nothing is added and the numbers become
        // an empty sequence. If it is an Integer, every element is cast to Integer, so a later
        // non-Integer throws ClassCastException. For example, [3, 7] gives INTEGER 3 followed by
        // INTEGER 7.
        Object o = noticeNumbers.elementAt(0);
        Asn1Vector numbers = new Asn1VectorImpl();
        
        if (o instanceof Integer)
        {
            Enumeration en = noticeNumbers.elements();

            while (en.hasMoreElements())
            {
                Integer number = (Integer)en.nextElement();
                numbers.add(new Asn1Integer(number.intValue()));
            }
        }
        
        this.noticeNumbers = new Asn1Sequence(numbers);
    }
    
    @Override
    public Asn1Object toAsn1Object()
    {
        Asn1Vector v = new Asn1VectorImpl();
        
        v.add(organization);
        v.add(noticeNumbers);
        
        return new Asn1Sequence(v);
    }

    public String getOrganization()
    {
        return organization.getString();
    }
    
    public int getNoticeNumberCount() {
		// Counts every element of the stored sequence, and getNoticeNumber assumes each one is an
		// Asn1Integer.
		return noticeNumbers.size();
	}
    
    public long getNoticeNumber(int index) {
		// An element that is not an Asn1Integer throws ClassCastException. longValue keeps only
		// the low 64 bits, so numbers outside the long range come back altered.
		Asn1Integer intObj = (Asn1Integer) noticeNumbers.getObjectAt(index);
		return intObj.getBigIntegerValue().longValue();
	}
}
