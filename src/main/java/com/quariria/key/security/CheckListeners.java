package com.quariria.key.security;

/**
 * The listener types of the environment checks: CheckListener is what the check tasks hand on to
 * each other (a pass or a risk code, the same as SecurityCheckListener's success and failure); the
 * command and activation paths name the checker's listener parameter as ICheckListener and
 * ResultListener.
 */
public final class CheckListeners {
    private CheckListeners() {
    }

    public interface CheckListener extends SecurityCheckListener {
        default void onPassed() {
            onSuccess();
        }

        default void onRisk(int resultCode) {
            onFailure(resultCode);
        }
    }

    public interface ICheckListener extends CheckListener {
    }

    public interface ResultListener extends CheckListener {
    }
}
