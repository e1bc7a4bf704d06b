/*
 * Holds a rectangle's edges and a from/to point pair in public fields; the getters derive size,
 * center and movement deltas each time they are called.
 */
package app.geometry;

public class ViewBounds {
  public int left;
  public int top;
  public int right;
  public int bottom;
  public int fromX;
  public int fromY;
  public int toX;
  public int toY;

  public int getDeltaY() {
    return toY - fromY;
  }

  public int getDeltaX() {
    return toX - fromX;
  }

  public int getHeight() {
    return bottom - top;
  }

  public int getCenterX() {
    // Integer halving truncates: left 10 and right 15 give a width of 5 and a center of 12.
    return left + (getWidth() / 2);
  }

  public int getCenterY() {
    return top + (getHeight() / 2);
  }

  public int getWidth() {
    return right - left;
  }

}
