/*
 * Verifies that the stored validity date was signed by the holder of an embedded public key, using
 * a crypto device session and detached SM3withSM2Encryption verification. Failing to open the
 * session, a verification error and a false verdict each become PNXLicException, the first with
 * its own code and the last two sharing one.
 */
package app.license;

import android.text.TextUtils;

import app.license.service.LicenseProperties;
import app.license.service.LicenseUtil;
import app.log4.MctkLog;
import cn.com.talvevo.ida.util.pki.PKIException;
import org.bouncycastle.util.encoders.Base64;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import crypto.api.PkiDevice;

/**
 * @ClassName SignatureLicenseCheck
 */
public class SignatureLicenseCheck implements LicenseCheck {

    /**
     * Key material kept as Base64 text and decoded into a KeyObject on each check.
     */
    private final String publicKey;

    public SignatureLicenseCheck() {
        // Base64 text that goes through Base64.decode to build the verification key.
        this.publicKey = "MFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAEG4e572sCmQPIyuOtXNmQeZQ+hQZDQA3XAuJGhbIgKa6E9XPo2uN/mYNHBZOon1Vt2HOXY4qGxvV6bf2bXTkmOw==";
    }

    /**
     * 校验时间和验签原文
     *
     * @throws PNXLicException
     */
    @Override
    public final void check() throws PNXLicException {
        String sign = LicenseProperties.getSignature();
        // An empty signature is rejected before any crypto device work.
        if (TextUtils.isEmpty(sign)) {
            throw new PNXLicException("C0400019");
        }
        CryptoDeviceManager manager = CryptoDeviceManager.getInstance();
        PkiDevice deviceSession;
        try {
            // Initialization must come before getSession for the same device name; any Throwable,
            // errors included, is logged and turned into a license exception.
            manager.initialize("JSOFT_LIB", null);
            deviceSession = manager.getSession("JSOFT_LIB");
        } catch (Throwable e) {
            MctkLog.error(LicenseUtil.dataDirectory, "verifySign", e);
            throw new PNXLicException("C0400006", e);
        }

        String date = LicenseProperties.getValidDate();
        KeyObject key = new KeyObject("RSA_Public", Base64.decode(publicKey));

        boolean ret;
        try {
            // Detached verification: the signed content is the date's bytes in the platform
            // default charset, and the signature is Base64-decoded from storage.
            ret = deviceSession.verifyDetached(new Mechanism("SM3withSM2Encryption"),
                    key, date.getBytes(), Base64.decode(sign));
        } catch (PKIException e) {
            MctkLog.error(LicenseUtil.dataDirectory, "check PKIException", e);
            throw new PNXLicException("C0400017", e);
        }
        // A verify call that returns false without throwing still fails the check with the same
        // code as a verification error.
        if (!ret) {
            throw new PNXLicException("C0400017");
        }
    }
}
