/*
 * Builds the header tab bar for a fragment pager: it inflates a layout holding a MagicIndicator, a
 * title background, a tab row and a trailing "more" button, and recolours them for one of two
 * themes. bindNavigator must run first, because it creates the ColorTabIndicatorAdapter that
 * setMagicTitleText recolours; before that only the background and icon change. onPageTypeChanged
 * records the mode in tabType, and onFragmentSelected reads it back when the user returns to the
 * recommend tab. The pager's scroll, select and state events have to be forwarded through the
 * three pass-through methods to keep the indicator in step.
 */
package com.obdelin.findlibrary.customizes;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.tabs2.TabPositionState;
import app.tabs2.TabTitleBean;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.dialog.LoginPrompts;
import com.galrato.basemodule.utils.StatusBarLayoutHelper;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.ColorTabIndicatorAdapter;
import com.obdelin.findlibrary.fragment.RecommendFragment;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.apache.commons.lang3.StringUtils;

/**
 *   设置指示器
 */
public class ItemFindFragmentTabLayout extends FrameLayout {

	private Context context;
	/**
	 * Null until bindNavigator succeeds; setMagicTitleText skips recolouring while it is null.
	 */
	private ColorTabIndicatorAdapter adapter;
	private MagicIndicator magicIndicator;
	private LinearLayout titleBgView;
	private LinearLayout titleTabView;
	private ImageView endMoreIcon;
	private FrameLayout endMoreLayout;
	/**
	 * Only changed by onPageTypeChanged for a RecommendFragment, and kept across tab switches so
	 * that onFragmentSelected can restore the recommend page's theme.
	 */
	private int tabType = 1;		//tab类型   1 普通模式；  其他 推荐模式
	
	public ItemFindFragmentTabLayout(@NonNull Context context) {
		super(context);
		// Each constructor calls init, which must find the views before the listener and the
		// status bar margin can use them.
		init(context);
	}

