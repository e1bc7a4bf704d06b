/*
 * Minimal view contract for showing a message, hiding a loading indicator and reporting a boolean
 * state.
 */
package app.contract;

public interface BaseView {
    void showMessage(String msg);

    void hideLoading();

    void updateState(boolean result,int youNeed);
}
