/*
 * Builds and reads the ASN.1 request envelope. One constructor wraps an already-parsed
 * Asn1Element, taking version 0 and the element's own type, and encode() writes it as a
 * four-element sequence through Codec. The byte[] constructor decodes a sequence of exactly four
 * elements, checks the type at each position and hands the octet string to RequestParser, keyed by
 * the request type. Time is left null by the element constructor and is passed to Codec.encodeTime
 * as it stands, so setTime belongs before encode. Decoding failures surface as SVSException, with
 * version and type attached once they are known.
 */
package cn.com.talvevo.ida.util.pki.svs.v1;

import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Value;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.AsnInputStream;
import cn.com.talvevo.ida.util.pki.asn1.GeneralizedTime;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import codec.Codec;
import codec.RequestParser;
import pki.tlv.Asn1Element;
import app.asn1.tags.DefaultTags;

public class SvsRequest {
	
	private int version;
	private int reqType;
	private Asn1Element request;
	private Date time;
	
	/**
	 * The request type is read from the element itself, so reqType and request agree, and time
	 * stays null until setTime.
	 */
	public SvsRequest(Asn1Element request) {
		this.version =  0;
		this.reqType = request.getType();
		this.request = request;
	}
	
	/**
	 * Writes the zero tag, the element's value, its tag and the encoded time in that order as one
	 * sequence; an IOException from Codec becomes SVSException 00000001.
	 */
	public byte[] encode() throws SVSException {
		Asn1Vector vec = new Asn1Vector();
		vec.add(DefaultTags.getZeroTag());
		vec.add(request.getValue());
		vec.add(request.getTag());
		vec.add(Codec.encodeTime(time));
		
		Asn1Sequence seq = new Asn1Sequence(vec);
		try {
			return Codec.encode(seq);
		} catch (IOException e) {
			throw new SVSException("00000001", SVSException.Encode_ERR_DESC, e);
		}
	}
	
	public int getReqType() {
		return reqType;
	}

	public Asn1Element getRequest() {
		return request;
	}

	public Date getTime() {
		return time;
	}

	public int getVersion() {
		return version;
	}

	public void setTime(Date time) {
		this.time = time;
	}
	
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		sb.append("version=");
		sb.append(this.version);
		sb.append(",reqType=");
		sb.append(this.reqType);
		sb.append(",request=");
		sb.append(this.request);
		// Time is optional here, so a request that has not yet been stamped still prints.
		if(this.time!=null)
		{
		  sb.append(",time=");
		  sb.append(this.time);
		}
		sb.append("]");
		return sb.toString();
	}
	
	
	
	/**
	 * Any failed cast, on the outer object or on an element, becomes 01990001, stream errors
	 * become 00010001 and date parse failures become 01990002.
	 */
	public SvsRequest(byte [] encoded) throws SVSException{
		AsnInputStream asnIs = null;
		try
		{
		asnIs = new AsnInputStream(new ByteArrayInputStream(encoded)); 
		Asn1Sequence seq = (Asn1Sequence)asnIs.readObject();
		// Only a size of exactly four passes, so both three and five elements give 01990007.
		if (seq.size() != 4) {
			throw new SVSException("01990007", SVSException.REQUEST_BASIC_SIZE_ERR_DESC);
		}

		Asn1Value o = seq.get(0);
		if (!(o instanceof Asn1Integer)) {
			throw new SVSException("01990003", SVSException.REQUEST_BASIC_VERSION_ERR_DESC);
		}
		// The version is read first so that every later error can carry it.
		version = ((Asn1Integer) o).getValue().intValue();

		o = seq.get(1);
		if (!(o instanceof Asn1Integer)) {
			SVSException ex = new  SVSException("01990004", SVSException.REQUEST_BASIC_REQTYPE_ERR_DESC);
			ex.setVersion(version);
			throw ex;
		}
		reqType = ((Asn1Integer) o).getValue().intValue();

		o = seq.get(2);
		if (!(o instanceof Asn1OctetString)) {
			SVSException ex = new SVSException("01990005", SVSException.REQUEST_BASIC_REQUEST_ERR_DESC);
			ex.setVersion(version);
			ex.setType(reqType);
			throw ex;
		}
		// Errors from RequestParser keep the parser's own code and are re-thrown after being
		// stamped with version and type.
		try {
			request = RequestParser.parse(reqType, (Asn1OctetString) o);
		} catch (SVSException e) {
			e.setVersion(version);
			e.setType(reqType);
			throw e;
		}

		o = seq.get(3);
		if (!(o instanceof GeneralizedTime)) {
			SVSException ex = new SVSException("01990006", SVSException.REQUEST_BASIC_TIME_ERR_DESC);
			ex.setVersion(version);
			ex.setType(reqType);
			throw ex;
		}
		time = ((GeneralizedTime) o).getDate();
	} catch (ClassCastException e) {
		throw new SVSException("01990001", SVSException.REQUEST_BASIC_CLASSCASE_ERR_DESC, e);
	} catch (IOException e) {
		throw new SVSException("00010001", SVSException.Decode_ERR_DESC, e);
	} catch (ParseException e)
	{
		throw new SVSException("01990002", SVSException.REQUEST_BASIC_TIME_PASER_ERR_DESC, e);
	}
	finally{
		// The stream is closed on success and on every error path, and a failed close does not
		// replace an exception that is already propagating.
		if(asnIs!=null)
		{
			try {
				asnIs.close();
			}catch (IOException e)
			{
				// a failed close is ignored
			}
			}
		
		}
	}
}
