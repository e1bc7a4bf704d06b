/*
 * Describes one tab by its title, its key, the Fragment it shows and a NoVehicleTabBean. There is
 * only the default constructor, so every field stays null until its setter is called.
 */
package app.charge;

import androidx.fragment.app.Fragment;

import com.belsaren.bean.base.NoVehicleTabBean;

public class VehicleTabItem {

    private String title; // 标题

    /**
     * Held directly, so the item keeps this Fragment instance referenced for as long as the item
     * is.
     */
    private Fragment fragment; // 自定义fragment

    private String tabKey; // tab键名

    private NoVehicleTabBean tabBean; // 未绑定tab Bean

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }


    public String getTabKey() {
        return tabKey;
    }

    public NoVehicleTabBean getTabBean() {
        return tabBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTabKey(String tabKey) {
        this.tabKey = tabKey;
    }

    public void setTabBean(NoVehicleTabBean tabBean) {
        this.tabBean = tabBean;
    }

}
