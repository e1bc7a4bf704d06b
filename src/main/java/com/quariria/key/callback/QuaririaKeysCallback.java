package com.quariria.key.callback;

import com.quariria.key.business.bean.QuaririaSecureKey;
import com.quariria.key.exception.QuaririaException;

import java.util.List;

public interface QuaririaKeysCallback {
    /**
     * @param hasMore true when the server holds more pages than the one returned
     */
    void onSuccess(List<QuaririaSecureKey> keys, boolean hasMore);

    void onError(QuaririaException e);
}
