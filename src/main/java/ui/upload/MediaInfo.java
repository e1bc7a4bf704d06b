/*
 * Mutable holder for a media file's path, width and height, filled through the constructor or
 * setters.
 */
package ui.upload;

public class MediaInfo {
  private String path;
  private int width;
  private int height;

  public MediaInfo() {}

  public int getHeight() {
    return height;
  }

  public String getPath() {
    // Null is mapped to an empty string, so callers can use the path without a null check; width
    // and height simply default to 0 when unset.
    return path == null ? "" : path;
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

  public MediaInfo(String path, int width, int height) {
    this.path = path;
    this.width = width;
    this.height = height;
  }
}
