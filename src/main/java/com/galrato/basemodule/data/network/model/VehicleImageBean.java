/*
 * Describes one vehicle image by id, URL, series and an integer placement, plus four flags for the
 * left and right, front and rear doors. Every value is stored as set with no validation. The door
 * flags default to false and imgPlace to 0 when never set.
 */
package com.galrato.basemodule.data.network.model;

public class VehicleImageBean {
    private String id;
    /**
     * imgPlace is an int with no range enforced here, so any value, negative ones included, passes
     * through setImgPlace unchanged.
     */
    private int imgPlace;
    private String imgUrl;
    private boolean leftFrontDoor;
    private boolean leftRearDoor;
    private boolean rightFrontDoor;
    private boolean rightRearDoor;
    private String series;

    public String getId() {
        return id;
    }

    public int getImgPlace() {
        return imgPlace;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSeries() {
        return series;
    }

    public boolean isLeftFrontDoor() {
        return leftFrontDoor;
    }

    public boolean isLeftRearDoor() {
        return leftRearDoor;
    }

    public boolean isRightFrontDoor() {
        return rightFrontDoor;
    }

    public boolean isRightRearDoor() {
        return rightRearDoor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgPlace(int imgPlace) {
        this.imgPlace = imgPlace;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLeftFrontDoor(boolean leftFrontDoor) {
        this.leftFrontDoor = leftFrontDoor;
    }

    public void setLeftRearDoor(boolean leftRearDoor) {
        this.leftRearDoor = leftRearDoor;
    }

    public void setRightFrontDoor(boolean rightFrontDoor) {
        this.rightFrontDoor = rightFrontDoor;
    }

    public void setRightRearDoor(boolean rightRearDoor) {
        this.rightRearDoor = rightRearDoor;
    }

    public void setSeries(String series) {
        this.series = series;
    }
}
