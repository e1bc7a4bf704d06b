package com.galrato.basemodule.utils;

/** LocationHelper2's location-switch checks under the name the Me-tab and service screens use. */
public class LocationUtils extends LocationHelper2 {
}
