/*
 * Lazily creates one process-wide SkinManager whose construction initialises SkinCompatManager and
 * adds a SkinConstraintLayoutInflater. init must run before getInstance, which otherwise returns
 * null. Later init calls ignore their context.
 */
package app.skin;

import android.content.Context;

import app.skin.inflater.SkinConstraintLayoutInflater;

import skin.support.SkinCompatManager;

public class SkinManager {

    /**
     * Declared volatile so that a thread seeing a non-null value in the unlocked check also sees a
     * fully built object.
     */
    private static volatile SkinManager instance;

    private SkinManager(Context context) {
        SkinCompatManager.init(context).addInflater(new SkinConstraintLayoutInflater());
    }

    public static SkinManager init(Context context) {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager(context);
                }
            }
        }
        return instance;
    }

    public static SkinManager getInstance() {
        return instance;
    }

}
