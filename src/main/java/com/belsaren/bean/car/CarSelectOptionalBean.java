package com.belsaren.bean.car;

import java.util.List;
import java.util.Map;

/**
 * The type Car select optional bean.
 */
public class CarSelectOptionalBean {

    /**
     * Primitive ints start at 0, so an unset id reads as 0 and can never be null.
     */
    private int carStyleId;
    private int carTypeId;
    /**
     * Option lists are grouped by a string key. The map is stored by reference and is null until
     * set.
     */
    private Map<String, List<CarOptionalTypeBean>> projectMap;

    /**
     * Gets car style id.
     *
     * @return the car style id
     */
    public int getCarStyleId() {
        return this.carStyleId;
    }

    /**
     * Gets car type id.
     *
     * @return the car type id
     */
    public int getCarTypeId() {
        return this.carTypeId;
    }

    /**
     * Gets project map.
     *
     * @return the project map
     */
    public Map<String, List<CarOptionalTypeBean>> getProjectMap() {
        return this.projectMap;
    }

    /**
     * Sets car style id.
     * @param carStyleId the car style id
     */
    public void setCarStyleId(int carStyleId) {
        this.carStyleId = carStyleId;
    }

    /**
     * Sets car type id.
     * @param carTypeId the car type id
     */
    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    /**
     * Sets project map.
     * @param projectMap the project map
     */
    public void setProjectMap(Map<String, List<CarOptionalTypeBean>> projectMap) {
        this.projectMap = projectMap;
    }
}
