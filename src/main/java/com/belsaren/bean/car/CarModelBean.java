package com.belsaren.bean.car;

import java.util.List;

/**
 * The type Car model bean.
 */
public class CarModelBean {

    /**
     * Holds the style list of one car type; every field starts as null.
     */
    private List<CarModelStyleBean> carStyleList;
    /**
     * The id is a boxed Integer, yet the getter returns int and the setter takes int.
     */
    private Integer carTypeId;
    private String carTypeName;
    private String icon;

    /**
     * Gets car style list.
     *
     * @return the car style list
     */
    public List<CarModelStyleBean> getCarStyleList() {
        return this.carStyleList;
    }

    /**
     * Gets car type id.
     *
     * @return the car type id
     */
    public int getCarTypeId() {
        // This unboxes the field, so it throws NullPointerException when no id has been set.
        return this.carTypeId;
    }

    /**
     * Gets car type name.
     *
     * @return the car type name
     */
    public String getCarTypeName() {
        return this.carTypeName;
    }

    /**
     * Gets icon.
     *
     * @return the icon
     */
    public String getIcon() {
        return this.icon;
    }

    /**
     * Sets car style list.
     * @param carStyleList the car style list
     */
    public void setCarStyleList(List<CarModelStyleBean> carStyleList) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // here.
        this.carStyleList = carStyleList;
    }

    /**
     * Sets car type id.
     * @param carTypeId the car type id
     */
    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    /**
     * Sets car type name.
     * @param carTypeName the car type name
     */
    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    /**
     * Sets icon.
     * @param icon the icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }
}
