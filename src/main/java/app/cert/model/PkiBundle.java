/*
 * Mutable container for the keys, certificates, CRLs, issuer and subject data, and per-certificate
 * records that a PKI operation works with. Each init method replaces a group of fields in one
 * call, and several derive one form from another: raw certificate arrays are wrapped into
 * CertRecord arrays, or CertRecord arrays are compacted back into certificate arrays by skipping
 * records without a certificate. Two parallel sets are kept, signCerts with certInfos and encCerts
 * with certInfoCopies, and which argument lands in which set differs per method. Fields an init
 * method does not name keep their earlier values, so call order matters.
 */
package app.cert.model;

import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import cn.com.talvevo.ida.util.pki.crl.b_2;
import crypto.api.KeyObject;
import crypto.Mechanism;
import timestamp.TstInfo;

public class PkiBundle {
		
    private KeyObject primaryKey = null;
    private KeyObject secondaryKey = null;
    private Mechanism secondaryCert = null;
    private Mechanism primaryCert = null;
    /**
     * Each init method that sets this wraps its single certEntry argument in a one-element array;
     * the two enc-side setters store a caller-supplied array instead.
     */
    private Mechanism certArray[] = null;
    private e_2 signCerts[] = null;
    private e_2 encCerts[] = null;
    private b_2 crls[] = null;
    private j0_2 issuerInfos[] = null;
    private j0_2 subjectInfos[] = null;
    /**
     * sessionKey, ticket, extensions, policy, attributes and pinInfo are set only through their
     * own setters; no init method touches them.
     */
    private byte[] sessionKey = null;
    private byte[] ticket = null;
    private SignatureData[] extensions = null;
    private LabeledBlob policy = null;
    private SignedRecord[] attributes = null;    
    private TstInfo pinInfo = null;
    /**
     * The init methods always set certInfos together with signCerts, and certInfoCopies together
     * with encCerts, except initWithCertInfos, which reuses the certInfos array for
     * certInfoCopies.
     */
    private CertRecord certInfos[] = null;
    private CertRecord certInfoCopies[] = null;
    
    public PkiBundle() {
    	super();
    }
    
    public void setSignCerts(e_2[] signCerts) {
		this.signCerts = signCerts;
	}
    
    public void initFullWithCerts(KeyObject primaryKey,
            Mechanism primaryCert,
            e_2[] signAndEncCert,
            b_2[] crls,
            j0_2[] issuerInfos,
            j0_2[] subjectInfos,
            KeyObject secondaryKey,
            Mechanism secondaryCert,
            Mechanism certEntry)
    {
        this.primaryKey = primaryKey;
        this.primaryCert = primaryCert;
        // One array becomes both encCerts and signCerts, so getCerts returns it either way.
        this.encCerts = signAndEncCert;
        this.signCerts = signAndEncCert;
        this.crls = crls;
        this.issuerInfos = issuerInfos;
        this.subjectInfos = subjectInfos;
        this.secondaryKey = secondaryKey;
        this.secondaryCert = secondaryCert;
        this.certArray = new Mechanism[] { certEntry };
        // Separate CertRecord objects go into certInfos and certInfoCopies, so setting a name or
        // key on one record leaves its twin unchanged; a null certificate array throws
        // NullPointerException here.
        this.certInfos = new CertRecord[signAndEncCert.length];
        this.certInfoCopies = new CertRecord[signAndEncCert.length];
        for (int i = 0; i < signAndEncCert.length; ++i) {
            this.certInfos[i] = new CertRecord(signAndEncCert[i]);
            this.certInfoCopies[i] = new CertRecord(signAndEncCert[i]);
        }
    }
    
