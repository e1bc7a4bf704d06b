/*
 * Holds a background colour and an accent colour as ARGB ints, parsed from hex strings by
 * Color.parseColor when each instance is created and replaceable through the setters.
 */
package app.charge;

import android.graphics.Color;

public class ThemeColors {

    private int backgroundColor = Color.parseColor("#121624"); // 背景

    private int accentColor = Color.parseColor("#2878B9");

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

}
