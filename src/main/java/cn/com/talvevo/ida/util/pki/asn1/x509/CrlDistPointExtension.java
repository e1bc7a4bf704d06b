package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.AbstractAsn1Type;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Boolean;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ObjectIdentifier;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class CrlDistPointExtension extends AbstractAsn1Type {
	
    private ObjectIdentifier objectId;
    private Asn1Boolean critical;
    private Asn1Vector distributionPoints;

    // Set while building the ASN.1 form.
    private Asn1OctetString encodedValue;

    public CrlDistPointExtension(Node nodeCRLDPExtension) throws PKIException {

    	// Each DistributionPoint element holds DistributionPointName, reason and CRLIssuer children.

        this.objectId = Extensions.CRL_DISTRIBUTION_POINTS;
        // This extension is always written as non-critical.
        this.critical = new Asn1Boolean(false);
        this.distributionPoints = new Asn1Vector();

    	NodeList nodes = nodeCRLDPExtension.getChildNodes();
    	if (nodes.getLength() == 0)
    		throw new PKIException("XML content is missing, ACRLDPExtension.ACRLDPExtension, ACRLDPExtension has no child nodes");

    	for (int index = 0; index < nodes.getLength(); index++) {
    		Node node = nodes.item(index);
    		// Children other than DistributionPoint, such as whitespace text nodes, are skipped.
    		if (!node.getNodeName().equals("DistributionPoint")) continue;

    		// Got a node : "DistributionPoint", construct a DistributionPoint, then add
    		// it to this.distributionPoints.
    		DistributionPoint distributionPoint = new DistributionPoint();
    		NodeList nodes2 = node.getChildNodes();
    		if (nodes2.getLength() == 0)
    			throw new PKIException("XML content is missing, ACRLDPExtension.ACRLDPExtension, " +
    				"and DistributionPoint has no child nodes");			

    		for (int j = 0; j < nodes2.getLength(); j++) {
    			Node node2 = nodes2.item(j);
    			String nodeName2 = node2.getNodeName();

    			// DistributionPointName: only the first GeneralName is used
    			if (nodeName2.equals("DistributionPointName")){
		    		NodeList nodes3 = node2.getChildNodes();
		    		if (nodes3.getLength()==0)
		    			throw new PKIException("XML content is missing, ACRLDPExtension.ACRLDPExtension, " +
		    				"DistributionPointName has no child nodes");				

	    			for (int k=0;k<nodes3.getLength();k++) {
	    				Node node3=(Node)nodes3.item(k);
	    				if(!node3.getNodeName().equals("GeneralName"))
	    					continue;

	    				// Found "GeneralName", construct it by calling AsnParser.getGeneralName()
	    				// then add it to distributionPoint.
	    				String generalName_Type=node3.getAttributes().item(0).getNodeValue();
				    	AsnParser psr=new AsnParser(node3);
				    	GeneralName generalName = psr.getGeneralName();
	    				distributionPoint.addPointName(new GeneralNameEntry(Integer.parseInt(generalName_Type),
	    						generalName));
					    // Only the first GeneralName is used. Later ones in the same
					    // DistributionPointName are ignored.
					    break;
	    			}
    			}

	    		// reason
	    		if (nodeName2.equals("reason")) {
			    	try {
				    	// The parsed number becomes the reason flags as given. Non-numeric text raises
				    	// PKIException, but an element without a text child fails here uncaught.
				    	int reason = Integer.parseInt(((Text)node2.getFirstChild()).getData().trim());
				    	distributionPoint.setReasons(new KeyUsage(reason));
			    	} catch (NumberFormatException e) {
			    		throw new PKIException("NumberFormatException, ACRLDPExtension.ACRLDPExtension, " +
		    				"strut reason error", e);
			    	}
    			}

	    		// CRLIssuer
    			if (nodeName2.equals("CRLIssuer")) {
	    			GeneralNames generalNames = new GeneralNames(); 
		    		NodeList nodes3=node2.getChildNodes();
		    		if(nodes3.getLength()==0)
		    			throw new PKIException("XML content missing, ACRLDPExtension.ACRLDPExtension, CRLIssuer no child node");
	    			for (int k=0;k<nodes3.getLength();k++) {
	    				Node node3=(Node)nodes3.item(k);
	    				if(!node3.getNodeName().equals("GeneralName"))
	    					continue;
	    				String generalName_Type=node3.getAttributes().item(0).getNodeValue();
						String generalName_Value;
						generalName_Value=((Text)node3.getFirstChild()).getData();
	    				// CRLIssuer values are trimmed. The type attribute must parse as an
	    				// integer, or NumberFormatException escapes uncaught.
	    				generalNames.addEntry(Integer.parseInt(generalName_Type),generalName_Value.trim());
	    			}

	    			// Done with CRLIssuer, next, set it to 'distributionPoint'
        			distributionPoint.setCrlIssuer(generalNames);
    			}
    		}

    		// Done with DistributionPoint, next, add it to the vector 'distributionPoints'.
    		distributionPoints.add(distributionPoint);
    	}
    }

    @Override
    public Asn1Object toAsn1Object() {
    	// The output order is fixed: extnID, critical, then extnValue, as in an X.509 Extension.
    	Asn1Vector vec_crlDistPoint = new Asn1Vector();

    	// ExtnID
    	vec_crlDistPoint.add(objectId);

    	// Critical
    	vec_crlDistPoint.add(critical);

    	// ExtnValue: OCTET STRING holding the encoded distribution points
    	Asn1Vector vec_inner = new Asn1Vector();
    	// Add DistributionPoint
    	for (int index = 0; index < distributionPoints.size(); index++)
    		vec_inner.add(((DistributionPoint)distributionPoints.get(index)).toAsn1Object());
    	// All distribution points are wrapped in one SEQUENCE. Its encoded bytes become the OCTET
    	// STRING content.
    	Asn1Object object_inner = new Asn1Sequence(vec_inner);

    	// Encode object_inner to byte form, then set it to encodedValue later on.
    	byte[] inner_encodeds = null;
    	try {
			inner_encodeds = PkiUtil.encode(object_inner.getEncoded());
		} catch (PKIException e) {
			// Encoding failures are only printed, not thrown, so this method never reports a
			// PKIException.
			e.printStackTrace();
		}
    	// encodedValue is rebuilt on every call and holds only the latest encoding.
    	encodedValue = new Asn1OctetString(inner_encodeds);
    	vec_crlDistPoint.add(encodedValue);

    	// Returns now.
    	Asn1Object asn1Object = new Asn1Sequence(vec_crlDistPoint);
    	return asn1Object;
    }

    public void decode(Asn1Object object) throws PKIException {
        throw new UnsupportedOperationException("Method decode() not yet implemented.");
    }
}
