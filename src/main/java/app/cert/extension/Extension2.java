/*
 * Contract for a certificate extension: its object id, critical flag and encoded value bytes.
 */
package app.cert.extension;

import cn.com.talvevo.ida.util.pki.PKIException;

public interface Extension2 {
	public boolean isCritical();

	public String getOid();

	public void setCritical(boolean isCritical);

	public byte[] toBytes() throws PKIException;
}
