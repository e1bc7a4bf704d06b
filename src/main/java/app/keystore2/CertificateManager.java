/*
 * Declares the PIN authentication and certificate and key lookups that AbstractHandler forwards
 * to. Each handler call passes its arguments through unchanged.
 */
package app.keystore2;

import cert.CertEntry;
import cn.com.talvevo.mctk.common.exception.PNXClientException;

import java.util.List;

public interface CertificateManager {

    void authenticate(String pin) throws PNXClientException;

    CertEntry findCertificate(String certId) throws Exception;

    CertEntry findPrivateKey(String keyId) throws Exception;

    /**
     * queryEntry and queryKey both match on a certificate id plus a serial number.
     */
    CertEntry queryEntry(String certId, String serialNumber) throws Exception;

    List<CertEntry> listCertificates() throws Exception;

    CertEntry queryKey(String certId, String serialNumber)  throws Exception;
}
