package app.callback;

/**
 * A listener that receives its event as plain arguments; each subclass unpacks them into its own
 * typed method.
 */
public abstract class BaseCallback {
    public abstract void dispatch(Object... args);
}
