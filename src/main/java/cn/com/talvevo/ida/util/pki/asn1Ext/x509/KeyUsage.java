/*
 * Builds a KeyUsage bit string from an int of flag bits, or copies another bit string's bytes and
 * pad bits. The static helpers named in the first constructor turn the int into those two values.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

import cn.com.talvevo.ida.util.pki.asn1Ext.DerOctetString;

public class KeyUsage extends DerOctetString {

	 /**
	  * Flags are combined with bitwise OR. For example, digitalSignature | keyEncipherment is 128
	  * | 32 = 160.
	  */
	 public static final int        digitalSignature = (1 << 7);
     public static final int        nonRepudiation   = (1 << 6);
     public static final int        keyEncipherment  = (1 << 5);
     public static final int        dataEncipherment = (1 << 4);
     public static final int        keyAgreement     = (1 << 3);
     public static final int        keyCertSign      = (1 << 2);
     public static final int        cRLSign          = (1 << 1);
     public static final int        encipherOnly     = (1 << 0);
     /**
      * decipherOnly lies above the low byte, at 1 << 15 = 32768. It therefore needs a second
      * content byte.
      */
     public static final int        decipherOnly     = (1 << 15);
     /**
      * Each Reversed constant has the same value as its shifted counterpart above: 128 equals 1 <<
      * 7, down to 1 equals 1 << 0, and 32768 equals 1 << 15.
      */
     public static final int digitalSignatureReversed	=128;
     public static final int nonRepudiationReversed	=64;
     public static final int keyEnciphermentReversed	=32;
     public static final int dataEnciphermentReversed	=16;
     public static final int keyAgreementReversed	=8;
     public static final int keyCertSignReversed	=4;
     public static final int cRLSignReversed	=2;
     public static final int encipherOnlyReversed	=1;
     public static final int decipherOnlyReversed	=32768;
     
     
     public KeyUsage(
            int usage)
        {
            super(KeyUsage.getBytes(usage), KeyUsage.getPadBits(usage));
        }
     
     public KeyUsage(
             DerOctetString usage)
         {
             super(usage.getBytes(), usage.getPadBits());
         }
}
