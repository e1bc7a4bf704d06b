/*
 * Stand-in for AutoSize's Subunits (see AutoSizeConfig): the sub-units it can adapt.
 */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
