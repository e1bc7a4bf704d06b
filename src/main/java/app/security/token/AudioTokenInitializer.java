/*
 * Implements TokenInitializer by preparing AudioToken with the app context. init returns 0 on
 * success, or -1 after printing the stack trace when AudioKeyExcep is thrown.
 */
package app.security.token;

import cfca.mobile.keydevice.AudioToken;

import feitian.key.audio.sdk.AudioKeyExcep;

import app.config2.AppContextHolder;

public class AudioTokenInitializer implements TokenInitializer {

    @Override
    public int init() {
        try {
            AudioToken.initAudioToken(AppContextHolder.getContext());
        } catch (AudioKeyExcep e) {
            e.printStackTrace();
            return -1;
        }  //初始化音频Key适配环境
        return 0;
    }
}
