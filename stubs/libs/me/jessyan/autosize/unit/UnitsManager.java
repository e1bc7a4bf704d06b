/*
 * Stand-in for AutoSize's UnitsManager (see AutoSizeConfig): which units the adaptation covers.
 */
package me.jessyan.autosize.unit;

/**
 * Stores the flags only; AutoSize itself reads them when adapting.
 */
public class UnitsManager {
    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }
}
