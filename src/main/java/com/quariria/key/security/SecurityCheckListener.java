package com.quariria.key.security;

/**
 * Security check related callback
 */
public interface SecurityCheckListener {
    void onSuccess();
    /**
     * The code matches the risk codes that SecurityMessages turns into text.
     */
    void onFailure(int resultCode);
}
