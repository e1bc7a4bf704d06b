/*
 * Link in the license filter chain; LOCAL_TYPE is the license type value that local filtering
 * matches, ignoring case.
 */
package app.license;

import cn.com.talvevo.mctk.lincense.exception.PNXLicException;

public interface LicenseFilter {

    String LOCAL_TYPE = "local";

    boolean doFilter(FilterChain filterChain) throws PNXLicException;
}
