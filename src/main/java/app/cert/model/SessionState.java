/*
 * Holds a salt and a counter: the constructor fills an 8-byte salt from SecureRandom and starts
 * the counter at 1000, and setters may replace either.
 */
package app.cert.model;

import java.security.SecureRandom;

public class SessionState {

    private byte[] salt;

    private int counter;

    public SessionState() {
        salt = new byte[8];
        SecureRandom random = new SecureRandom();
        random.nextBytes(salt);
        counter = 1000;
    }

    public int getCounter() {
        return counter;
    }

    public byte[] getSalt() {
        return salt;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setSalt(byte[] salt) {
        this.salt = salt;
    }
}
