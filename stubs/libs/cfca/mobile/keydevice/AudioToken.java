/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): the audio-jack token. No such device is attached here, so initialisation fails.
 */
package cfca.mobile.keydevice;

import android.content.Context;

import feitian.key.audio.sdk.AudioKeyExcep;

public class AudioToken {
    public static void initAudioToken(Context context) throws AudioKeyExcep {
        throw new AudioKeyExcep("no audio key device");
    }
}
