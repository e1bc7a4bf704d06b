/*
 * Stand-in for DialogX's MIUIStyle theme (its DialogXMIUIStyle artifact is not served): the app's
 * message dialogs drawn with the served MaterialStyle's layouts, animations and button order, and
 * the OK button filled, as the callers' white OK text needs. It is no MaterialStyle itself: DialogX
 * tints a MaterialStyle dialog's buttons with the dialog's background colour, which hid that fill.
 */
package com.kongzue.dialogx.style;

import com.kongzue.dialogx.interfaces.DialogXStyle;

public class MIUIStyle extends DialogXStyle {
    private final MaterialStyle material = new MaterialStyle();

    public static MIUIStyle style() {
        return new MIUIStyle();
    }

    @Override
    public int layout(boolean light) {
        return material.layout(light);
    }

    @Override
    public int enterAnimResId() {
        return material.enterAnimResId();
    }

    @Override
    public int exitAnimResId() {
        return material.exitAnimResId();
    }

    @Override
    public int[] verticalButtonOrder() {
        return material.verticalButtonOrder();
    }

    @Override
    public int[] horizontalButtonOrder() {
        return material.horizontalButtonOrder();
    }

    @Override
    public int splitWidthPx() {
        return material.splitWidthPx();
    }

    @Override
    public int splitColorRes(boolean light) {
        return material.splitColorRes(light);
    }

    @Override
    public BlurBackgroundSetting messageDialogBlurSettings() {
        return material.messageDialogBlurSettings();
    }

    @Override
    public VerticalButtonRes overrideVerticalButtonRes() {
        return material.overrideVerticalButtonRes();
    }

    @Override
    public HorizontalButtonRes overrideHorizontalButtonRes() {
        HorizontalButtonRes others = material.overrideHorizontalButtonRes();
        return new HorizontalButtonRes() {
            @Override
            public int overrideHorizontalOkButtonBackgroundRes(int visibleButtonCount, boolean light) {
                return com.galrato.ezoom.R.drawable.btn_blue_selector;
            }

            @Override
            public int overrideHorizontalCancelButtonBackgroundRes(int visibleButtonCount, boolean light) {
                return others.overrideHorizontalCancelButtonBackgroundRes(visibleButtonCount, light);
            }

            @Override
            public int overrideHorizontalOtherButtonBackgroundRes(int visibleButtonCount, boolean light) {
                return others.overrideHorizontalOtherButtonBackgroundRes(visibleButtonCount, light);
            }
        };
    }
}
