/*
 * License filter that parses the license data and requires its product field to equal a fixed
 * product name before passing control down the chain; a name mismatch or a parse failure becomes a
 * PNXLicException.
 */
package app.license;

import app.license.service.LicenseProperties;
import app.license.service.LicenseUtil;
import app.log4.MctkLog;
import cn.com.talvevo.license.LicenseException;
import cn.com.talvevo.license.a_2;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;

public class JitLicenseFilter implements LicenseFilter {

    private final String productName;

    public JitLicenseFilter() {
        this.productName = "JIT MCTK";
    }

    /**
     * 校验license文件
     *
     * @param filterChain
     * @return
     * @throws PNXLicException
     */
    @Override
    public boolean doFilter(FilterChain filterChain) throws PNXLicException {
        byte[] data = LicenseProperties.readLicenseData();
        if (data == null) {
            MctkLog.error(LicenseUtil.dataDirectory, "lic文件不存在");
            return true;
        }
        try {
            a_2 lm = a_2.d(data);
            // The chain's verdict is returned as this filter's result, so later filters decide the
            // final value.
            if (productName.equals(lm.e())) {
                return filterChain.proceed();
            } else {
                throw new PNXLicException("C0400021");
            }
        } catch (LicenseException e) {
            MctkLog.error(LicenseUtil.dataDirectory, "doFilter", e);
            throw new PNXLicException("C0400022", e.getMessage(), e);
        }
    }
}
