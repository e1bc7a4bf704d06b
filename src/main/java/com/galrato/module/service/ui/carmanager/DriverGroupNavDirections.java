/*
 * Static factories for Navigation component directions that leave the driver group fragment. Each
 * returns an ActionOnlyNavDirections holding only an action id and no arguments, for use with
 * NavController.navigate.
 */
package com.galrato.module.service.ui.carmanager;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galrato.module.service.R;

public class DriverGroupNavDirections {
    /**
     * The private constructor keeps this a holder of static methods.
     */
    private DriverGroupNavDirections() {
    }

    @NonNull
    public static NavDirections toDriverGroupNewFragment() {
        return new ActionOnlyNavDirections(R.id.action_driverGroupFragment_to_driverGroupNewFragment);
    }

    @NonNull
    public static NavDirections toDriverGroupEditFragment() {
        return new ActionOnlyNavDirections(R.id.action_driverGroupFragment_to_driverGroupEditFragment);
    }

}
