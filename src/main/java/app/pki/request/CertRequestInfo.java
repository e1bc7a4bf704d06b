/*
 * Extends the Bouncy Castle certification request info to encode a request body with an extra
 * tagged entry that pairs a challenge-password attribute with a CfcaEncryptedKey. A request is
 * built either from its parts or by parsing an ASN1Sequence, and toASN1Primitive writes the fields
 * back in the order the parsing constructor reads them. The superclass also receives the subject,
 * key info and attributes, while this class keeps its own copies in public fields that the encoder
 * uses.
 */
package app.pki.request;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;

public class CertRequestInfo extends CertificationRequestInfo {
    
    public X500Name subject;
    public SubjectPublicKeyInfo subjectPublicKeyInfo;
    /**
     * Optional; when null the encoding omits the tag 1 element.
     */
    public ASN1Set attributes = null;
    /**
     * Used as an OID and value pair: the challenge-password OID with the password as a
     * PrintableString.
     */
    public AlgorithmIdentifier attributeEntry;
    public CfcaEncryptedKey publicKey;
    /**
     * Stays 0 for requests built from parts; the parsing constructor replaces it with the encoded
     * value.
     */
    public ASN1Integer version = new ASN1Integer(0);

    public CertRequestInfo(X500Name subjectName, SubjectPublicKeyInfo publicKeyInfo, String attributeValue, CfcaEncryptedKey encryptedKey, ASN1Set attrs) {
        // The superclass gets the same subject, key info and attributes, so its getters agree with
        // these fields.
        super(subjectName, publicKeyInfo, attrs);
        this.subject = subjectName;
        this.subjectPublicKeyInfo = publicKeyInfo;
        this.attributes = attrs;
        this.attributeEntry = new AlgorithmIdentifier(PKCSObjectIdentifiers.pkcs_9_at_challengePassword, new DERPrintableString(attributeValue));
        this.publicKey = encryptedKey;
        // version is the field set at declaration, so it is not null here; attrs is not checked
        // and may be null.
        if ((subjectName == null) || (version == null) || (subjectPublicKeyInfo == null) || (attributeValue == null)
                || (encryptedKey == null)) {
            throw new IllegalArgumentException("Not all mandatory fields set in CFCACertificationRequestInfo generator.");
        }
    }
    
    /**
     * Returns the result typed as the superclass, with the same accept-or-throw rules as
     * getInstance.
     */
    public static CertificationRequestInfo getBaseInstance(Object obj) {
        return getInstance(obj);
    }
    
    /**
     * Returns an existing instance unchanged or wraps an ASN1Sequence. Anything else, including
     * null, throws.
     */
    public static CertRequestInfo getInstance(Object obj) {
        if (obj instanceof CertRequestInfo) {
            return (CertRequestInfo) obj;
        } else if (obj instanceof ASN1Sequence) {
            return new CertRequestInfo((ASN1Sequence) obj);
        }
        throw new IllegalArgumentException("unknown object in factory");
    }

    /**
     * Element order fixes the encoded bytes: version, subject, public key info, tagged key entry, then
     * optional attributes.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector keyInfo = new ASN1EncodableVector();
        keyInfo.add(this.attributeEntry);
        keyInfo.add(publicKey);
        DERSequence keyInfoSeq = new DERSequence(keyInfo);
        // Implicit tagging (false) replaces the sequence's own tag with context tag 0, so the
        // parser must reopen it with explicit set to false.
        DERTaggedObject keyInfoTagged = new DERTaggedObject(false, 0, keyInfoSeq);
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(this.version);
        v.add(this.subject);
        v.add(this.subjectPublicKeyInfo);
        v.add(keyInfoTagged);
        if (this.attributes != null) {
            // Also implicit, matching the explicit=false read of element 4 in the parsing
            // constructor.
            DERTaggedObject attributesTagged = new DERTaggedObject(false, 1, this.attributes);
            v.add(attributesTagged);
        }
        return new DERSequence(v);
    }
    
    /**
     * Reads the elements in the order toASN1Primitive writes them: version, subject, public key
     * info, the tag 0 key entry and the optional tag 1 attributes.
     */
    public CertRequestInfo(ASN1Sequence sequence) {
        // Attributes are read only when there are more than four elements; a four-element sequence
        // passes null.
        super(X500Name.getInstance(sequence.getObjectAt(1)), SubjectPublicKeyInfo.getInstance(sequence.getObjectAt(2)),
                sequence.size() > 4 ? ASN1Set.getInstance(ASN1TaggedObject.getInstance(sequence.getObjectAt(4)), false) : null);
        this.version = ASN1Integer.getInstance(sequence.getObjectAt(0));
        // Taken from the superclass getters so both views hold the same parsed objects.
        this.subject = getSubject();
        this.subjectPublicKeyInfo = getSubjectPublicKeyInfo();
        this.attributes = getAttributes();
        // Tag 0 was written implicitly, so it is reopened as a sequence with explicit=false, then
        // split into the attribute entry and the encrypted key.
        ASN1Sequence keyInfo = ASN1Sequence.getInstance(ASN1TaggedObject.getInstance(sequence.getObjectAt(3)), false);
        this.attributeEntry = AlgorithmIdentifier.getInstance(keyInfo.getObjectAt(0));
        this.publicKey = CfcaEncryptedKey.getInstance(keyInfo.getObjectAt(1));
    }
}
