/*
 * Mutable carrier for a window command: the requester's customer id and token, the vehicle's VIN,
 * and one int per target, covering all windows together and each of the four windows. Getters and
 * setters only copy values in and out, and fields stay 0 or null until set.
 */
package com.galrato.library.netty.message;

/**
 * 车窗控制信息，包含全部/左前窗/左后窗/右前窗/右后窗。
 */
public class VehicleWindowControlMessage {
    /** 用户id */
    private int customerId;
    /** 用户凭证 */
    private String token;
    /** 车架号（vin码） */
    private String vin;
    /** 全部车窗 */
    private int allWindow;
    /** 左前窗 */
    private int leftFrontWindow;
    /** 左后窗 */
    private int leftRearWindow;
    /** 右前窗 */
    private int rightFrontWindow;
    /** 右后窗 */
    private int rightRearWindow;

    /**
     * The all-windows value is independent of the four per-window fields; setting it does not
     * change them.
     */
    public int getAllWindow() {
        return allWindow;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getLeftFrontWindow() {
        return leftFrontWindow;
    }

    public int getLeftRearWindow() {
        return leftRearWindow;
    }

    public int getRightFrontWindow() {
        return rightFrontWindow;
    }

    public int getRightRearWindow() {
        return rightRearWindow;
    }

    public String getToken() {
        return token;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Stored without validation; any int is accepted.
     */
    public void setAllWindow(int allWindow) {
        this.allWindow = allWindow;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setLeftFrontWindow(int leftFrontWindow) {
        this.leftFrontWindow = leftFrontWindow;
    }

    public void setLeftRearWindow(int leftRearWindow) {
        this.leftRearWindow = leftRearWindow;
    }

    public void setRightFrontWindow(int rightFrontWindow) {
        this.rightFrontWindow = rightFrontWindow;
    }

    public void setRightRearWindow(int rightRearWindow) {
        this.rightRearWindow = rightRearWindow;
    }

    /**
     * Holds the credential as given; the inherited Object toString prints no fields, so it does
     * not show the token.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
