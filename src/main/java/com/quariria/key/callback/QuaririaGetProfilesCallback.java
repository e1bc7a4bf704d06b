package com.quariria.key.callback;

import com.quariria.key.exception.QuaririaException;

import java.util.Map;

public interface QuaririaGetProfilesCallback {
    /**
     * @param profiles the switch of each profile slot
     */
    void onSuccess(Map<Integer, Boolean> profiles);

    void onError(QuaririaException e);
}
