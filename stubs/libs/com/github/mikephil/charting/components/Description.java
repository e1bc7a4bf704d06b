/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served), written from
 * this app's calls: the description text (not drawn by this stand-in).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
