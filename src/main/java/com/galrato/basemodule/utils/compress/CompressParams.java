/*
 * Mutable holder for a file path plus an int width and height, filled either through the
 * three-argument constructor or through setters after the no-argument one.
 */
package com.galrato.basemodule.utils.compress;

public class CompressParams {

    private String path;
    private int width;
    private int height;

    public CompressParams(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public CompressParams() {

    }

    public int getHeight() {
        return height;
    }

    public String getPath () {
        // A null or never-set path comes back as an empty string, so callers never get null here;
        // unset width and height stay 0.
        return path == null?"":path;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
