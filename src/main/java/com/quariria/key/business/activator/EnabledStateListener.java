/*
 * Forwards the result of queryEnabledState to the enabled-state callback stored in the activator's
 * CallbackHolder. On success, isEnabled true is mapped to 0 and false to 1. On failure, the
 * exception is passed on unchanged.
 */
package com.quariria.key.business.activator;

import com.quariria.key.exception.QuaririaException;

final class EnabledStateListener extends ActivateSession.Callback {
    private VehicleActivator activator;

    public EnabledStateListener(VehicleActivator activator) {
        this.activator = activator;
    }

    @Override
    public void onEnabledStateResult(boolean success, boolean isEnabled, QuaririaException exception) {
        if (success) {
            VehicleActivator.getCallbackHolder(this.activator).getEnabledCallback().onSuccess(isEnabled ? 0 : 1);
        } else {
            VehicleActivator.getCallbackHolder(this.activator).getEnabledCallback().onError(exception);
        }
    }
}