    public void initWithSignCerts(KeyObject primaryKey,
    	      Mechanism primaryCert,
    	      e_2[] encCert,
    	      b_2[] crls,
    	      j0_2[] issuerInfos,
    	      j0_2[] subjectInfos,
    	      KeyObject secondaryKey,
    	      Mechanism secondaryCert,
    	      Mechanism certEntry,
    	      e_2[] signCert) {
    	  this.primaryKey = primaryKey;
    	  this.primaryCert = primaryCert;
    	  this.signCerts = signCert;
    	  this.encCerts = encCert;
    	  this.crls = crls;
    	  this.issuerInfos = issuerInfos;
    	  this.subjectInfos = subjectInfos;
    	  this.secondaryKey = secondaryKey;
    	  this.secondaryCert = secondaryCert;
    	  this.certArray = new Mechanism[] { certEntry };
    	  // signCert is wrapped into certInfos and encCert into certInfoCopies, one record per
    	  // element; either array being null throws NullPointerException.
    	  this.certInfos = new CertRecord[signCert.length];
    	  for (int i = 0; i < signCert.length; i++)
    	  {
    	    this.certInfos[i] = new CertRecord(signCert[i]);
    	  }
    	  this.certInfoCopies = new CertRecord[encCert.length];
    	  for (int i = 0; i < encCert.length; i++)
    	  {
    	    this.certInfoCopies[i] = new CertRecord(encCert[i]);
    	  }
    	}
 
    public void initWithCertInfos(KeyObject primaryKey,
            Mechanism primaryCert,
            CertRecord[] certInfos,
            b_2[] crls,
            j0_2[] issuerInfos,
            j0_2[] subjectInfos,
            KeyObject secondaryKey,
            Mechanism secondaryCert,
            Mechanism certEntry)

    {
    	this.primaryKey = primaryKey;
	    this.primaryCert = primaryCert;
	    this.certInfos = certInfos;
	    // Both record fields point at the same array, so a change seen through getCertInfos is
	    // also seen through getCertInfoCopies.
	    this.certInfoCopies = certInfos;
	    this.crls = crls;
	    this.issuerInfos = issuerInfos;
	    this.subjectInfos = subjectInfos;
	    this.secondaryKey = secondaryKey;
	    this.secondaryCert = secondaryCert;
	    this.certArray = new Mechanism[] { certEntry };
	    int number = 0;
	    // With null records the method returns here, leaving the earlier signCerts; encCerts is
	    // never changed by this method.
	    if (certInfos == null) return;
	    // The first pass counts records holding a certificate so signCerts can be sized exactly,
	    // and the second copies them in order, so records [A, no cert, B] give signCerts [A, B]; a
	    // null element throws NullPointerException.
	    for (int i = 0; i < certInfos.length; i++)
	    {
	      if (certInfos[i].getCert() != null) {
	        number++;
	      }
	    }
	    this.signCerts = new e_2[number];
	    int index = 0;
	    for (int i = 0; i < certInfos.length; i++)
	    {
	      if (certInfos[i].getCert() != null) {
	        this.signCerts[index++] = certInfos[i].getCert();
	      }
	    }
	}
    
    public void initWithCertInfoLists(KeyObject primaryKey,
	            Mechanism primaryCert,
	            CertRecord[] signCert,
	            b_2[] crls,
	            j0_2[] issuerInfos,
	            j0_2[] subjectInfos,
	            KeyObject secondaryKey,
	            Mechanism secondaryCert,
	            Mechanism certEntry,
	            CertRecord[] encryptCert
	            )

	    {
	    	this.primaryKey = primaryKey;
		    this.primaryCert = primaryCert;
		    // encryptCert feeds certInfos and signCerts, while signCert feeds certInfoCopies and
		    // encCerts.
		    this.certInfos = encryptCert;
		    this.certInfoCopies = signCert;
		    this.crls = crls;
		    this.issuerInfos = issuerInfos;
		    this.subjectInfos = subjectInfos;
		    this.secondaryKey = secondaryKey;
		    this.secondaryCert = secondaryCert;
		    this.certArray = new Mechanism[] { certEntry };
		    // Each list is compacted with the same count-then-copy pass as initWithCertInfos; a
		    // null list leaves its derived certificate array as it was.
		    if(encryptCert!=null){
		    	int number = 0;
			    for (int i = 0; i < encryptCert.length; i++)
			    {
			      if (encryptCert[i].getCert() != null) {
			        number++;
			      }
			    }
			    this.signCerts = new e_2[number];
			    int index = 0;
			    for (int i = 0; i < encryptCert.length; i++)
			    {
			      if (encryptCert[i].getCert() != null) {
			        this.signCerts[index++] = encryptCert[i].getCert();
			      }
			    }
		    }
		    if(signCert!=null){
	    		int number = 0;
				for(int i=0; i<signCert.length; i++) {
					if(signCert[i].getCert()!=null)	{
						number ++;
					}
				}
				this.encCerts = new e_2[number];
				int index = 0;
				for(int i=0; i<signCert.length; i++) {
					if(signCert[i].getCert()!=null)	{
						this.encCerts[index++] = signCert[i].getCert();
					}
				}
	    	}
		}

