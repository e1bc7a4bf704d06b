/*
 * Renders one question-and-answer card and lets the user vote on it. bindData copies a FindQaBean
 * into the title, avatar and reply views, and sets the userFul/userLess icons from the bean's
 * operationStatus. A tap on either vote layout checks the login token, stores the intended code in
 * pendingOperation and hands it to QaOperationPresenter. The presenter answers through
 * onOperateResult, which commits that code into operationStatus and redraws the icons.
 * operationStatus and pendingOperation are the state shared by the click handlers and the
 * callback, and each bind resets them.
 */
package com.obdelin.findlibrary.customizes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import contract.QaOperationView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.dialog.LoginPrompts;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.presenter.QaOperationPresenter;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.FindQaBean;

import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述：问答列表的Item 视图
 */
public class ItemQaViewLayout extends FrameLayout implements QaOperationView {

    /**
     * Context passed to the constructor, used for inflation, Glide and image loading.
     */
    private Context context;

    private LinearLayout mainView;
    private ImageView avatarView;
    private TextView titleView;

    private RelativeLayout noQaLayout;
    private LinearLayout dataViewMain;
    private TextView qaNameView;

    private LinearLayout userFulLayout;
    private ImageView userFulIcon;
    private LinearLayout userLessLayout;
    private ImageView userLessIcon;

    private QaOperationPresenter presenter;

    /**
     * Ids of the bound question and its author. Click handlers and spans read them when they fire,
     * so they always reflect the latest bindData.
     */
    private Integer questionId;
    private String baseUserId;
    /**
     * Reply text built by setQaReplyContent; a blank value makes the card show noQaLayout instead
     * of the data view.
     */
    private String replyContent;

    /**
     * Vote state as shown: 0 selects the userFul icon, any other non-null value selects userLess,
     * and null selects neither.
     */
    private Integer operationStatus;
    /**
     * Code sent in a request that is not yet confirmed: 0 and 1 set a vote, while 2 and 3 clear
     * the vote set by 0 and 1 respectively. Null means there is nothing to apply.
     */
    private Integer pendingOperation;

