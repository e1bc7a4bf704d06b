/*
 * Holds the five values of a SignMessageFinal request and converts them to and from an s0_2.
 * getTag writes signMethod, keyIndex, keyValue, hashValueLen and hashValue into an a0_2 in that
 * order, wraps it in an o0_2 and tags it with 15. The s0_2 constructor reads the same five
 * positions back, so the two sides must keep the same order and count. getLength returns that same
 * 15, and no field has a setter once a constructor has filled it.
 */
package svs.message;

import app.asn1.tags.UniversalTags;
import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.l0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;
import cn.com.talvevo.ida.util.pki.asn1.z_2;
import cn.com.talvevo.ida.util.pki.encoders.a_2;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import pki.tlv.Asn1Element;

/**
 * 
 * 描述：SignMessageFinalRequest 后台SVS服务SignMessageFinal请求结构
 */
public class SignMessageFinalRequest implements Asn1Element{

	/**
	 * Written as the first g0_2 of the sequence and read back from position 0.
	 */
	private int signMethod; //签名方案
	
	private int keyIndex; //密钥索引
	
	/**
	 * Written and read as an l0_2 at position 2, and kept as the very array passed in.
	 */
	private byte[] keyValue; //密钥包 

	/**
	 * Carried as its own g0_2 at position 3; nothing in this class compares it with
	 * hashValue.length.
	 */
	private int hashValueLen; //hash值长度
	
	private byte[] hashValue; //hash值


	/**
	 * 根据参数构造SignMessageFinalRequest对象
	 * @param signMethod
	 * @param keyIndex
	 * @param keyValue
	 * @param hashValueLen
	 * @param hashValue
	 */
		public SignMessageFinalRequest(int signMethod,int keyIndex,byte[] keyValue,
				int hashValueLen,byte[] hashValue) {
			
			// All five arguments are stored as given, with no null or range check here.
			this.signMethod = signMethod;
			this.keyIndex = keyIndex;
			this.keyValue = keyValue;
			this.hashValueLen = hashValueLen;
			this.hashValue = hashValue;
		}
		
		
		
		
		/**
		 * @return Returns the value.
		 */
		@Override
		public g0_2 getValue() {
			// Returns a fixed UniversalTags constant that does not depend on any field.
			return UniversalTags.TAG_RESERVED_P;
		}
		
		/**
		 * @return Returns the hashValue.
		 */
		public byte[] getHashValue() {
			return hashValue;
		}
		
		
		
		/**
		 * @return Returns the hashValueLen.
		 */
		public int getHashValueLen() {
			return hashValueLen;
		}
		
		
		 /**
		 * @return Returns the keyIndex.
		 */
		public int getKeyIndex() {
			return keyIndex;
		}
		
		
		
		
		/**
		 * @return Returns the keyValue.
		 */
		public byte[] getKeyValue() {
			return keyValue;
		}
		
		/**
		 * @return Returns the signMethod.
		 */
		public int getSignMethod() {
			return signMethod;
		}
		

		/**
		 * 将SignMessageFinalRequest对象转化为ASN.1标记对象
		 * @return ASN.1标记对象
		 */
		@Override
		public s0_2 getTag() {
			// Each int field becomes a g0_2 and each byte array an l0_2; the locals shadow the
			// field names, which is why the fields are read through this.
			g0_2 index = new g0_2(signMethod);
			g0_2 keyIndex = new g0_2(this.keyIndex);
			l0_2 keyValue = new l0_2(this.keyValue);
			g0_2 hashValueLen = new g0_2(this.hashValueLen);
			l0_2 hashValue = new l0_2(this.hashValue);
			
			// The order of these a() calls fixes the positions the parsing constructor expects: 0
			// signMethod, 1 keyIndex, 2 keyValue, 3 hashValueLen, 4 hashValue.
			a0_2 referenceDataCertValue = new a0_2();
			referenceDataCertValue.a(index);
			referenceDataCertValue.a(keyIndex);
			referenceDataCertValue.a(keyValue);
			referenceDataCertValue.a(hashValueLen);
			referenceDataCertValue.a(hashValue);
			o0_2 sequence = new o0_2(referenceDataCertValue);
			// The tag number 15 is the same value getLength returns, so changing one means
			// changing the other.
			return new s0_2(false, 15, sequence);
		}
		/**
		 * 打印SignMessageFinalRequest对象调试用
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("[signMethod=").append(signMethod);
			sb.append(",keyIndex=").append(this.keyIndex);
			// Byte arrays are printed through a_2.e rather than as raw bytes; the result is only
			// for debugging.
			sb.append(",keyValue=").append(new String(a_2.e(this.keyValue)));
			sb.append(",hashValueLen=").append(this.hashValueLen);
			sb.append(",hashValue=").append(new String(a_2.e(this.hashValue)));
			sb.append("]");
			return sb.toString();
			
		}
		
		/**
		 * 构造SignMessageFinalRequest对象，ASN.1标记对象转为SignMessageFinalRequest对象
		 * @param taggedValue ASN.1标记对象
		 * @throws SVSException 
		 */
		public SignMessageFinalRequest(s0_2 taggedValue)throws SVSException{
			
			// Structure is checked before content: the tagged value must hold an o0_2 of exactly
			// five elements, or an SVSException with its own code is thrown.
			j0_2 obj = taggedValue.f();
			if(!(obj instanceof o0_2)){
				throw new SVSException("01150001",SVSException.REQUEST_SignMessageFinal_ERR_DESC);
			}
			o0_2 sequenceValue = (o0_2)obj;
			if(sequenceValue.j() != 5){
				throw new SVSException("01150002",SVSException.REQUEST_SignMessageFinal_SIZE_ERR_DESC);
			}
			// Each position is type-checked before its cast, so a wrong element type raises an
			// SVSException instead of a ClassCastException, and a failure at any step means no
			// object is returned.
			z_2 value = sequenceValue.h(0);
			if(!(value instanceof g0_2)){
				throw new SVSException("01150003",SVSException.REQUEST_SignMessageFinal_SIGNMETHOD_ERR_DESC);
			}
			// The g0_2 content is narrowed through intValue to fill the int field.
			this.signMethod = ((g0_2)value).h().intValue();
			
			value = sequenceValue.h(1);
			if(!(value instanceof g0_2)){
				throw new SVSException("01150004",SVSException.REQUEST_SignMessageFinal_KEYINDEX_ERR_DESC);
			}
			this.keyIndex = ((g0_2)value).h().intValue();
			
			value = sequenceValue.h(2);
			if(!(value instanceof l0_2)){
				throw new SVSException("01150005",SVSException.REQUEST_SignMessageFinal_KEYVALUE_ERR_DESC);
			}
			this.keyValue = ((l0_2)value).g();
			
			value = sequenceValue.h(3);
			if(!(value instanceof g0_2)){
				throw new SVSException("01150006",SVSException.REQUEST_SignMessageFinal_HASHVALUELEN_ERR_DESC);
			}
			this.hashValueLen = ((g0_2)value).h().intValue();
			
			value = sequenceValue.h(4);
			if(!(value instanceof l0_2)){
				throw new SVSException("01150007",SVSException.REQUEST_SignMessageFinal_HASHVALUE_ERR_DESC);
			}
			// Last element, so reading stops here; the array length is not compared with
			// hashValueLen.
			this.hashValue = ((l0_2)value).g();
			
		}
		
		
		
		
		/**
		 * Returns 15, the same number getTag uses as its tag.
		 */
		@Override
		public int getLength() {
			return 15;
		}
	
}
