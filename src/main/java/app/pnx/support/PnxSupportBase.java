/*
 * Base for helpers around a request context: the error code is the context's text, and
 * getErrorDesc asks the subclass's getErrorInfo first, falling back to ErrorCode.getDec when that
 * returns null or empty.
 */
package app.pnx.support;

import android.content.Context;
import android.text.TextUtils;

import app.context.RequestContext;
import security.ErrorCode;

public abstract class PnxSupportBase<T extends RequestContext> {

    public String bind;
    public T pnxManager = null;
    public Context context;

    public PnxSupportBase(T pnxManager) {
        this.pnxManager = pnxManager;
    }

    public Context getContext() {
        return this.context;
    }

    public String getErrorCode() {
        return this.pnxManager.getText();
    }

    public String getErrorDesc() {
        String errorCode = this.getErrorCode();
        String errdesc = this.getErrorInfo(errorCode);
        if (TextUtils.isEmpty(errdesc)) {
            errdesc = ErrorCode.getDec(errorCode);
        }

        return errdesc;
    }

    public abstract String getErrorInfo(String errorCode);

    public void setContext(Context context) {
        this.context = context;
    }

    public void setbind(Context context, String bind) {
        // Passes both values to the request context and leaves this object's bind and context
        // fields unchanged.
        this.pnxManager.setContextAndLabel(context, bind);
    }
}
