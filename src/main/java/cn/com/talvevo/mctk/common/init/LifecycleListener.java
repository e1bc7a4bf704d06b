/*
 * Start, stop and reset callbacks; ClientContext calls reset on registered listeners.
 */
package cn.com.talvevo.mctk.common.init;

public abstract interface LifecycleListener {
    public abstract void onStart();

    public abstract void onStop();

    public abstract void reset();
}
