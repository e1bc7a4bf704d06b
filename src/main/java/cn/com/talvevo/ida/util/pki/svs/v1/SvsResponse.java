/*
 * Handles the response envelope. One constructor takes a status and a TaggedValueSource with
 * version fixed at 0, and encode() writes a five-element sequence through Codec. The byte[]
 * constructor decodes with PkiUtil and reads, in order, the version, status, request type, an
 * octet string parsed by ResponseParser for that type, and a generalized time. Element types are
 * checked only by casting, so every wrong type ends in one ClassCastException code. reqType is set
 * only by decoding, so an object built from status and payload reports 0.
 */
package cn.com.talvevo.ida.util.pki.svs.v1;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiUtil;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Integer;
import cn.com.talvevo.ida.util.pki.asn1.Asn1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.Asn1Vector;
import cn.com.talvevo.ida.util.pki.asn1.GeneralizedTime;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import codec.Codec;
import codec.ResponseParser;
import app.pki.asn1.TaggedValueSource;
import app.asn1.tags.DefaultTags;

public class SvsResponse {
	private int version;
	private int respStatus;
	private int reqType;
	private TaggedValueSource respond;
	private Date time;
	
	public SvsResponse(int respStatus, TaggedValueSource respond) {
		this.version = 0;
		this.respStatus = respStatus;
		this.respond = respond;
	}
	
	/**
	 * Elements go out as zero tag, status, payload value, payload tag and time; an IOException
	 * becomes SVSException 00000001.
	 */
	public byte[] encode() throws SVSException {
		Asn1Vector vec = new Asn1Vector();
		vec.add(DefaultTags.getZeroTag());
		vec.add(new Asn1Integer(respStatus));
		vec.add(respond.getValue());
		vec.add(respond.getTag());
		vec.add(Codec.encodeTime(time));
		
		Asn1Sequence seq = new Asn1Sequence(vec);
		try {
			return Codec.encode(seq);
		} catch (IOException e) {
			throw new SVSException("00000001", SVSException.Encode_ERR_DESC, e);
		}
	}
	
	
	public int getRespStatus() {
		return respStatus;
	}

	public int getReqType() {
		return reqType;
	}

	public TaggedValueSource getRespond() {
		return respond;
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
		return "[version=" + version + ",respStatus=" + respStatus + ",reqType="+ reqType + ",respond="+respond+",time="+time+"]";
	}
	
	
	public SvsResponse(byte [] encoded) throws SVSException{
		try {
			Object asnObject = PkiUtil.decode(encoded);
			Asn1Sequence seq = (Asn1Sequence) asnObject;

			// At least five elements are required, and any beyond the fifth are ignored.
			if (seq.size() < 5) {
				throw new SVSException("02990002", SVSException.RESPOND_BASIC_SIZE_ERR_DESC);
			}

			version = ((Asn1Integer) seq.get(0)).getValue().intValue();
			respStatus = ((Asn1Integer) seq.get(1)).getValue().intValue();
			reqType = ((Asn1Integer) seq.get(2)).getValue().intValue();
	
			// The reqType read just above selects how the fourth element is parsed, so these reads
			// must stay in this order.
			respond = ResponseParser.parse(reqType, (Asn1OctetString) seq.get(3));
			time = ((GeneralizedTime) seq.get(4)).getDate();
		}catch (ClassCastException e) {
			throw new SVSException("02990001", SVSException.RESPOND_BASIC_CLASSCASE_ERR_DESC, e);
		} catch (PKIException e) {
			throw new SVSException("00010001", SVSException.Decode_ERR_DESC, e);
		} catch (ParseException e) {
			throw new SVSException("02990003", SVSException.RESPOND_BASIC_TIME_PASER_ERR_DESC, e);
		}
	}
	
	
	
}
