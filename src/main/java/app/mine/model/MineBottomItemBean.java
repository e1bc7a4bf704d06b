/*
 * Mutable holder for one bottom-list item: a display name, a Drawable image and a flag for showing
 * a red point. The values come from the full constructor or the setters. toString prints the
 * Drawable through its own toString and labels the flag isShowRedPoint rather than showRedPoint.
 */
package app.mine.model;

import android.graphics.drawable.Drawable;

public class MineBottomItemBean {

    private String name;
    private Drawable imgResource;
    private boolean showRedPoint;

    /**
     * Leaves name and image null and the flag false until the setters are called.
     */
    public MineBottomItemBean() {}

    public MineBottomItemBean(String name, Drawable imgResource, boolean isShowRedPoint) {
        this.name = name;
        this.imgResource = imgResource;
        this.showRedPoint = isShowRedPoint;
    }

    public Drawable getImgResource() {
        return imgResource;
    }

    public void setImgResource(Drawable imgResource) {
        this.imgResource = imgResource;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    @Override
    public String toString() {
        return "MineBottomItemBean{" +
                "name='" + name + '\'' +
                ", imgResource=" + imgResource +
                ", isShowRedPoint=" + showRedPoint +
                '}';
    }
}
