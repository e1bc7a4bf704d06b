/*
 * Declares accessors for label, key store, handler type and Context. KeyStoreHandler extends this,
 * and BaseHandler supplies everything except setKeyStore.
 */
package app.keystore2;

import android.content.Context;

import app.card.hard.BackendHandle;

/**
 * abstract handler interface
 */
public interface Handler2 {

    void setLabel(String label);

    void setKeyStore(BackendHandle keystoreHandle);

    Enum<HandlerType> getHandlerType();

    Context getContext();

    void setHandlerType(Enum<HandlerType> type);

    void setContext(Context context);
}
