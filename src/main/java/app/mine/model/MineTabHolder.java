/*
 * Pairs a tab title bean with the Fragment shown for that tab. There is no constructor, so both
 * fields stay null until their setters run.
 */
package app.mine.model;

import androidx.fragment.app.Fragment;

import com.belsaren.bean.base.BaseTabTitleBean;

public class MineTabHolder {

    private BaseTabTitleBean tabTitleBean;
    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public BaseTabTitleBean getTabTitleBean() {
        return tabTitleBean;
    }

    public void setTabTitleBean(BaseTabTitleBean tabTitleBean) {
        this.tabTitleBean = tabTitleBean;
    }
}
