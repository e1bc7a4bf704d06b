/*
 * Models one vehicle control button as a label, a drawable resource id and an on flag. The
 * two-argument constructor derives the icon from the label through updateIcon; the three-argument
 * one uses the icon it is given. applyMutualExclusion keeps three label pairs opposed. When one
 * member of a pair is turned on, the other is switched off in the supplied list. Labels are
 * matched as exact strings.
 */
package app.charge;

import com.belsaren.tab.carlibrary.R;

import java.util.List;

public class VehicleControlItem {

    /**
     * Must be non-null, because updateIcon and applyMutualExclusion call equals on it.
     */
    private String label; // 标签

    private int iconRes; // 图标资源

    private boolean on; // 是否开启

    public VehicleControlItem(String label, int iconRes, boolean on) {
        this.label = label;
        this.iconRes = iconRes;
        this.on = on;
    }

    /**
     * Picks the icon from an exact label match and ignores on, so "空调" always gets the closed
     * icon. An unlisted label leaves iconRes unchanged, which is 0 after the two-argument
     * constructor.
     */
    public void updateIcon() {
        if (label.equals("关窗")) {
            iconRes = R.mipmap.icon_window_close;
        } else if (label.equals("通风")) {
            iconRes = R.mipmap.icon_window_open;
        } else if (label.equals("解锁")) {
            iconRes = R.mipmap.icon_door_open;
        } else if (label.equals("上锁")) {
            iconRes = R.mipmap.icon_door_close;
        } else if (label.equals("开尾门")) {
            iconRes = R.mipmap.icon_enddoor_open;
        } else if (label.equals("关尾门")) {
            iconRes = R.mipmap.icon_enddoor_close;
        } else if (label.equals("开灯")) {
            iconRes = R.mipmap.icon_light_open;
        } else if (label.equals("关灯")) {
            iconRes = R.mipmap.icon_light_close;
        } else if (label.equals("鸣笛")) {
            iconRes = R.mipmap.icon_xunche_close;
        } else if (label.equals("空调")) {
            iconRes = R.mipmap.icon_air_close;
        } else if (label.equals("车门")) {
            iconRes = R.mipmap.icon_door_close;
        }
    }

    /**
     * Works only on its arguments and changes items in place, returning the same list. For
     * example, with switchChanged "上锁" and on, every "解锁" item is set off. switchChanged itself is
     * never changed, and turning a switch off changes nothing.
     */
    public List applyMutualExclusion(VehicleControlItem switchChanged, List<VehicleControlItem> items) {
        // 校验的控制按钮
        if (switchChanged.getLabel().equals("关窗") && switchChanged.isOn()) {
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).getLabel().equals("通风")) {
                    items.get(k).setOn(false);
                }
            }
        }
        if (switchChanged.getLabel().equals("通风") && switchChanged.isOn()) {
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).getLabel().equals("关窗")) {
                    items.get(k).setOn(false);
                }
            }
        }
        if (switchChanged.getLabel().equals("上锁") && switchChanged.isOn()) {
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).getLabel().equals("解锁")) {
                    items.get(k).setOn(false);
                }
            }
        }
        if (switchChanged.getLabel().equals("解锁") && switchChanged.isOn()) {
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).getLabel().equals("上锁")) {
                    items.get(k).setOn(false);
                }
            }
        }
        if (switchChanged.getLabel().equals("开灯") && switchChanged.isOn()) {
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).getLabel().equals("关灯")) {
                    items.get(k).setOn(false);
                }
            }
        }
        if (switchChanged.getLabel().equals("关灯") && switchChanged.isOn()) {
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).getLabel().equals("开灯")) {
                    items.get(k).setOn(false);
                }
            }
        }
        return items;
    }


    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isOn() {
        return on;
    }

    /**
     * Does not recompute iconRes; call updateIcon afterwards if the icon should follow the new
     * label.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public VehicleControlItem(String label, boolean on) {
        this.label = label;
        this.on = on;
        // Must come after the label assignment, since updateIcon reads the label.
        updateIcon();
    }
}
