/*
 * Models a distribution point name as two optional GeneralNames, one carried under context tag 0
 * and the other under tag 1. Decoding walks a one- or two-element sequence of tagged objects and
 * assigns each to a field by its tag number. Encoding emits only the non-null fields, with tag 0
 * before tag 1, so a decoded value re-encodes in that fixed order.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.DerEncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.DerSequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DerTaggedObject;

import java.util.Enumeration;

public class DistributionPointName extends Asn1Encodable {

	private GeneralNames	fullName;
	private GeneralNames	nameRelativeToCRLIssuer;
	
	public DistributionPointName(GeneralNames fullName,
			GeneralNames nameRelativeToCRLIssuer) {
		
		this.fullName = fullName;
		this.nameRelativeToCRLIssuer = nameRelativeToCRLIssuer;
		
	}

	private DistributionPointName(Asn1Sequence seq){
		
		// Only one or two elements are accepted. If the same tag number appears twice, the later
		// element replaces the earlier one.
		if(seq.size() != 1&&seq.size() !=2){
			
			throw new IllegalArgumentException("Bad sequence size: "+seq.size());
		}
		
		Enumeration	en = seq.getObjects();
		
		while(en.hasMoreElements()){
			Asn1TaggedObject f = Asn1TaggedObject.getInstance(en.nextElement());
			{
				if(f.getTagNo() == 0){
					
					// The true argument unwraps the tagged content explicitly, matching the
					// explicit DerTaggedObject written by toAsn1Object.
					fullName = GeneralNames.getInstance(f, true);
				}else if(f.getTagNo() == 1){
					
					nameRelativeToCRLIssuer = GeneralNames.getInstance(f, true);
					
				}else {
					// Any tag other than 0 or 1 rejects the whole sequence.
					throw new IllegalArgumentException("Bad tag number: "+f.getTagNo());
				}
			}
			
		}
	}
	public static DistributionPointName getInstance(Object getObj){
		
		if(getObj == null||getObj instanceof DistributionPointName){
			
			return (DistributionPointName)getObj;
			
		}
		if(getObj instanceof Asn1Sequence){
			
			return new DistributionPointName((Asn1Sequence)getObj);
		}
		
		throw new IllegalArgumentException("illegal object in getInstance: "+getObj.getClass().getName());
		
		
	}
	public GeneralNames getFullName() {
		return fullName;
	}
	public GeneralNames getNameRelativeToCRLIssuer() {
		return nameRelativeToCRLIssuer;
	}
	@Override
	public Asn1Object toAsn1Object() {
		
		// When both fields are null, the result is an empty sequence.
		Asn1EncodableVector t = new DerEncodableVector();
		
		if(fullName != null){
			t.add(new DerTaggedObject(0,fullName));
		}
		if(nameRelativeToCRLIssuer != null){
			t.add(new DerTaggedObject(1,nameRelativeToCRLIssuer));
		}
		return new DerSequence(t);
	}
	
}
