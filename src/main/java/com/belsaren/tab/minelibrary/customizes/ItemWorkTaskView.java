/*
 * Renders one task record into an inflated row and handles two taps on it. Every constructor runs
 * init, which inflates the layout, creates a bottom popup that reports picks back to this view,
 * and then binds throttled click streams to the call area and the state text. The tap handlers
 * read taskBean, mobile and attachments, and only setData fills those fields. Tapping the call
 * area opens the popup with the mobile number and a call label, and picking that label dials the
 * number. Tapping the state text passes the bound bean to the listener given through
 * setItemWorkInterface.
 */
package com.belsaren.tab.minelibrary.customizes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow;
import com.galrato.basemodule.utils.ImagePreviewHelper;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

/**
 * Acts as its own popup item listener, so every popup pick arrives in onPopItemSelected.
 */
public class ItemWorkTaskView extends FrameLayout implements BaseBottomSelectPopWindow.PopItemListener {

    private Context                           context;
    private LinearLayout                      mainLayout;
    private TextView                          busOppIdView;
    private TextView                          nicknameView;
    private ImageView                         sexView;
    private LinearLayout                      callLayout;
    private TextView                          stateView;
    private TextView                          lastFollowerView;
    private TextView                          lastTimeView;
    private TextView                          lastFollowNoteView;
    private TextView                          nextFollowTimeView;
    private TextView                          nextFollowNoteView;
    private TextView                          testTimeView;
    private LinearLayout                      nextFollowTimeLayout;
    private LinearLayout                      nextTimeLayout;
    private LinearLayout                      testDriveTimeLayout;
    private LinearLayout                      centreLayout;
    private LinearLayout                      startMainLayout;
    /**
     * The last non-null bean passed to setData. It stays null until then, so the state tap is
     * ignored before any data is bound.
     */
    private TodaySTaskBean                    taskBean;
    private BaseBottomSelectPopWindow         popWindow;
    /**
     * Copied from the bean in setData. The popup list and the dial step read it at tap time, so
     * they always use the most recently bound number.
     */
    private String                            mobile;
    private OnTaskStateClickListener          listener;
    /**
     * A field rather than a local so the preview span reads it when clicked. A later setData
     * therefore changes which list that span opens.
     */
    private List<String>                      attachments;

    /**
     * Receives the bound bean when the state text is tapped. It is only called when both the
     * listener and the bean are non-null.
     */
    public interface OnTaskStateClickListener {
        void onTaskStateClick(TodaySTaskBean taskBean);
    }

    public ItemWorkTaskView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemWorkTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemWorkTaskView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: bindClickListeners subscribes to callLayout and stateView, which stay null
     * until initViews has run.
     */
    private void init(Context context) {
        this.context = context;

        initViews();

        initPopWindow();

        bindClickListeners();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated children directly into this FrameLayout,
        // so findViewById searches this view's own tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_work_task_view_layout, this);
        mainLayout = rootView.findViewById(R.id.ll_view_main);
        nicknameView = rootView.findViewById(R.id.tv_nickname);
        sexView = rootView.findViewById(R.id.iv_sex);
        callLayout = rootView.findViewById(R.id.ll_call);
        stateView = rootView.findViewById(R.id.tv_state);
        lastFollowerView = rootView.findViewById(R.id.tv_lastFollowerName);
        lastTimeView = rootView.findViewById(R.id.tv_lastTime);
        lastFollowNoteView = rootView.findViewById(R.id.tv_lastFollowNote);
        nextFollowTimeView = rootView.findViewById(R.id.tv_nextFollowTime);
        nextFollowNoteView = rootView.findViewById(R.id.tv_nextFollowNote);
        testTimeView = rootView.findViewById(R.id.tv_testTime);
        nextFollowTimeLayout = rootView.findViewById(R.id.ll_next_follow_up_time);
        nextTimeLayout = rootView.findViewById(R.id.ll_next_time_main);
        testDriveTimeLayout = rootView.findViewById(R.id.ll_test_drive_time_main);
        centreLayout = rootView.findViewById(R.id.ll_centre_view);
        startMainLayout = rootView.findViewById(R.id.ll_start_main_view);
        busOppIdView = rootView.findViewById(R.id.tv_bus_opp_id);
    }

