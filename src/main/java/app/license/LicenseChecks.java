/*
 * Builds the license checks from the stored date and signature: both present yields a signature
 * check followed by an expiry check, exactly one present is logged and throws, and neither present
 * returns null, which callers must handle.
 */
package app.license;

import android.text.TextUtils;

import app.license.service.LicenseProperties;
import app.license.service.LicenseUtil;
import app.log4.MctkLog;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName LicenseChecks
 * @description 先签名验证，再有效日期验证
 */
public class LicenseChecks {

    public static final List<LicenseCheck> createChecks() throws PNXLicException {
        String date = LicenseProperties.getValidDate();
        String signature = LicenseProperties.getSignature();
        if (!TextUtils.isEmpty(date) && TextUtils.isEmpty(signature)) {
            MctkLog.error(LicenseUtil.dataDirectory, "C0400019");
            throw new PNXLicException("C0400019");
        }
        if (TextUtils.isEmpty(date) && !TextUtils.isEmpty(signature)) {
            MctkLog.error(LicenseUtil.dataDirectory, "C0400020");
            throw new PNXLicException("C0400020");
        }
        if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(signature)) {
            List<LicenseCheck> checks = new ArrayList<>();
            // Signature check is added before the expiry check, matching the class description, so
            // a caller running the list in order verifies the date's signature before judging its
            // expiry.
            checks.add(new SignatureLicenseCheck());
            checks.add(new ExpiryDateCheck());
            return checks;
        }
        return null;
    }

}
