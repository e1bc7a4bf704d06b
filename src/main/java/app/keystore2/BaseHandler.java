/*
 * Holds the handler type, label and Android Context used by HardCardHandler and SoftHandler, whose
 * constructors set the type.
 */
package app.keystore2;

import android.content.Context;

public class BaseHandler {

     /**
      * A raw Enum that stays null until setHandlerType is called.
      */
     public Enum handlerType = null;
     public String label;
     public Context context;

    public void setLabel(String label) {
        this.label = label;
    }

    public Enum<HandlerType> getHandlerType() {
        return handlerType;
    }

    public Context getContext() {
        return context;
    }

    public void setHandlerType(Enum<HandlerType> type) {
        this.handlerType = type;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
