/*
 * Base for contexts that build a key store handler. initContext asks the ClientContext for its
 * device type, lets the subclass create a soft or hard handler, then gives that handler the type
 * and the client's key store config. The constructor runs this once and logs, rather than
 * rethrows, a PNXClientException, such as the one getDeviceType throws before any key store
 * exists.
 */
package cn.com.talvevo.mctk.common.init;

import app.keystore2.Handler2;
import app.keystore2.HandlerType;
import app.log4.MctkLog;
import cn.com.talvevo.mctk.common.exception.PNXClientException;

public abstract class BaseContext {

    public BaseContext(ClientContext context) {

        try {
            initContext(context);
        } catch (PNXClientException e) {
            e.printStackTrace();
            MctkLog.error("PnxBaseContext", "init", e);
        }
    }

    public final void initContext(ClientContext context) throws PNXClientException {
        Handler2 handler = null;
        if (HandlerType.SOFT == context.getDeviceType()) {
            handler = createSoftContext(context);
        } else if (HandlerType.HADR == context.getDeviceType()) {
            handler = createHardContext(context);
        }
        handler.setHandlerType(context.getDeviceType());
        handler.setKeyStore(context.getKeyStoreConfig());
    }

    public abstract Handler2 createHardContext(ClientContext clientContext);

    public abstract Handler2 createSoftContext(ClientContext clientContext);

    public abstract String getName();
}
