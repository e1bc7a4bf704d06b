/*
 * Chain that hands license checking on to the next filter and returns its verdict.
 */
package app.license;

import cn.com.talvevo.mctk.lincense.exception.PNXLicException;

public interface FilterChain {

    boolean proceed() throws PNXLicException;
}
