/*
 * Gives app code one entry point for a vehicle's parking features. The constructor looks up the
 * ParkingBusiness for the vehicle's VIN, and each method forwards to that one instance. The
 * wrapper keeps no state of its own beyond that reference.
 */
package com.quariria.key.park;

import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.park.business.ParkingBusiness;
import com.quariria.key.park.business.ParkingBusinessManager;
import com.quariria.key.park.business.config.QuaririaParkConfig;
import com.quariria.key.park.listener.QuaririaParkListener;

public class QuaririaParkManager {

    private ParkingBusiness parkingBusiness;


    public QuaririaParkManager(QuaririaVehicleProperty quaririaVehicleProperty) {
        // Throws NullPointerException if quaririaVehicleProperty is null. The instance is resolved
        // by VIN through the shared manager.
        parkingBusiness = ParkingBusinessManager.getInstance().getParkingBusiness(quaririaVehicleProperty.getVin());
    }

    public void cancelPark() {
        parkingBusiness.externalCancelPark();
    }

    public void enableParkIn() {
        parkingBusiness.enableParkingIn();
    }

    public void parkOut() {
        parkingBusiness.parkingOut();
    }

    public QuaririaParkConfig queryVehicleParkConfig() {
        return parkingBusiness.queryVehicleConfig();
    }

    /**
     * Pass true on press and false on release; the first press of a session also sets the device
     * status to activated.
     */
    public void setEffectivelyTouching(boolean touching) {
        parkingBusiness.setEffectivelyTouching(touching);
    }

    public void setParkListener(QuaririaParkListener quaririaParkListener) {
        parkingBusiness.setParkListener(quaririaParkListener);
    }

    /**
     * Takes effect only while no direction has been chosen; later calls are logged and ignored.
     */
    public void setParkOutDirection(int direction) {
        parkingBusiness.setParkOutDirection(direction);
    }
}
