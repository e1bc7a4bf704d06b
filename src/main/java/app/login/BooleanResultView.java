/*
 * Receives the outcome of each password-reset step as a boolean inside the base network response,
 * one callback per step.
 */
package app.login;

import com.belsaren.bean.base.BaseNetResponse;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The steps of a password reset (PasswordResetPresenter).
 */
public interface BooleanResultView extends BaseUiInterface {
    void onVerifyResult(BaseNetResponse<Boolean> response);

    void onOperationResult(BaseNetResponse<Boolean> response);

    void onUpdateResult(BaseNetResponse<Boolean> response);
}
