/*
 * Shows a lead's detail record in an inflated info layout. setData stores the bean and, for
 * non-null input, writes each non-blank text field to its view and formats the creation time
 * through CalendarUtils. It also maps the two replace and add-purchase flags to fixed labels and
 * looks up the actual-use text by index in ActualUseDictionary. Every constructor runs init, which
 * inflates the layout, finds the views, and then runs an empty listener hook.
 */
package com.belsaren.tab.minelibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.utils.CalendarUtils;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.tab.minelibrary.R;

import org.apache.commons.lang3.StringUtils;

import dictionary.ActualUseDictionary;

public class ItemWorkThreadInfoView extends FrameLayout {

    private Context               context;
    /**
     * The inflated root, kept so initViews can find the child views; it is assigned before
     * initViews runs.
     */
    private View                  rootView;
    private TextView              carTypeView;
    private TextView              followUpShopView;
    private TextView              followUpPeopleView;
    private TextView              creationTimeView;
    private TextView              notesView;
    private TextView              belongView;
    private TextView              behaviorView;
    private TextView              isChangeView;
    private TextView              isAddView;
    private TextView              actualUserView;
    private TextView              areaView;
    /**
     * Holds the last value given to setData, including null.
     */
    private WorkThreadDetailBean  detail;

    public ItemWorkThreadInfoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemWorkThreadInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemWorkThreadInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflateLayout();
        initListeners();
    }

    private void inflateLayout() {
        // The rootView field must be set before initViews, which reads it to find every child
        // view.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_work_thread_info_layout, this);
        initViews();
    }

    private void initViews() {
        carTypeView = rootView.findViewById(R.id.tv_cartype);
        followUpShopView = rootView.findViewById(R.id.tv_follow_up_shop);
        followUpPeopleView = rootView.findViewById(R.id.tv_follow_up_people);
        creationTimeView = rootView.findViewById(R.id.tv_creation_time);
        notesView = rootView.findViewById(R.id.tv_notes);
        belongView = rootView.findViewById(R.id.tv_belong);
        behaviorView = rootView.findViewById(R.id.tv_behavior);
        isChangeView = rootView.findViewById(R.id.tv_ischange);
        isAddView = rootView.findViewById(R.id.tv_isAdd);
        actualUserView = rootView.findViewById(R.id.tv_actual_user);
        areaView = rootView.findViewById(R.id.tv_area);
    }

    private void initListeners() {

    }

    /**
     * The bean is stored even when null, but views change only for non-null input. Blank strings
     * leave a view's earlier text in place.
     */
    public void setData(WorkThreadDetailBean workThreadDetailBean) {
        this.detail = workThreadDetailBean;
        if (workThreadDetailBean != null) {
            String carTypeName = workThreadDetailBean.getCarTypeName();
            if (StringUtils.isNotBlank(carTypeName)) {
                carTypeView.setText(carTypeName);
            }
            String followDealerName = workThreadDetailBean.getFollowDealerName();
            if (StringUtils.isNotBlank(followDealerName)) {
                followUpShopView.setText(followDealerName);
            }
            String followUserName = workThreadDetailBean.getFollowUserName();
            if (StringUtils.isNotBlank(followUserName)) {
                followUpPeopleView.setText(followUserName);
            }
            // The creation date is passed to the formatter without a null check here; a blank
            // result leaves the time view unchanged.
            String createTime = CalendarUtils.formatMillis(workThreadDetailBean.getCreateDate(), "yyyy-MM-dd HH:mm");
            if (StringUtils.isNotBlank(createTime)) {
                creationTimeView.setText(createTime);
            }
            String remarks = workThreadDetailBean.getRemarks();
            if (StringUtils.isNotBlank(remarks)) {
                notesView.setText(remarks);
            }
            String leadSource = workThreadDetailBean.getLeadSource();
            if (StringUtils.isNotBlank(leadSource)) {
                belongView.setText(leadSource);
            }
            String sourceActionName = workThreadDetailBean.getSourceActionName();
            if (StringUtils.isNotBlank(sourceActionName)) {
                behaviorView.setText(sourceActionName);
            }
            // Unlike the text fields, these two flags always overwrite their view: 0 gives the
            // first literal and any other value gives the second.
            int whetherReplace = workThreadDetailBean.getWhetherReplace();
            isChangeView.setText(whetherReplace == 0 ? "否" : "是");
            int whetherAddBuy = workThreadDetailBean.getWhetherAddBuy();
            isAddView.setText(whetherAddBuy == 0 ? "否" : "是");
            // The int acts as an index into the dictionary list. With a list of three names, a
            // value of 2 shows the third name. A negative value, or a value at or past the list
            // size, matches no index and leaves the view unchanged.
            int actualUseName = workThreadDetailBean.getActualUseName();
            for (int i = 0; i < ActualUseDictionary.getActualUseNames().size(); i ++) {
                if (actualUseName == i){
                    actualUserView.setText(ActualUseDictionary.getActualUseNames().get(i));
                }
            }
            String areaName = workThreadDetailBean.getAreaName();
            // Like the other text fields, a blank area name keeps whatever the view showed before.
            if (StringUtils.isNotBlank(areaName)){
                areaView.setText(areaName);
            }
        }
    }
}
