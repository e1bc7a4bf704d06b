/*
 * Turns BaseCallback's varargs dispatch into a single typed boolean result.
 */
package app.gatt;

import app.callback.BaseCallback;

public abstract class BooleanCallback extends BaseCallback {

    @Override
    public void dispatch(Object... objects) {
        // objects[0] must be a non-null Boolean, otherwise the cast or the unboxing throws.
        onValue((Boolean) objects[0]);
    }

    public abstract void onValue(boolean isSuccess);
}