	public ItemFindFragmentTabLayout(@NonNull Context context,
			@Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ItemFindFragmentTabLayout(@NonNull Context context,
			@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	private void init(Context context) {
		this.context = context;
		initViews();
		setClickListeners();
		setupTabView();
	}
	
	private void setClickListeners() {
		// The more button opens post publishing for a logged-in user and otherwise shows the login
		// prompt.
		endMoreLayout.setOnClickListener(v -> onMoreClick());
	}
	
	private void initViews() {
		View  rootView = LayoutInflater.from(context).inflate
				(R.layout.item_find_framnet_tab_layout, this);
		magicIndicator = rootView.findViewById(R.id.magic_find_main);
		titleBgView = rootView.findViewById(R.id.ll_title_bg_view);
		titleTabView = rootView.findViewById(R.id.ll_title_tab_view);
		endMoreIcon = rootView.findViewById(R.id.iv_end_more);
		endMoreLayout = rootView.findViewById(R.id.fl_end_more);
	}
	
	private void setupTabView() {
		// Pushes the tab row down by the status bar height so the tabs are not drawn under it.
		StatusBarLayoutHelper.setTopMarginForStatusBar(titleTabView);
	}
	
	private static void onMoreClick() {
		// Being logged in is judged only by a non-blank stored access token.
		if(StringUtils.isNotBlank(AppSpState.getInstance().getLoginAccessToken())){
			AppRouteNavigator.openPostPublish();
		}else{
			LoginPrompts.showLoginPrompt(true);
		}
	}
	
	
	/**
	 *  普通设置样式
	 * @return
	 */
	private TabPositionState getNormalStyle(){
		TabPositionState tabPositionState = new TabPositionState();
		tabPositionState.setPageStart(Color.parseColor("#020C23"));//未选中颜色
		tabPositionState.setPageEnd(Color.parseColor("#2878B9"));//选中颜色
		tabPositionState.setCurrentIndex(Color.parseColor("#2878B9"));//底部指示器
		return tabPositionState;
	}
	
	/**
	 * 推荐页设置样式
	 * @return
	 */
	private TabPositionState getRecommendStyle(){
		TabPositionState tabPositionState = new TabPositionState();
		tabPositionState.setPageEnd(Color.WHITE);//选中颜色
		tabPositionState.setPageStart(Color.WHITE);//未选中颜色
		tabPositionState.setCurrentIndex(Color.WHITE);//底部指示器
		return tabPositionState;
	}

	/**
	 * 切换模式
	 * @param tabType
	 * @param bean
	 */
	public void onPageTypeChanged(int tabType ,TabTitleBean bean) {
		// A null bean is ignored, and the stored tabType then stays unchanged.
		if(bean == null){
			return;
		}
		Fragment fragment = bean.getFragment();
		if(fragment != null){
			// Only a RecommendFragment page changes the mode; for any other fragment both tabType
			// and the theme are left as they are.
			if(fragment instanceof RecommendFragment){
				//当前是推荐页面
				this.tabType = tabType;
				if (tabType == 1) {
					applyNormalTheme();
				} else {
					applyRecommendTheme();
				}
			}
		}
	}
	
	/**
	 * 切换tab
	 * @param bean
	 */
	public void onFragmentSelected(TabTitleBean bean) {
		// A null bean leaves the current theme in place.
		if(bean != null){
			Fragment fragment = bean.getFragment();
			if(fragment instanceof RecommendFragment){
				if(tabType == 1){
					applyNormalTheme();
				}else{
					applyRecommendTheme();
				}
			}else{
				// Every page except the recommend one uses the normal theme, whatever tabType
				// holds.
				applyNormalTheme();
			}
		}
	}
	
	
	/**
	 *  应用普通UI
	 */
	public void applyNormalTheme(){
		titleBgView.setBackgroundColor(Color.WHITE);        //头部背景白色
		setMagicTitleText(getNormalStyle());
		// 右边显示更多
		endMoreIcon.setBackgroundResource(R.mipmap.icon_find_top_end_more);
	}
	
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	public void bindNavigator(List<TabTitleBean> list,ViewPager2 viewPager2) {
		// Returns early without a navigator when the list, pager or indicator is null, so the
		// adapter stays null and theme colours are not applied.
		if(list == null){
			return;
		}

		BaseApplication myApp = BaseApplication.getInstance();
		Context myContext = myApp.getApplicationContext();
		CommonNavigator commonNavigator = new CommonNavigator(myContext);
		if(viewPager2 == null || magicIndicator == null){
			return;
		}

		adapter = new ColorTabIndicatorAdapter(list,viewPager2);

		commonNavigator.setAdapter(adapter);
		// With adjust mode off, the tabs keep their own widths instead of splitting the bar width
		// evenly, and the row can scroll.
		commonNavigator.setAdjustMode(false);
		commonNavigator.setLeftPadding(20);
		commonNavigator.setRightPadding(10);

		magicIndicator.setNavigator(commonNavigator);
	}

	/**
	 *  应用推荐UI
	 */
	public void applyRecommendTheme(){
		titleBgView.setBackgroundColor(Color.TRANSPARENT);        //头部背景透明
		setMagicTitleText(getRecommendStyle());
		// 右边显示白色更多
		endMoreIcon.setBackgroundResource(R.mipmap.icon_find_top_end_withe_more);
	}
	
	/***
	 * 设置标题的颜色
	 * @param tabPositionState
	 */
	public void setMagicTitleText(TabPositionState tabPositionState){
		// Guards against theme calls made before bindNavigator has created the adapter.
		if(adapter != null){
			adapter.applyColorConfig(tabPositionState);
		}
	}
	
	/**
	 * Forwarded from the pager's scroll state callback; magicIndicator must already be inflated.
	 */
	public void setOnPageScrollStateChanged(int state) {
		magicIndicator.onPageScrollStateChanged(state);
	}

	public void setOnPageSelected(int position) {
		magicIndicator.onPageSelected(position);
	}

}