    /**
     * All three constructors go through init, so the view works whether it is built in code or
     * inflated from XML.
     */
    public ItemQaViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemQaViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemQaViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Wires five click sources, each with throttleFirst. It passes the first click and drops
     * further clicks inside the window (500 ms for the text areas, 600 ms for the avatar, 800 ms
     * for the vote buttons), so a double tap opens one screen or sends one request.
     */
    private void initListeners() {
        RxView.clicks(mainView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // questionId is read at click time, so a recycled view opens the question
                        // bound most recently.
                        AppRouteNavigator.openQaDetail(questionId);
                    }
                });
        RxView.clicks(qaNameView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AppRouteNavigator.openQaDetail(questionId);
                    }
                });
        RxView.clicks(avatarView)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the author's profile with the "user_info_data_type" router type
                        // and baseUserId, the same routing the nickname spans use.
                        RouterBean bean = new RouterBean();
                        bean.setRouterType("user_info_data_type");
                        bean.setUserIdStr(baseUserId);
                        AppRouteNavigator.openUserDetail(bean);
                    }
                });

        RxView.clicks(userFulLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String loginAccessToken = AppSpState.getInstance().getLoginAccessToken();
                        // A blank token means nobody is logged in: show the prompt and send no
                        // request.
                        if (StringUtils.isBlank(loginAccessToken)) {
                            LoginPrompts.showLoginPrompt(true);
                        } else {
                            // Toggle: if the userFul vote is already active (status 0), send 2 to
                            // clear it; otherwise send 0 to set it, which also covers switching
                            // from a userLess vote. pendingOperation is set before the request so
                            // onOperateResult knows which state to apply.
                            if (operationStatus != null && operationStatus == 0) {
                                pendingOperation = 2;
                                presenter.operateQa(questionId, 2);
                            } else {
                                pendingOperation = 0;
                                presenter.operateQa(questionId, 0);
                            }
                        }
                    }
                });
        RxView.clicks(userLessLayout)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String loginAccessToken = AppSpState.getInstance().getLoginAccessToken();
                        if (StringUtils.isBlank(loginAccessToken)) {
                            LoginPrompts.showLoginPrompt(true);
                        } else {
                            // Mirror of the userFul handler: status 1 sends 3 to clear the vote,
                            // and anything else (null or 0) sends 1.
                            if (operationStatus != null && operationStatus == 1) {
                                pendingOperation = 3;
                                presenter.operateQa(questionId, 3);
                            } else {
                                pendingOperation = 1;
                                presenter.operateQa(questionId, 1);
                            }
                        }
                    }
                });
    }

    private void initViews() {
        // Inflates with this as the root, so the layout's views become children of this
        // FrameLayout; every later method assumes these fields are set.
        View view = LayoutInflater.from(context).inflate(R.layout.item_qa_view_layout, this);

        mainView = view.findViewById(R.id.ll_item_main_view);

        avatarView = view.findViewById(R.id.iv_user_avatar);
        titleView = view.findViewById(R.id.tv_qa_title_view);

        noQaLayout = view.findViewById(R.id.rl_no_qa_date);
        dataViewMain = view.findViewById(R.id.ll_data_view_main);
        qaNameView = view.findViewById(R.id.tv_qa_name_content);

        userFulLayout = view.findViewById(R.id.ll_user_ful_view);
        userFulIcon = view.findViewById(R.id.iv_user_ful);
        userLessLayout = view.findViewById(R.id.ll_user_less_view);
        userLessIcon = view.findViewById(R.id.iv_user_less);
    }

    private void initPresenter() {
        // The presenter holds this view and reports back through onOperateResult. The data view is
        // then forced visible and the empty placeholder hidden until setQaReplyContent decides
        // otherwise.
        presenter = new QaOperationPresenter(this);
        dataViewMain.setVisibility(View.VISIBLE);
        noQaLayout.setVisibility(View.GONE);
    }

    /**
     * Order matters: views are looked up before initPresenter touches them, and listeners come
     * last because RxView.clicks needs non-null views.
     */
    private void init(Context context) {
        this.context = context;
        initViews();
        initPresenter();
        initListeners();
    }

    /**
     * Builds text made of a leading space and the user name, with a ClickableSpan that opens the
     * author's profile. The space reserves character 0. When the Glide load finishes, a 17 dp
     * circle-cropped avatar bitmap is placed over that space as an ImageSpan, so the image appears
     * asynchronously.
     */
    private void setUserAvatarSpan(String thumbAvatarUrl, String userName) {
        SpannableString spannableText;
        if (StringUtils.isNotBlank(userName)) {
            spannableText = new SpannableString(" " + userName);
        } else {
            spannableText = new SpannableString(" ");
        }
        ClickableSpan clickableAvatarSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterBean bean = new RouterBean();
                bean.setRouterType("user_info_data_type");
                bean.setUserIdStr(baseUserId);
                AppRouteNavigator.openUserDetail(bean);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF2878B9"));
                ds.clearShadowLayer();
                ds.setUnderlineText(false);
            }
        };
        Glide.with(context).asBitmap()
                .load(thumbAvatarUrl)
                .placeholder(R.mipmap.icon_default_avatar)
                .override(SizeUtils.dp2px(17), SizeUtils.dp2px(17))
                .circleCrop()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ImageSpan avatarSpan = new ImageSpan(context, resource, ImageSpan.ALIGN_CENTER);
                        // The span covers range 0 to 1, which is exactly the reserved leading
                        // space.
                        spannableText.setSpan(avatarSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public void onOperateResult(@Nullable BaseNetResponse<Boolean> response) {
        // Only a successful response whose data is true changes the icons. A null response, or one
        // with result false, leaves both fields as they are. A successful response whose data is
        // not true drops the pending code.
        if (response != null && response.getResult()) {
            if (Boolean.TRUE.equals(response.getData())) {
                if (pendingOperation != null) {
                    // Example: the item had status 0 and the user tapped userFul, so
                    // pendingOperation is 2; on success the status becomes null and both icons
                    // return to normal. Codes 2 and 3 both end with no vote.
                    if (pendingOperation == 0) {
                        operationStatus = 0;
                        setUpdateUserFul(true);
                        setUpdateUserLess(false);
                    } else if (pendingOperation == 1) {
                        operationStatus = 1;
                        setUpdateUserFul(false);
                        setUpdateUserLess(true);
                    } else if (pendingOperation == 2) {
                        operationStatus = null;
                        setUpdateUserFul(false);
                        setUpdateUserLess(false);
                    } else if (pendingOperation == 3) {
                        operationStatus = null;
                        setUpdateUserFul(false);
                        setUpdateUserLess(false);
                    }
                }
            } else {
                pendingOperation = null;
            }
        }
    }

    @Override
    public void showLoading(boolean hasData) {

    }

    @Override
    public void showError(String errorCode) {

    }

    /**
     * Public entry for list adapters, which may rebind the same view to different items.
     */
    public void bindData(FindQaBean data) {
        setData(data);
    }

    private void setData(FindQaBean data) {
        if (data != null) {
            questionId = data.getQuestionId();
            baseUserId = data.getBaseUserId();
            setQaTitleContent(data);
            String userAvatar = data.getUserPhoto();
            GlideImageLoader.loadDefaultAvatar(context, userAvatar, avatarView);
            setQaReplyContent(data);
            operationStatus = data.getOperationStatus();
            // Cleared on rebind so a response to a request made before the rebind finds no pending
            // code and leaves this item's icons alone.
            pendingOperation = null;
            // Example: status 0 selects userFul, status 1 or any other non-null number selects
            // userLess, and null leaves both icons normal.
            if (operationStatus != null) {
                if (operationStatus == 0) {
                    setUpdateUserFul(true);
                    setUpdateUserLess(false);
                } else {
                    setUpdateUserFul(false);
                    setUpdateUserLess(true);
                }
            } else {
                setUpdateUserFul(false);
                setUpdateUserLess(false);
            }
        }
    }

    /**
     * Builds the answer line: the nickname followed by ": " (or a single space when the nickname
     * is blank) as a clickable segment, then the answer text.
     */
    private void setQaReplyContent(FindQaBean data) {
        if (data != null) {
            String nickName = data.getNickName();

            String replyNickName;
            if (StringUtils.isNotBlank(nickName)) {
                replyNickName = nickName + ": ";
            } else {
                replyNickName = " ";
            }

            String content = data.getAnswerContent();
            String image = null;
            List<String> questionImgList = data.getAnswerImgList();
            // Any non-empty image list adds the "[图片]" marker, which is placed before the answer
            // text.
            if (questionImgList != null && questionImgList.size() > 0) {
                image = "[图片]";
            }

            ClickableSpan clickableAvatarSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    RouterBean bean = new RouterBean();
                    bean.setRouterType("user_info_data_type");
                    bean.setUserIdStr(baseUserId);
                    AppRouteNavigator.openUserDetail(bean);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF2878B9"));
                    ds.clearShadowLayer();
                    ds.setUnderlineText(false);
                }
            };

            // Example: two images and the content "Try this" give "[图片]Try this"; no images and
            // blank content give " ".
            if (StringUtils.isNotBlank(content) && StringUtils.isNotBlank(image)) {
                replyContent = image + content;
            } else if (StringUtils.isNotBlank(image)) {
                replyContent = image;
            } else {
                if (StringUtils.isNotBlank(content)) {
                    replyContent = content;
                } else {
                    replyContent = " ";
                }
            }

            // StringUtils.isBlank treats whitespace as blank, so the " " fallback hides
            // dataViewMain and shows noQaLayout. Any real text or image marker shows the data
            // view.
            if (StringUtils.isNotBlank(replyContent)) {
                dataViewMain.setVisibility(View.VISIBLE);
                noQaLayout.setVisibility(View.GONE);
            } else {
                dataViewMain.setVisibility(View.GONE);
                noQaLayout.setVisibility(View.VISIBLE);
            }

            // SpanUtils applies setClickSpan to the nickname segment appended just before it, and
            // the flag to the reply segment; create() writes the result into qaNameView.
            SpanUtils.with(qaNameView)
                    .append(replyNickName)
                    .setClickSpan(clickableAvatarSpan)
                    .append(replyContent)
                    .setFlag(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .create();
        }
    }

    /**
     * Same rule as the reply line: image marker first, then the title, with " " when both are
     * missing.
     */
    private void setQaTitleContent(FindQaBean data) {
        if (data != null) {
            String title = data.getQuestionTitle();
            String image = null;
            List<String> questionImgList = data.getQuestionImgList();
            if (questionImgList != null && questionImgList.size() > 0) {
                image = "[图片]";
            }
            String questionContent;
            if (StringUtils.isNotBlank(title) && StringUtils.isNotBlank(image)) {
                questionContent = image + title;
            } else if (StringUtils.isNotBlank(image)) {
                questionContent = image;
            } else {
                if (StringUtils.isNotBlank(title)) {
                    questionContent = title;
                } else {
                    questionContent = " ";
                }
            }
            titleView.setText(questionContent);
        }
    }

    /**
     * Swaps the icon's background drawable; setUpdateUserLess does the same for the other icon.
     */
    private void setUpdateUserFul(boolean isSelect) {
        if (isSelect) {
            userFulIcon.setBackgroundResource(R.mipmap.icon_useful_select);
        } else {
            userFulIcon.setBackgroundResource(R.mipmap.icon_useful_normal);
        }
    }

    private void setUpdateUserLess(boolean isSelect) {
        if (isSelect) {
            userLessIcon.setBackgroundResource(R.mipmap.icon_useless_select);
        } else {
            userLessIcon.setBackgroundResource(R.mipmap.icon_useless_normal);
        }
    }
}