    public void setSecondaryCert(Mechanism secondaryCert) {
		this.secondaryCert = secondaryCert;
	}

	public void initWithSignCertsOnly(KeyObject primaryKey,
	            Mechanism primaryCert,
	            e_2[] certs,
	            b_2[] crls,
	            j0_2[] issuerInfos,
	            j0_2[] subjectInfos) {
	        // Only the primary side, signCerts, certInfos, CRLs and issuer and subject data
	        // change; the secondary key and cert, certArray, encCerts and certInfoCopies keep
	        // earlier values, and a null certs throws NullPointerException.
	        this.primaryKey = primaryKey;
	        this.primaryCert = primaryCert;
	        this.signCerts = certs;
	        this.crls = crls;
	        this.issuerInfos = issuerInfos;
	        this.subjectInfos = subjectInfos;
	        this.certInfos = new CertRecord[certs.length];
	        for (int i = 0; i < certs.length; i++) {
	            this.certInfos[i] = new CertRecord(certs[i]);
	        }
	    }
	 
    public void initWithCertInfoSigns(KeyObject primaryKey,
            Mechanism primaryCert,
            CertRecord[] certInfos,
            b_2[] crls,
            j0_2[] issuerInfos,
            j0_2[] subjectInfos)
            
    {
    	  // Same fields as initWithSignCertsOnly but starting from records: certInfos is stored as
    	  // given, and signCerts is compacted from it only when it is non-null.
    	  this.primaryKey = primaryKey;
    	  this.primaryCert = primaryCert;
    	  this.certInfos = certInfos;
    	  this.crls = crls;
    	  this.issuerInfos = issuerInfos;
    	  this.subjectInfos = subjectInfos;
    	  if(certInfos!=null){
	    	  int number = 0;
	    	  for(int i=0; i<certInfos.length; i++) {
	    		  if(certInfos[i].getCert()!=null)	{
	    			  number ++;
	    		  }
	    	  }
	    	  this.signCerts = new e_2[number];
	    	  int index = 0;
	    	  for(int i=0; i<certInfos.length; i++) {
	    		  if(certInfos[i].getCert()!=null)	{
	    			  this.signCerts[index++] = certInfos[i].getCert();
	    		  }
	    	  }
    	  }
    }
    
	  // Nothing to reset
	  public void reset() {
	
	  }

    public void setSessionKey( byte[] sessionKey2) {
        this.sessionKey = sessionKey2;
	}
    
	  public CertRecord[] getCertInfoCopies() {
		    return this.certInfoCopies;
		}
	  
	  public CertRecord[] getCertInfos() {
	        return this.certInfos;
	    }
	  
	  public TstInfo getPinInfo() {
	        return this.pinInfo;
	    }
    
	  public void setIssuerInfos(j0_2[] issuerInfos) {
		  this.issuerInfos = issuerInfos;
	  }
	  
	  public void setCertInfoCopies(CertRecord[] certInfoCopies) {
		    this.certInfoCopies = certInfoCopies;
		}
	  
	  public void setCertInfos(CertRecord[] certInfos) {
		    this.certInfos = certInfos;
		}
	  
	  public void setPinInfo(TstInfo pinInfo) {
		  this.pinInfo = pinInfo;
	  }
 
    public void setSubjectInfos(j0_2[] subjectInfos) {
		this.subjectInfos = subjectInfos;
	}

