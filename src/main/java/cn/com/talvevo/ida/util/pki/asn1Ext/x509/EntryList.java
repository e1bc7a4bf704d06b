/*
 * Keeps an ordered Vector of Mechanism entries and maps it to and from an ASN.1 SEQUENCE. The
 * sequence constructor wraps each element as a Mechanism. The Vector constructor copies the
 * element references one by one. toAsn1Object casts every stored entry back to Mechanism, so each
 * entry must be one.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DerEncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.DerSequence;

import java.util.Enumeration;
import java.util.Vector;

public class EntryList extends Asn1Encodable {
	
	private Vector	entries	= new Vector();
	public EntryList(Asn1Sequence entries){
		Enumeration	e = entries.getObjects();
		while(e.hasMoreElements()){
			// Each element must itself be a sequence, because Mechanism is constructed from that
			// sequence.
			Asn1Sequence	entrie = Asn1Sequence.getInstance(e.nextElement());
			
			this.entries.addElement(new Mechanism(entrie));
		}
	}
	public EntryList(Vector entries){
		
		Enumeration	e = entries.elements();
		while(e.hasMoreElements()){
			this.entries.addElement(e.nextElement());
		}
	}
	public static EntryList getInstance(Object obj) {
		if(obj == null || obj instanceof EntryList){
			
			return (EntryList)obj;			
		}
		if(obj instanceof Asn1Sequence){
			
			return new EntryList((Asn1Sequence)obj);
		}
		
		throw new IllegalArgumentException("illegal object in getInstance: "+obj.getClass().getName());
		
	}
	@Override
	public Asn1Object toAsn1Object() {
		Asn1EncodableVector es =new DerEncodableVector();
		Enumeration	himo = entries.elements();
		while(himo.hasMoreElements()){
			// A non-Mechanism entry, possible through the Vector constructor, raises
			// ClassCastException here.
			es.add((Mechanism)himo.nextElement());
		}
		return new DerSequence(es);
	}
	/**
	 * Returns the internal vector itself, so changes made through it alter what toAsn1Object
	 * encodes.
	 */
	public Vector getEntries() {
		return entries;
	}
	
	
	
}
