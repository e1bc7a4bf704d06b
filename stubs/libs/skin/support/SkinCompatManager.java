/*
 * Stand-in for skin-support's manager (skin.support is not served): keeps the inflaters the app
 * adds, in order; there is one (default) skin, so no skin is ever loaded.
 */
package skin.support;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;

public class SkinCompatManager {
    private static volatile SkinCompatManager instance;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();

    public static SkinCompatManager init(Context context) {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    instance = new SkinCompatManager();
                }
            }
        }
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public List<SkinLayoutInflater> getInflaters() {
        return inflaters;
    }
}