	public j0_2[] getIssuerInfos() {
        return this.issuerInfos;
    }
 
	// Falls back to the encryption certificates when no signing certificates are set
	public e_2[] getCerts() {
        if (signCerts != null) {
            return this.signCerts;
        }
        return this.encCerts;
    }
    
    public b_2[] getCrls() {
        return this.crls;
    }

    /**
     * Points both certificate fields at one array; the record arrays are not rebuilt.
     */
    public void setEncCertsAndSignCerts(e_2[] encCerts) {
        this.signCerts = encCerts;
        this.encCerts = encCerts;
    }

    public void setCrls(b_2[] crls) {
        this.crls = crls;
    }

	  public void setPolicy(LabeledBlob policy)
	  {
	    this.policy = policy;
	  }
    
	  public void setEncCerts(e_2[] encCert) {
		this.encCerts = encCert;
	}

    public e_2[] getEncCerts() {
        return this.encCerts;
    }

	  public void setPrimaryCert(Mechanism primaryCert2) {
	    this.primaryCert = primaryCert2;
	  }
	  
	  public void setTicket(byte[] ticket) {
		    this.ticket = ticket;
	  }
    
    public KeyObject getSecondaryKey() {
        return this.secondaryKey;
    }

	  public void setEncSideKeys(KeyObject secondaryKey2, Mechanism certPtr, e_2[] encCerts2, Mechanism[] certArr)
	  {
	    // Replaces the secondary side in one call and rebuilds certInfoCopies with one new record
	    // per certificate, so encCerts2 must be non-null.
	    this.secondaryKey = secondaryKey2;
	    this.secondaryCert = certPtr;
	    this.encCerts = encCerts2;
	    this.certArray = certArr;
	    this.certInfoCopies = new CertRecord[encCerts2.length];
	    for (int i = 0; i < encCerts2.length; i++)
	    {
	      this.certInfoCopies[i] = new CertRecord(encCerts2[i]);
	    }
	  }

	  public void setCertInfoEncSide(KeyObject secondaryKey, Mechanism secondaryCert, CertRecord[] signCert, Mechanism[] certArray)
	  {
	    this.secondaryKey = secondaryKey;
	    this.secondaryCert = secondaryCert;
	    this.certInfoCopies = signCert;
	    this.certArray = certArray;
	    // encCerts is replaced only when at least one record holds a certificate; null or
	    // all-empty records leave the previous encCerts in place while certInfoCopies still
	    // changes.
	    if(signCert!=null){
	    	int number = 0;
			for(int i=0; i<signCert.length; i++) {
				if(signCert[i].getCert()!=null)	{
					number ++;
				}
			}
		    if(number!=0){
		    	this.encCerts = new e_2[number];
		    	int index = 0;
				for(int i=0; i<signCert.length; i++) {
					if(signCert[i].getCert()!=null)	{
						this.encCerts[index++] = signCert[i].getCert();
					}
				}
		    }
	    }
	    
	  }
 
    public Mechanism getPrimaryCert() {
        return this.primaryCert;
    }

    public byte[] getSessionKey() {
        return this.sessionKey;
    }
    
   public byte[] getTicket() {
        return this.ticket;
    }
	
	public Mechanism[] getCertArray() {
        return this.certArray;
	}

	public KeyObject getPrimaryKey() {
        return this.primaryKey;
	}
	
	public SignedRecord[] getAttributes() {
        return attributes;
    }

	public e_2[] getSignCerts() {
		return this.signCerts;
	}

	public SignatureData[] getExtensions() {
        return extensions;
	}

	public Mechanism getSecondaryCert() {
        return secondaryCert;
    }
	  
	public LabeledBlob getPolicy() {
        return this.policy;
	}

	public j0_2[] getSubjectInfos() {
        return this.subjectInfos;
	}
	
	public void setAttributes(SignedRecord[] attributes) {
        this.attributes = attributes;
	}


	public void setExtensions(SignatureData[] extensions) {
        this.extensions = extensions;
	}
}
