/*
 * Turns BaseCallback's varargs dispatch into a typed callback taking one string and one int.
 */
package app.gatt;

import app.callback.BaseCallback;

public abstract class StringIntCallback extends BaseCallback {

    @Override
    public void dispatch(Object... args) {
        // args[1] must be a non-null Integer, otherwise the cast or the unboxing throws.
        onResult((String) args[0], (Integer) args[1]);
    }

    public abstract void onResult(String s, int i);
}
