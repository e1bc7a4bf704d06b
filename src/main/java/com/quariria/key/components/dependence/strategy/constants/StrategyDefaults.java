/*
 * Default switch, status-step and log-level values used by StrategyConfig's fields and by its
 * fallbacks when a stored value is absent.
 */
package com.quariria.key.components.dependence.strategy.constants;

public final class StrategyDefaults {
    public static int switchOn = 1;
    public static int switchOff = 0;

    public static int defaultBaseSwitch = 1;

    public static int defaultLogSwitch = 0;

    public static int defaultStatusSwitch = 1;
    public static int defaultStatusStep = 10;

    public static int defaultLogLevel = 3;
}
