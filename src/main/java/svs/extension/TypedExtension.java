package svs.extension;

import cn.com.talvevo.ida.util.pki.asn1Ext.c_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.e1_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.m_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.t0_2;
import cn.com.talvevo.ida.util.pki.asn1Ext.z0_2;

/**
 * Wraps a two-element SEQUENCE: the first element is parsed as the type,
 * the second as the value.
 */
public class TypedExtension extends c_2 {
	/**
	 * The wrapped sequence. e() returns it as given, not one rebuilt from type and value.
	 */
	private m_2 sequence;
	private t0_2 type;
	private z0_2 value;
	/**
	 * constructor
	 * @param sequence - ASN.1 SEQUENCE
	 */
	public TypedExtension(m_2 sequence){
		this.sequence = sequence;
		// Both elements are read here in the constructor, so parse errors in either appear at
		// construction.
		type = t0_2.h(sequence.l(0));
		value = z0_2.j(sequence.l(1));
	}
	/**
	 * An existing instance is returned unchanged. A null argument falls through to o.getClass()
	 * and throws NullPointerException.
	 */
	public static TypedExtension fromObject(Object o){
		if (o instanceof TypedExtension){
			return (TypedExtension)o;
		}else if (o instanceof m_2){
			return new TypedExtension((m_2)o);
		}
		throw new IllegalArgumentException(
				"unkown object in factory: "+o.getClass().getName());
	}
	
	
	@Override
	public e1_2 e() {
		return sequence;
	}

	public z0_2 getValue(){
		return value;
	}
	public t0_2 getType(){
		return type;
	}
}
