package app.callback;

/** A listener the Bluetooth client calls with its event's values (see app.gatt). */
public abstract class BaseCallback {

    public abstract void dispatch(Object... args);
}
