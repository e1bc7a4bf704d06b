/*
 * Stand-in for DialogX's MIUIStyle theme (its DialogXMIUIStyle artifact is not served): the same
 * dialogs in the served MaterialStyle's layouts.
 */
package com.kongzue.dialogx.style;

public class MIUIStyle extends MaterialStyle {

    public static MIUIStyle style() {
        return new MIUIStyle();
    }
}
