/*
 * Callback that delivers one result object, annotated as never null.
 */
package com.galrato.basemodule.base;

import javax.validation.constraints.NotNull;

public interface ResultCallback {
    void onResult(@NotNull Object result);
}
