/*
 * Declares a single callback that receives one incoming BaseMessage.
 */
package com.galrato.library.netty;

public interface MessageListener {
    void onMessage(BaseMessage baseMessage);
}
