/*
 * License check that formats today as a yyyyMMdd number, compares it with the stored validity date
 * and throws PNXLicException when that date is missing or already passed.
 */
package app.license;

import android.text.TextUtils;

import app.license.service.LicenseProperties;
import app.license.service.LicenseUtil;
import app.log4.MctkLog;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @ClassName ExpiryDateCheck
 */
public class ExpiryDateCheck implements LicenseCheck {

    @Override
    public final void check() throws PNXLicException {
        String validDate = LicenseProperties.getValidDate();
        String currentDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (TextUtils.isEmpty(validDate)) {
            throw new PNXLicException("C0400020");
        }
        // Integer comparison works because yyyyMMdd grows with each later calendar day, so any day
        // after validDate is larger and fails, while validDate itself still passes; a non-numeric
        // stored date makes Integer.parseInt throw NumberFormatException.
        if (Integer.parseInt(currentDate) > Integer.parseInt(validDate)) {
            MctkLog.error(LicenseUtil.dataDirectory, "currentDate=>" +
                    currentDate + ",validDate=>" + validDate);
            throw new PNXLicException("C0400018");
        }
    }
}
