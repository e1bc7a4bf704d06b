/*
 * Builds a QuaririaSecureKey for a VIN from local storage, or returns null. A stored key takes
 * priority over a stored certificate. A key supplies its stored start and end times, id and style.
 * Otherwise the certificate's validity dates and subject DN fill the result, with an empty key id.
 * Both paths require the SDK to be initialized and the current time to lie inside the validity
 * window.
 */
package com.quariria.key.business.key;

import android.text.TextUtils;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.bean.QuaririaSecureKey;
import com.quariria.key.cert.x509.bean.CertificateInfo;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class LocalKeyResolver {

    public QuaririaSecureKey resolveSecureKey(String vin) {
        if (!InitBusiness.isInitialized()) {
            return null;
        }
        if (TextUtils.isEmpty(vin)) {
            return null;
        }
        boolean keyExists = CsrManager.getInstance().hasKey(vin);
        boolean certExists = CsrManager.getInstance().hasCert(vin);
        if (!keyExists && !certExists) {
            // 无key
            return null;
        }

        // A stored key is used even when a certificate also exists.
        if (keyExists) {
            long startTime = CsrManager.getInstance().getStartTime(vin);
            long endTime = CsrManager.getInstance().getEndTime(vin);
            // A start or end time of 0 rejects the key.
            if (startTime == 0 || endTime == 0) {
                return null;
            }
            long now = System.currentTimeMillis();
            // The bounds are inclusive: now equal to startTime or endTime is accepted.
            if (now < startTime || now > endTime) {
                // 不在钥匙有效期内
                return null;
            }
            // 获取数字钥匙id
            String digitalKey =
                    CsrManager.getInstance().getKeyId(vin);
            if (TextUtils.isEmpty(digitalKey)) {
                return null;
            }
            int style = CsrManager.getInstance().getKeyStyle(vin);
            // A key with style 3 is never returned.
            if (3 == style) {
                return null;
            }
            QuaririaSecureKey secureKey = new QuaririaSecureKey();
            secureKey.setKeyId(digitalKey);
            secureKey.setStyle(style);
            // Both paths set status 4 on a key that passed every check.
            secureKey.setStatus(4);
            secureKey.setStartTimestamp(startTime);
            secureKey.setEndTimestamp(endTime);
            return secureKey;
        } else {//certExists
            // 获取证书
            CertificateInfo cert =
                    CsrManager.getInstance().getCertificate(vin);
            if (cert == null) {
                return null;
            }

            final String dateFormat = "MMM dd HH:mm:ss yyyy z";
            DateFormat dateFormat1 = new SimpleDateFormat(dateFormat, Locale.US);
            try {
                Date startDate = dateFormat1.parse(cert.validity.notBefore);
                Date endDate = dateFormat1.parse(cert.validity.notAfter);
                // The window check below is inclusive too: a start or end equal to now passes.
                Date now = new Date();

                //检查过期时间
                if (endDate.before(now) || startDate.after(now)) {
                    return null;
                }

                String roles = cert.subjectDn;
                boolean isFriend = roles.contains("CN=DIGK.FRND");
                QuaririaSecureKey secureKey = new QuaririaSecureKey();

                secureKey.setKeyId("");
                // Style is 2 for a subject DN containing CN=DIGK.FRND and 1 otherwise. The key id
                // stays empty because only a certificate is stored.
                secureKey.setStyle(isFriend ? 2 : 1);
                secureKey.setStatus(4);
                secureKey.setStartTimestamp(startDate.getTime());
                secureKey.setEndTimestamp(endDate.getTime());
                return secureKey;
            } catch (Exception e) {
                LogUtils.e(this,
                        "query local key with exception:" + e.toString());
                return null;
            }
        }
    }
}
