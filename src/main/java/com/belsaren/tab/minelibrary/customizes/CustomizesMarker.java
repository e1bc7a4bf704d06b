/*
 * Empty final class with no members, fields or behavior.
 */
package com.belsaren.tab.minelibrary.customizes;

public final class CustomizesMarker {
}
