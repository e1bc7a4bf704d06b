/*
 * Shows one Q&A entry by id: the question title, its time, the answerer's avatar and name, the
 * answer text and two image lists, with like, dislike and user-info actions. initData sets up the
 * no-data view, passes the id from the intent to the view model, attaches the title and reply
 * image lists, and then calls loadDetail. initEvents registers throttled clicks that call into the
 * view model. It also registers observers that switch between frameContainer and dataLayout,
 * redraw the like and dislike icons, fill the text fields, and react to image taps and save
 * requests. Six static accessors all return the same viewModel field, cast back to
 * QaDetailViewModel at each call site.
 */
package com.obdelin.findlibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.utils.DateUtils;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.ActivityQADetailViewLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.QaDetailViewModel;
import com.belsaren.bean.find.QaDetailBean;
import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

import org.apache.commons.lang3.StringUtils;

@Route(path = "/findModule/path_find_qa_detail_activity")
public class QaDetailActivity  extends BaseActivity<ActivityQADetailViewLayoutBinding, QaDetailViewModel> {



    @Override
    public void initParams() {
        DaggerFindComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectQaDetailActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_q_a_detail_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;

    }

    @Override
    public void initEvents() {
        super.initEvents();
        setThrottledClick500(getBinding().titleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                QaDetailActivity.this.finish();
            }
        });

        // The like, dislike and user-info taps each go through a different static accessor, but
        // all of them resolve to the same view model. The activity itself is passed along for like
        // and dislike.
        setThrottledClick500(getBinding().usefulLayout, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
              ((QaDetailViewModel) viewModelForCollect(QaDetailActivity.this)).onLikeClicked(QaDetailActivity.this);
            }
        });

        setThrottledClick500(getBinding().uselessLayout,new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ((QaDetailViewModel) viewModelForShare(QaDetailActivity.this)).onDislikeClicked(QaDetailActivity.this);
            }
        });

        setThrottledClick500(getBinding().useInfoLayout,new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ((QaDetailViewModel) viewModelForReload(QaDetailActivity.this)).openUserInfo();
            }
        });
        viewModel.getLoading6().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean realData) {
                // True shows frameContainer and hides dataLayout, and false does the reverse, so
                // exactly one of the two is visible after each update.
                if (realData) {
                    getBinding().frameContainer.setVisibility(View.VISIBLE);
                    getBinding().dataLayout.setVisibility(View.GONE);
                } else {
                    getBinding().frameContainer.setVisibility(View.GONE);
                    getBinding().dataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.getSavedImageUrl().observe(this, new Observer<String>() {
        @Override
        public void onChanged(String imageUrl) {
            // A non-blank URL on the saved-image stream triggers saveImage; blank or null values
            // are ignored.
            if (StringUtils.isNotBlank(imageUrl)) {
                ((QaDetailViewModel) viewModelForComment(QaDetailActivity.this)).saveImage(QaDetailActivity.this,imageUrl);
            }
        }
        });
        viewModel.getClickedImageUrl().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imageUrl) {
                // A non-blank clicked image URL opens the save-image dialog for that URL; blank or
                // null values are ignored.
                if (StringUtils.isNotBlank(imageUrl)) {
                    ((QaDetailViewModel) viewModelForCopy(QaDetailActivity.this)).showSaveImageDialog(QaDetailActivity.this,imageUrl);
                }
            }
        });

        viewModel.getLiked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean liked) {
                // Each flag picks the selected or normal icon on its own, so the like and dislike
                // icons are redrawn separately as their own values change.
                if (liked) {
                    getBinding().usefulImage.setBackgroundResource(R.mipmap.icon_useful_select);
                } else {
                    getBinding().usefulImage.setBackgroundResource(R.mipmap.icon_useful_normal);
                }

            }
        });

        viewModel.getDisliked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean disliked) {
                if (disliked) {
                    getBinding().uselessImage.setBackgroundResource(R.mipmap.icon_useless_select);
                } else {
                    getBinding().uselessImage.setBackgroundResource(R.mipmap.icon_useless_normal);
                }
            }
        });

        viewModel.getDetail().observe(this, new Observer<QaDetailBean>() {
            @Override
            public void onChanged(QaDetailBean detail) {
                // Text fields are only filled when the value is non-blank, so a missing title,
                // nickname or answer keeps whatever text the view already holds. The avatar is
                // loaded with no such check.
                if (detail != null) {
                    String title = detail.getQuestionTitle();
                    if (StringUtils.isNotBlank(title)) {
                        getBinding().titleText.setText(title);
                    }
                    Long createTime = detail.getCreateDate();
                    // Both strings come from the same create time. The relative form wins when it
                    // is non-blank; otherwise the absolute year-month-day hour:minute form is
                    // shown.
                    String relativeTime = DateUtils.formatRelativeTime(createTime);
                    String dateStr = DateUtils.millisToString(createTime, "yyyy年MM月dd日 HH:mm");
                    if (StringUtils.isNotBlank(relativeTime)) {
                        getBinding().createTimeText.setText(relativeTime);
                    } else {
                        getBinding().createTimeText.setText(dateStr);
                    }
                    String avatarUrl = detail.getUserPhoto();
                    GlideImageLoader.loadCircleAvatar(QaDetailActivity.this,avatarUrl,getBinding().avatarImage);

                    String nickName = detail.getNickName();
                    if (StringUtils.isNotBlank(nickName)) {
                        // The nickname is inserted into a format string resource through
                        // String.format, so that resource must contain a placeholder for it.
                        String nickNameString = String.format(((QaDetailViewModel) viewModelForStrings(QaDetailActivity.this)).getString2(R.string.html_qa_anwer_user_name_text), nickName);
                        getBinding().userNameText.setText(nickNameString);
                    }

                    String answerContent = detail.getAnswerContent();
                    if (StringUtils.isNotBlank(answerContent)) {
                        getBinding().replyContentText.setText(answerContent);
                    }



                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The no-data view's image and text are set up front, before any load starts.
        TextView tv_no_data = getBinding().includeNoData.findViewById(R.id.tv_no_des);
        ImageView iv_no_data = getBinding().includeNoData.findViewById(R.id.iv_no_data_img);
        GlideImageLoader.loadResourceImage(this, R.mipmap.icon_qa_no_data,iv_no_data);
        tv_no_data.setText(viewModel.getString2(R.string.item_no_data_q_a_text));


        // A missing extra gives id 0, which is still passed on and used for the load.
        int detailId = getIntent().getIntExtra("router_qa_detail_type_view", 0);
        viewModel.initWithQaId(detailId);

        viewModel.setupTitleImgs(this,getBinding().titleImageList);

        viewModel.setupContentImgs(this,getBinding().replyImageList);

        // loadDetail takes no argument, so the id must be stored through initWithQaId beforehand;
        // the call order here decides which entry is requested.
        viewModel.loadDetail();


    }



    /**
     * All six accessors here return the same viewModel field; each call site picks one and casts
     * it to QaDetailViewModel.
     */
    public static BaseViewModel viewModelForCollect(QaDetailActivity activity) {
        return activity.viewModel;
    }


    public static BaseViewModel viewModelForShare(QaDetailActivity activity) {
        return activity.viewModel;
    }

    public static BaseViewModel viewModelForReload(QaDetailActivity activity) {
        return activity.viewModel;
    }

    public static BaseViewModel viewModelForComment(QaDetailActivity activity) {
        return activity.viewModel;
    }

    public static BaseViewModel viewModelForCopy(QaDetailActivity activity) {
        return activity.viewModel;
    }

    public static BaseViewModel viewModelForStrings(QaDetailActivity activity) {
        return activity.viewModel;
    }


}
