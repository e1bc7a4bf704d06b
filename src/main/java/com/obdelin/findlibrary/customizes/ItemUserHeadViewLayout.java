/*
 * Shows a post author's avatar, nickname, official-account badge and a follow/unfollow button.
 * Each constructor calls init, which inflates the layout, wires the throttled button clicks and
 * then runs initData. setUserData fills the views from a UserInfoBean, shows or hides the button
 * by comparing the bean's id with the signed-in user held by AppSpState, and picks the button
 * label from friendRelation. The label text set by setAttentionType is the only follow state kept,
 * and the click handler reads it back to choose a callback. The userIdStr saved by setUserData is
 * the id passed to that callback and to the avatar's user-detail route.
 */
package com.obdelin.findlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ItemUserHeadCallback;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.obdelin.findlibrary.R;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.find.UserInfoBean;

import java.util.concurrent.TimeUnit;

import app.image.glide.GlideImageLoader;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

/**
 * 动态内容-用户头像布局
 */
public class ItemUserHeadViewLayout extends FrameLayout implements View.OnClickListener {

    private Context context;
    /**
     * Set only by setUserData, so clicks before the first setUserData call pass null to the
     * callback and the router.
     */
    private String userIdStr;
    private UserInfoBean userInfo;
    private ImageView headImage;
    private TextView nameText;
    private FrameLayout attentionTypeView;
    private TextView attentionText;
    /**
     * May stay null; each call through it is guarded, so with no callback set a tap does nothing.
     */
    private ItemUserHeadCallback interfaceCallback;
    private TextView officialTypeText;

    /**
     * All three constructors end in init, so the child views exist before any public setter can
     * run.
     */
    public ItemUserHeadViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemUserHeadViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemUserHeadViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //初始化关注空间点击事件
    private void initAttentionClick() {
        //动态关注控件点击 过滤小于500ms的点击功能
        RxView.clicks(attentionTypeView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Before setAttentionType has run the label is blank and a tap is ignored;
                        // a label matching neither string resource is also ignored.
                        String attentionValue = attentionText.getText().toString();
                        if(StringUtils.isNotBlank(attentionValue)) {
                            // item_user_attention is shown while the user is followed, so a tap
                            // unfollows; item_user_followed is shown otherwise, so a tap follows.
                            if(StringUtils.equals(attentionValue, context.getResources().getString(R.string.item_user_attention))) {
                                //取消关注
                                if(interfaceCallback != null) interfaceCallback.onCancelAttention(userIdStr);

                            } else if(StringUtils.equals(attentionValue, context.getResources().getString(R.string.item_user_followed))) {
                                //关注用户
                                if(interfaceCallback != null) interfaceCallback.onAttentionClick(userIdStr);
                            }
                        }
                    }
                });
    }

    //初始化控件点击事件
    private void initViews() {
        // Passing this as root attaches the inflated layout to this FrameLayout and returns this,
        // so the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_post_user_head_view_layout, this);
        //标题头像
        View includeViewHead = view.findViewById(R.id.include_head);
        // The avatar sits inside the included head layout, so it is looked up through that include
        // rather than from the root.
        headImage = includeViewHead.findViewById(R.id.iv_user_head);
        //昵称
        nameText = view.findViewById(R.id.tv_user_name);
        //关注类型
        attentionTypeView = view.findViewById(R.id.fl_user_attention_type);
        //关注文本view
        attentionText = view.findViewById(R.id.tv_attention_view);
        //官方账户
        officialTypeText = view.findViewById(R.id.tv_official_type);

        // Only the avatar gets this listener; onClick still checks the id before routing.
        headImage.setOnClickListener(this);
    }

    /**
     * initViews must run before initAttentionClick, because RxView.clicks needs attentionTypeView
     * to be non-null.
     */
    private void init(Context context) {
        this.context = context;

        initViews();
        initAttentionClick();
        initData();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_user_head) {
            // Routes with type "user_info_data_type" and whatever userIdStr the last setUserData
            // stored.
            RouterBean router = new RouterBean();
            router.setRouterType("user_info_data_type");
            router.setUserIdStr(userIdStr);
            AppRouteNavigator.openUserDetail(router);
        }
    }

    /**
     * 设置关注类型
     * @param isAttentionType true 已关注 false 未关注
     */
    public void setAttentionType(boolean isAttentionType) {
        // true writes item_user_attention, which a click maps to onCancelAttention. false writes
        // item_user_followed, which a click maps to onAttentionClick.
        if(isAttentionType) {
            attentionTypeView.setBackgroundResource(R.drawable.shape_user_attention_view_bg);
            attentionText.setText(context.getResources().getString(R.string.item_user_attention));
            attentionText.setTextColor(context.getResources().getColor(R.color.color_EEC374));
        } else {
            attentionTypeView.setBackgroundResource(R.drawable.shape_user_followed_view_bg);
            attentionText.setText(context.getResources().getString(R.string.item_user_followed));
            attentionText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        }
    }

    /**
     * 设置关注空间显示隐藏型
     * @param visibleType
     */
    public void setAttentionVisibilityView(int visibleType) {
        // Takes View.VISIBLE, INVISIBLE or GONE as-is; setUserData may override it for the
        // signed-in user's own posts.
        attentionTypeView.setVisibility(visibleType);
    }

    /**
     * 设置关注回调接口
     * @param callback
     */
    public void setItemUserHeadInterface(ItemUserHeadCallback callback) {
        // Replaces any earlier callback; passing null stops follow and unfollow notifications.
        interfaceCallback = callback;
    }

    private void initData() {

    }

    /**
     * 设置用户数据
     * @param bean
     */
    public void setUserData(UserInfoBean bean) {
        // A null bean is ignored, so every view keeps what an earlier call set.
        if(bean != null) {
            userInfo = bean;
            userIdStr = bean.getUserIdStr();
            //昵称
           String name = bean.getNickname();
           // A blank nickname leaves the previous name text in place rather than clearing it.
           if(StringUtils.isNotBlank(name)) nameText.setText(name);
           //头像
           String headPath = bean.getPhoto();
            GlideImageLoader.loadCircleAvatar(context, headPath, headImage);

            //账户与动态账户一致 隐藏关注按钮
            UserInfoBean appUser = AppSpState.getInstance().getUserInfo();
            // Visibility changes only when a signed-in user exists and both ids are non-blank;
            // otherwise it keeps its earlier state.
            if(appUser != null) {
                String appUserId = appUser.getUserIdStr();
                if(StringUtils.isNotBlank(appUserId) && StringUtils.isNotBlank(userIdStr)) {
                    if(StringUtils.equals(appUserId, userIdStr)) {
                        attentionTypeView.setVisibility(GONE);
                    } else {
                        attentionTypeView.setVisibility(VISIBLE);
                    }
                }
            }

            // For example, friendRelation 2 takes the else branch, so setAttentionType(false)
            // shows item_user_followed and a tap then calls onAttentionClick.
            int friendRelation = bean.getFriendRelation();
            // Relations 1 and 3 (the user is followed) show item_user_attention. Every other
            // value, including 0, shows item_user_followed.
            if(friendRelation == 1 || friendRelation == 3) {
                setAttentionType(true);
            } else {
                setAttentionType(false);
            }

            //判断是否是官方账号
            int cusType = bean.getCustomerServiceType();
            // Any non-zero type, such as 2, shows the official badge; only 0 hides it.
            if(cusType == 0) {
                officialTypeText.setVisibility(GONE);
            } else {
                officialTypeText.setVisibility(VISIBLE); //显示官方账号
            }
        }
    }
}
