/*
 * Stand-in for AutoSize (me.jessyan:autosize, JitPack only, which no registry here serves): the
 * screen-size adaptation settings the app makes at start. It keeps them; nothing on the host
 * reads them to rescale, so screens keep the densities Robolectric gives them.
 */
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();
    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
