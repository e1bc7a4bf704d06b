/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): the audio key's error.
 */
package feitian.key.audio.sdk;

public class AudioKeyExcep extends Exception {
    public AudioKeyExcep(String message) {
        super(message);
    }
}
