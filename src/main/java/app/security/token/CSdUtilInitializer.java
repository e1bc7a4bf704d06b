/*
 * Implements TokenInitializer by passing the app context to CSdUtil.Init; any Exception is printed
 * and turned into -1, otherwise init returns 0.
 */
package app.security.token;

import com.ftsafe.sdutil.CSdUtil;

import app.config2.AppContextHolder;

public class CSdUtilInitializer implements TokenInitializer {

    @Override
    public int init() {
        try {
            CSdUtil.Init(AppContextHolder.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }
}
