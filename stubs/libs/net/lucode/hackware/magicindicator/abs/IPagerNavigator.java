/*
 * Stand-in for MagicIndicator's navigator contract (MagicIndicator is not served): the view a
 * MagicIndicator shows, fed with the pager's events.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
