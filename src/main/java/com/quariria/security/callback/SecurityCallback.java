/*
 * Callback contract that reports either success or a SecurityBaseException failure to the caller.
 */
package com.quariria.security.callback;

import com.quariria.security.exception.SecurityBaseException;

public interface SecurityCallback {

    void onSuccess();

    void onError(SecurityBaseException e);

}
