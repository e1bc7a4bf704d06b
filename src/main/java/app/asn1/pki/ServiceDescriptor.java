/*
 * Represents a value in one of two forms: a single DisplayText held in source, or a pair made of a
 * DisplayText first item and a nested m_2 of further items. parse sends p1_2 input to the single
 * form and m_2 input to the pair form. Each constructor fills one form and leaves the other null,
 * and e() picks the form by whether source is set.
 */
package app.asn1.pki;

import cn.com.talvevo.ida.util.pki.asn1Ext.b_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.d_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.k1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.p1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.t0_2;

import displaytext.DisplayText;

import java.util.Enumeration;

/**
 * Either a single text value or a sequence of a first item followed by a
 * sequence of further items.
 */
public class ServiceDescriptor
    extends c_2
    implements b_2
{
    private DisplayText firstItem;
    private m_2 secondItem;
    private DisplayText source;

    public ServiceDescriptor(
            DisplayText source)
    {
        this.source = source;
    }

    public static ServiceDescriptor parse(Object obj) {
        if ((obj == null) || (obj instanceof ServiceDescriptor)) {
            return (ServiceDescriptor) obj;
        }
        if (obj instanceof p1_2) {
            return new ServiceDescriptor(DisplayText.getInstance(obj));
        }
        if (obj instanceof m_2) {
            return new ServiceDescriptor((m_2) obj);
        }
        throw new IllegalArgumentException("illegal object in getInstance: "
                + obj.getClass().getName());
    }

    @Override
    public e1_2 e() {
        if (source != null) {
            return source.e();
        } else {
            t0_2 vec = new d_2();
            vec.a(firstItem);
            vec.a(secondItem);
            return new k1_2(vec);
        }
    }

    public DisplayText[] getItems() {
        // Valid only in the pair form, since secondItem is null otherwise. The array is sized by
        // secondItem.o(), filled in enumeration order, and does not include firstItem.
        DisplayText[] items = new DisplayText[secondItem.o()];
        Enumeration seq = secondItem.m();
        int i = 0;
        while (seq.hasMoreElements()) {
            items[i] = DisplayText.getInstance(seq.nextElement());
            i++;
        }
        return items;
    }

    public DisplayText getSource() {
        return source;
    }

    public DisplayText getFirstItem() {
        return firstItem;
    }

    private ServiceDescriptor(m_2 seq) {
        // Exactly two elements are required; one or three throw before anything is read.
        if (seq.o() != 2) {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.o());
        }
        // Only the first element's type is checked; the second goes straight to m_2.k.
        if (seq.l(0) instanceof p1_2) {
            firstItem = DisplayText.getInstance(seq.l(0));
            secondItem = m_2.k(seq.l(1));
        } else {
            throw new IllegalArgumentException("Bad object encountered: " + seq.l(0).getClass());
        }
    }

    /**
     * Builds the single form by wrapping src in a new DisplayText.
     */
    public ServiceDescriptor(String src) {
        this(new DisplayText(src));
    }

    public ServiceDescriptor(DisplayText one, m_2 two) {
        this.firstItem = one;
        this.secondItem = two;
    }
}
