/*
 * Holds a boxed Integer, an int and a String through plain accessors that contain no logic.
 */
package com.belsaren.bean.mine;

public class WorkFunctionBean {
    /**
     * Unlike functionIcon, this is a boxed Integer that can be null: assigning a null
     * getFunctionCode() to an int throws NullPointerException. Comparing two codes with ==
     * compares references, so use equals.
     */
    private  Integer functionCode;
    private int functionIcon;
    private String functionName;


    public Integer getFunctionCode() {
        return functionCode;
    }

    public int getFunctionIcon() {
        return functionIcon;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionCode(Integer functionCode) {
        this.functionCode = functionCode;
    }

    public void setFunctionIcon(int functionIcon) {
        this.functionIcon = functionIcon;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
