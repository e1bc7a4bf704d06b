package licensing;

import android.content.Context;

import app.license.LicenseCheck;
import app.license.LicenseChecks;
import app.log4.MctkLog;
import app.license.service.LicenseUtil;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;
import cn.com.talvevo.mctk.net.exception.NetException;

import java.util.List;

/**
 * The SDK's licence: the valid date and its signature that the app's mctk.properties carries
 * (LicenseChecks checks both). Without a licence every call refuses; no licence server is
 * reachable, so a registration is refused as well.
 */
public class LicenseClient {
    private static LicenseClient instance;
    private final Context context;

    private LicenseClient(Context context) {
        this.context = context;
    }

    public static synchronized LicenseClient getInstance(Context context) {
        if (instance == null || (context != null && instance.context != context)) {
            instance = new LicenseClient(context);
        }
        return instance;
    }

    /** Refuses with C0400013 when no licence is present, else runs its checks. */
    public void verify() throws PNXLicException, NetException {
        List<LicenseCheck> checks = LicenseChecks.createChecks();
        if (checks == null) {
            MctkLog.error(LicenseUtil.LOG_TAG, "no licence");
            throw new PNXLicException("C0400013");
        }
        for (LicenseCheck check : checks) {
            check.check();
        }
    }

    /** Registration needs the licence server, whose address this app does not hold. */
    public void register(String licenseCode, int licenseType) throws PNXLicException, NetException {
        throw new PNXLicException("C0400000");
    }
}
