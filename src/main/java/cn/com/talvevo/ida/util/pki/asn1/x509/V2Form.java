/*
 * Represents a V2Form issuer structure with optional issuer names, an optional [0] base
 * certificate ID and an optional [1] object digest info. It can be built empty, from issuer names,
 * from a parsed ASN.1 sequence, or from an XML DOM node. The XML path fills only issuerName, from
 * typed GeneralName children. toAsn1Object writes each non-null field and tags the last two
 * implicitly, so the parsing constructor can tell them apart by tag number.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Parser;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Tagged;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1VectorImpl;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class V2Form
    implements Asn1Encodable
{
    public GeneralNames       issuerName;
    public IssuerSerial       baseCertificateID;
    public ObjectDigestInfo   objectDigestInfo;

    public static V2Form getInstanceTagged(Asn1Tagged obj, boolean explicit)
    {
        return getInstance(Asn1Parser.getTagged(obj, explicit));
    }
    
    public static V2Form getInstance(
        Object  obj)
    {
        // Null input returns null instead of throwing.
        if (obj == null || obj instanceof V2Form)
        {
            return (V2Form)obj;
        }
        else if (obj instanceof Asn1Parser)
        {
            return new V2Form((Asn1Parser)obj);
        }

        throw new IllegalArgumentException("unknown object in factory");
    }

    public V2Form()
    {
    }

    public V2Form(
        GeneralNames issuerName)
    {
        this.issuerName = issuerName;
    }

    public V2Form(
        Asn1Parser seq)
    {
        int index = 0;

        // Only an untagged first element is taken as issuerName. If the first element is tagged,
        // issuerName stays null and the tag scan starts at index 0.
        if (seq.size() > 0 && !(seq.getObjectAt(0) instanceof Asn1Tagged))
        {
            this.issuerName = GeneralNames.getInstance(seq.getObjectAt(0));
            index++;
        }

        // Every remaining element is cast to Asn1Tagged, so a second untagged element throws
        // ClassCastException. Tags other than 0 and 1 are skipped, and a repeated tag overwrites
        // the earlier value.
        for (; index != seq.size(); index++)
        {
            Asn1Tagged o = (Asn1Tagged)seq.getObjectAt(index);
            if (o.getTagNo() == 0)
            {
                baseCertificateID = IssuerSerial.getTagged(o, false);
            }
            else if (o.getTagNo() == 1)
            {
                objectDigestInfo = ObjectDigestInfo.getInstanceTagged(o, false);
            }
        }
    }

	public void setIssuerName(GeneralNames issuerName) {
		this.issuerName = issuerName;
	}

	/**
     * Produce the ASN.1 form.
     * <pre>
     * V2Form ::= SEQUENCE {
     *      issuerName            GeneralNames  OPTIONAL,
     *      baseCertificateID     [0] IssuerSerial  OPTIONAL,
     *      objectDigestInfo      [1] ObjectDigestInfo OPTIONAL
     * }
     * </pre>
     */
    @Override
    public Asn1Object toAsn1Object()
    {
        Asn1Vector v = new Asn1VectorImpl();
        
        if (issuerName != null)
        {
            v.add(issuerName.toAsn1Object());
        }

        if (baseCertificateID != null)
        {
            // Passing false builds an implicit tag, which matches the false given to
            // IssuerSerial.getTagged and ObjectDigestInfo.getInstanceTagged when parsing.
            v.add(new Asn1Tagged(false, 0, baseCertificateID));
        }

        if (objectDigestInfo != null)
        {
            v.add(new Asn1Tagged(false, 1, objectDigestInfo));
        }

        return new Asn1Sequence(v);
    }
    
    /**
     * The XML constructor sets only issuerName; baseCertificateID and objectDigestInfo stay null.
     */
    public V2Form(Node node) throws PKIException {
    	
    	NodeList childList=node.getChildNodes();
		if(childList.getLength()==0){
			throw new PKIException("XML content is missing, V2Form.V2Form (), V2Form has no child nodes");
		}
    	
		// Created before scanning, so a node that has children but no issuerName element still
		// ends with an empty GeneralNames. toAsn1Object then emits that empty value, because the
		// field is non-null.
		issuerName=new GeneralNames();
    	for (int i=0;i<childList.getLength();i++) {
		    Node currentItem=(Node)childList.item(i);
		    // Every issuerName element found appends to the same GeneralNames, so several such
		    // elements merge into one list.
		    if(!currentItem.getNodeName().equals("issuerName"))continue;
			 
	    	NodeList nameList=currentItem.getChildNodes();
	    	if(nameList.getLength()==0){
	    		throw new PKIException("XML content is missing, V2Form.V2Form (), issuerName has no child nodes");
	    	}
			for (int j=0;j<nameList.getLength();j++) {
			    currentItem=(Node)nameList.item(j);
			    if(!currentItem.getNodeName().equals("GeneralName"))continue;
			    // The type code is the value of the first attribute, whatever that attribute is
			    // named, and the element's first child must be a Text node. Code 0 goes to
			    // addUpnName after trimming, and codes 2, 4, 6 and 7 go untrimmed to addDnsName,
			    // addDirectoryName, addUri and addIpAddress. Any other code is ignored without
			    // error.
			    String temp = currentItem.getAttributes().item(0).getNodeValue();
		    	try {
		    		String content;
		    		
			    	if (temp.equals("4")){
			    		content = ((Text)currentItem.getFirstChild()).getData();
			    		issuerName.addDirectoryName(content);
			    	}
			    	if (temp.equals("7")){
			    		content = ((Text)currentItem.getFirstChild()).getData();
			    		issuerName.addIpAddress(content);
			    	}
		    		
			    	if (temp.equals("2")){
			    		content = ((Text)currentItem.getFirstChild()).getData();
			    		issuerName.addDnsName(content);
			    	}
			    	if (temp.equals("6")){
			    		content = ((Text)currentItem.getFirstChild()).getData();
			    		issuerName.addUri(content);
			    	}
			    	if (temp.equals("0")) {
			    		content = ((Text)currentItem.getFirstChild()).getData();
	    				issuerName.addUpnName(content.trim());
			    	}
		    	}catch (IllegalArgumentException e) {
		    		throw new PKIException("IllegalArgumentException,V2Form.V2Form(),构造issuerName时出错",e);
				}
	    	}
	    }

	}
    
	public GeneralNames getIssuerName(){
		return this.issuerName;
	}
	public IssuerSerial getBaseCertificateID(){
		return this.baseCertificateID;
	}
	public ObjectDigestInfo getObjectDigestInfo(){
		return this.objectDigestInfo;
	}
}
