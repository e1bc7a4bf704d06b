package app.license;

import cn.com.talvevo.mctk.lincense.exception.PNXLicException;

/**
 * all license checks need to implement this interface
 */
public interface LicenseCheck {

    /**
     * license check will invoke this method. If some info is not right,
     * this method will throw PNXLicException
     *
     * @throws PNXLicException
     */
    void check() throws PNXLicException;

}
