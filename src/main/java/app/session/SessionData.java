/*
 * A mutable holder that bundles a KeyObject, a Mechanism and a byte buffer behind getter and
 * setter pairs with no checks; each field is null until it is set.
 */
package app.session;

import crypto.api.KeyObject;
import crypto.api.Mechanism;

public class SessionData {

    /**
     * The stored array itself is returned, and setBuffer keeps the caller's array, so changes made
     * through either reference show up in both.
     */
    public byte[] getBuffer() {
        return buffer;
    }

    public Mechanism getHandler() {
        return handler;
    }

    public KeyObject getListener() {
        return listener;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public void setHandler(Mechanism handler) {
        this.handler = handler;
    }

    public void setListener(KeyObject listener) {
        this.listener = listener;
    }

    private KeyObject listener;
    private Mechanism handler;
    private byte[] buffer;

}
