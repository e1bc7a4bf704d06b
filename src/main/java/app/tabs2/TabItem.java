/*
 * Pairs a tab's title bean with the fragment shown for that tab in a mutable holder; both fields
 * stay null until their setters run, and the getters return them unchecked.
 */
package app.tabs2;

import androidx.fragment.app.Fragment;

import com.belsaren.bean.base.BaseTabTitleBean;

public class TabItem {

    private BaseTabTitleBean titleBean;
    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    public BaseTabTitleBean getTitleBean() {
        return titleBean;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTitleBean(BaseTabTitleBean titleBean) {
        this.titleBean = titleBean;
    }


}
