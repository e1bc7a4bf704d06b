/*
 * Filter for licenses whose type field is local: it parses the license data, reads the expiry time
 * in seconds, compares it with the current clock and continues the chain while the expiry is still
 * ahead; parse failures become PNXLicException.
 */
package app.license;

import app.license.service.LicenseProperties;
import app.license.service.LicenseUtil;
import app.log4.MctkLog;
import cn.com.talvevo.license.LicenseException;
import cn.com.talvevo.license.a_2;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;

public class LocalLicenseFilter implements LicenseFilter {

    @Override
    public boolean doFilter(FilterChain filterChain) throws PNXLicException {
        try {
            byte[] data = LicenseProperties.readLicenseData();
            a_2 lm = a_2.d(data);
            String type = lm.a("type");
            MctkLog.info(LicenseUtil.dataDirectory, "local=>" + type);
            // Type is matched ignoring case, so Local and LOCAL are treated the same.
            if (LOCAL_TYPE.equalsIgnoreCase(type)) {
                String time = lm.g();
                MctkLog.info(LicenseUtil.dataDirectory, "time=>" + time);
                // A time of the literal text null, in any case, skips the clock comparison and
                // continues the chain directly.
                if (!"null".equalsIgnoreCase(time)) {
                    // Stored time is in seconds; multiplying by 1000 matches
                    // System.currentTimeMillis, e.g. 5 becomes 5000.
                    long validtime = Long.parseLong(time) * 1000;
                    MctkLog.info(LicenseUtil.dataDirectory, "validTime=>" + validtime);
                    long nowtime = System.currentTimeMillis();
                    MctkLog.info(LicenseUtil.dataDirectory, "nowtime=>" + nowtime);
                    if (nowtime > validtime) {
                        MctkLog.error(LicenseUtil.dataDirectory, "nowtime>validtime");
                        return true;
                    }
                    return filterChain.proceed();
                }
                return filterChain.proceed();
            }
            return true;
        } catch (LicenseException e) {
            MctkLog.error(LicenseUtil.dataDirectory, "doFilter", e);
            throw new PNXLicException("C0400022", e.getMessage(), e);
        }
    }
}