    private void initPopWindow() {
        // One popup per row, reused on every call tap; its items are replaced each time it opens.
        popWindow = new BaseBottomSelectPopWindow(context);
        popWindow.setPopItemListener(this);
    }

    private void bindClickListeners() {
        // throttleFirst passes the first click and drops any others within the next 500 ms, so a
        // quick double tap opens the popup only once.
        RxView.clicks(callLayout)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The list is rebuilt on each tap so it shows the current mobile. Position
                        // 0 is the number itself and position 1 is the label that
                        // onPopItemSelected matches.
                        List<String> items = new ArrayList<>();
                        items.add(mobile);
                        items.add("呼叫");
                        popWindow.setItems(items);
                        popWindow.showAtBottom(mainLayout);
                    }
                });

        RxView.clicks(stateView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null && taskBean != null) {
                            listener.onTaskStateClick(taskBean);
                        }
                    }
                });
    }

    /**
     * Only the label item added as the second entry leads to a dial; picking the number entry or a
     * blank item does nothing. A blank mobile is skipped again here even though callLayout is
     * hidden in that case.
     */
    @Override
    public void onPopItemSelected(int position, String item, String tag) {
        if (StringUtils.isNotBlank(item)) {
            if (StringUtils.equals(item, "呼叫")) {
                if (StringUtils.isNotBlank(mobile)) {
                    PhoneUtils.dial(mobile);
                }
            }
        }
    }

    /**
     * A null bean returns without touching any view or field. Most fields below only overwrite a
     * view when the value is present, so an absent value leaves that view's earlier text in place.
     */
    public void setData(TodaySTaskBean taskBean) {
        if (taskBean != null) {
            this.taskBean = taskBean;

            Integer opptyId = taskBean.getOpptyId();
            String busOppText = String.format(context.getResources().getString(R.string.html_work_bus_opp_id_text),
                    opptyId);
            // The formatted text is set only when non-blank. The id itself is passed to the format
            // string as an Integer object.
            if (StringUtils.isNotBlank(busOppText)) {
                busOppIdView.setText(busOppText);
            }

            String userName = taskBean.getUserName();
            if (StringUtils.isNotBlank(userName)) {
                nicknameView.setText(userName);
            }

            // Visibility is reset to VISIBLE first so a row that hid the icon earlier shows it
            // again. Codes 1 and 2 load their icons through Glide, and any other code, such as 0,
            // hides the icon.
            int sex = taskBean.getSex();
            sexView.setVisibility(View.VISIBLE);
            if (sex == 1) {// 男
                Glide.with(context).load(R.mipmap.icon_work_user_boy).into(sexView);
            } else if (sex == 2) {// 女
                Glide.with(context).load(R.mipmap.icon_work_user_girl).into(sexView);
            } else {
                sexView.setVisibility(View.GONE);
            }

            mobile = taskBean.getMobile();
            // The call area is shown only for a non-blank number, so the call popup can only be
            // opened for such a row.
            if (StringUtils.isNotBlank(mobile)) {
                callLayout.setVisibility(View.VISIBLE);
            } else {
                callLayout.setVisibility(View.GONE);
            }

            String followStatusStr = taskBean.getFollowStatusStr();
            if (StringUtils.isNotBlank(followStatusStr)) {
                stateView.setText(followStatusStr);
            }

            // A blank follower still fills the row, using "--" as the format argument, so this
            // line never keeps text from an earlier bean.
            String followUserStr = taskBean.getFollowUserStr();
            if (StringUtils.isNotBlank(followUserStr)) {
                String followUserText = String.format(context.getResources().getString(R.string.html_work_last_follow_up_person),
                        followUserStr);
                lastFollowerView.setText(followUserText);
            } else {
                String followUserText = String.format(context.getResources().getString(R.string.html_work_last_follow_up_person),
                        "--");
                lastFollowerView.setText(followUserText);
            }

            // The time view is hidden when the timestamp is null or formats to a blank string.
            // Otherwise it shows the time in the yyyy-MM-dd HH:mm pattern.
            Long latestFollowTime = taskBean.getLatestFollowTime();
            if (latestFollowTime != null) {
                String lastTimeText = TimeUtils.millis2String(latestFollowTime, "yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(lastTimeText)) {
                    lastTimeView.setVisibility(View.VISIBLE);
                    lastTimeView.setText(lastTimeText);
                } else {
                    lastTimeView.setVisibility(View.GONE);
                }
            } else {
                lastTimeView.setVisibility(View.GONE);
            }

            String followContent = taskBean.getFollowContent();
            attachments = taskBean.getAttachments();
            // Made visible up front; only the branch with neither content nor attachments hides it
            // again.
            lastFollowNoteView.setVisibility(View.VISIBLE);
            // Opens the image preview on the current top activity, starting at image 0 of the
            // attachments field. The preview is skipped if there is no top activity.
            ClickableSpan viewSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null) {
                        ImagePreviewHelper imagePreviewHelper = ImagePreviewHelper.getInstance();
                        imagePreviewHelper.previewImages(topActivity, attachments, 0);
                    }
                }

                // Draws the link text in a fixed blue with no shadow and no underline, instead of
                // the default link look.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF2878B9"));
                    ds.clearShadowLayer();
                    ds.setUnderlineText(false);
                }
            };
            String viewText = " 查看图片 ";
            // Four cases. With content and attachments, the formatted content is followed by the
            // clickable label. With content only, the text is plain. With attachments only, the
            // clickable label stands alone. With neither, the view is hidden.
            if (StringUtils.isNotBlank(followContent)) {
                String followContentText = String.format(context.getResources().getString(R.string.html_work_last_follow_up_content),
                        followContent);
                if (attachments != null && attachments.size() > 0) {
                    // SpanUtils builds the text, applies the click span only to the last appended
                    // piece (the label), and writes the result into the view when create() is
                    // called.
                    SpanUtils.with(lastFollowNoteView)
                            .append(followContentText)
                            .append(viewText)
                            .setClickSpan(viewSpan)
                            .setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            .create();
                } else {
                    lastFollowNoteView.setText(followContentText);
                }
            } else {
                if (attachments != null && attachments.size() > 0) {
                    SpanUtils.with(lastFollowNoteView)
                            .append(viewText)
                            .setClickSpan(viewSpan)
                            .setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            .create();
                } else {
                    lastFollowNoteView.setVisibility(View.GONE);
                }
            }

            // The inner row follows only the timestamp being null or not. A non-null time that
            // formats to blank leaves the row shown with its earlier text.
            Long nextFollowTime = taskBean.getNextFollowTime();
            if (nextFollowTime != null) {
                nextFollowTimeLayout.setVisibility(View.VISIBLE);
                String nextFollowTimeText = TimeUtils.millis2String(nextFollowTime,
                        "yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(nextFollowTimeText)) {
                    nextFollowTimeView.setText(nextFollowTimeText);
                }
            } else {
                nextFollowTimeLayout.setVisibility(View.GONE);
            }

            String nextStepContent = taskBean.getNextStepContent();
            if (StringUtils.isNotBlank(nextStepContent)) {
                String nextStepText = String.format(context.getResources().getString(R.string.html_work_next_follow_up_content),
                        nextStepContent);
                nextFollowNoteView.setVisibility(View.VISIBLE);
                nextFollowNoteView.setText(nextStepText);
            } else {
                nextFollowNoteView.setVisibility(View.GONE);
            }

            // The outer block hides only when both parts are empty. For example, a null time with
            // content "abc" keeps it visible, and a null time with blank content hides it.
            if (nextFollowTime == null && StringUtils.isBlank(nextStepContent)) {
                nextTimeLayout.setVisibility(View.GONE);
            } else {
                nextTimeLayout.setVisibility(View.VISIBLE);
            }

            // The outer layout follows the timestamp being null or not, while the inner time text
            // is also hidden if formatting yields a blank string.
            Long expectedTestDriveTime = taskBean.getExpectedTestDriveTime();
            if (expectedTestDriveTime != null) {
                testDriveTimeLayout.setVisibility(View.VISIBLE);
                String testDriveTimeText = TimeUtils.millis2String(expectedTestDriveTime,
                        "yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(testDriveTimeText)) {
                    testTimeView.setVisibility(VISIBLE);
                    testTimeView.setText(testDriveTimeText);
                } else {
                    testTimeView.setVisibility(GONE);
                }
            } else {
                testDriveTimeLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setItemWorkInterface(OnTaskStateClickListener itemWorkInterface) {
        this.listener = itemWorkInterface;
    }
}
