/*
 * Backs a single Q&A detail screen: it loads the entry, shows the question and answer images,
 * previews and saves images, opens the author's profile and sends like or dislike votes.
 * initWithQaId stores the id and creates the presenter, and setupTitleImgs and setupContentImgs
 * create the two image adapters. All three must run before the response to loadDetail reaches
 * onDetailResponse, which publishes the detail, fills both adapters and derives the vote state. A
 * vote click records its operation code in pendingOperation, and onOperateResponse applies that
 * code to operationStatus and the liked and disliked LiveData once the server confirms. Image taps
 * from either adapter set clickedImageUrl, which a long press in the preview later copies into
 * savedImageUrl.
 */
package com.obdelin.findlibrary.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contract.QaDetailView;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.dialog.LoginPrompts;
import com.galrato.basemodule.utils.ImagePreviewHelper;
import com.galrato.basemodule.utils.ImageScreenshotUtils;
import com.obdelin.findlibrary.adapters.QaDetailContentImgAdapter;
import com.obdelin.findlibrary.adapters.QaDetailTitleImgAdapter;
import com.obdelin.findlibrary.presenter.QaDetailPresenter;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.QaDetailBean;
import com.belsaren.bean.find.QaDetailImgBean;

import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QaDetailViewModel extends BaseViewModel implements QaDetailView, QaDetailTitleImgAdapter.TitleImgListener, QaDetailContentImgAdapter.ContentImgListener {

    /**
     * Holds the last image tapped in either adapter; blank URLs never overwrite it.
     */
    private final MutableLiveData<String> clickedImageUrl;

    private final MutableLiveData<QaDetailBean> detail;

    private final MutableLiveData<Boolean> disliked;

    private QaDetailContentImgAdapter contentImgAdapter;
    /**
     * Starts true and is set true again for null, failed or empty-answer responses; it becomes
     * false only when the answer has text or images.
     */
    private final MutableLiveData<Boolean> loading;

    private final MutableLiveData<Boolean> liked;
    /**
     * The last known vote, from the server or from a confirmed operation: 0 liked, 1 disliked,
     * null none. It decides whether a click sends a vote or a cancel.
     */
    private Integer operationStatus;
    private QaDetailPresenter presenter;
    private int qaId;
    private final MutableLiveData<String> savedImageUrl;
    private QaDetailTitleImgAdapter titleImgAdapter;
    /**
     * Holds the operation code sent with the latest operateQa request, which onOperateResponse
     * reads to know which state to apply.
     */
    private Integer pendingOperation = null;

    public QaDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        this.loading = new MutableLiveData<>(Boolean.TRUE);
        this.savedImageUrl = new MutableLiveData<>();
        this.clickedImageUrl = new MutableLiveData<>();
        this.detail = new MutableLiveData<>();
        Boolean valueOf = Boolean.FALSE;
        this.liked = new MutableLiveData<>(valueOf);
        this.disliked = new MutableLiveData<>(valueOf);
    }

    /**
     * In title mode it returns at most two beans: [a, b, c] gives a and b, with b flagged to show
     * the more-images marker, and [a] gives a alone. In the other mode it drops the first URL and
     * makes one bean for each remaining URL, so [a, b, c] gives b and c and a one-element list
     * gives nothing. Blank URLs still yield a bean with no URL.
     */
    private List<QaDetailImgBean> buildImgBeans(List<String> imgs, boolean isTitleImgList) {
        List<QaDetailImgBean> detailImgBeans = new ArrayList<>();
        if (isTitleImgList) {
            if (imgs != null && imgs.size() > 1) {
                for (int i = 0; i < 2; i++) {
                    QaDetailImgBean imgBean = new QaDetailImgBean();
                    imgBean.setImgUrl(imgs.get(i));
                    imgBean.setShowMoreImg(i == 1);
                    detailImgBeans.add(imgBean);
                }
            } else if (imgs != null) {
                QaDetailImgBean imgBean = new QaDetailImgBean();
                imgBean.setImgUrl(imgs.get(0));
                imgBean.setShowMoreImg(false);
                detailImgBeans.add(imgBean);
            }
        } else if (imgs.size() > 1) {
            // This removes from the caller's list, so callers pass a copy to keep the detail
            // bean's list intact.
            imgs.remove(0);
            for (int i = 0; i < imgs.size(); i++) {
                QaDetailImgBean imgBean = new QaDetailImgBean();
                String imgUrl = imgs.get(i);
                if (StringUtils.isNotBlank(imgUrl)) {
                    imgBean.setImgUrl(imgUrl);
                }
                imgBean.setShowMoreImg(false);
                detailImgBeans.add(imgBean);
            }
        }
        return detailImgBeans;
    }

    /**
     * Makes one bean per entry, so the output size equals the input size; blank entries still
     * produce a bean, but with no URL set.
     */
    private List<QaDetailImgBean> buildAllImgBeans(List<String> imgs) {
        List<QaDetailImgBean> detailImgBeans = new ArrayList<>();
        if (imgs != null && imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                QaDetailImgBean imgBean = new QaDetailImgBean();
                String imgUrl = imgs.get(i);
                if (StringUtils.isNotBlank(imgUrl)) {
                    imgBean.setImgUrl(imgUrl);
                    imgBean.setShowMoreImg(false);
                }
                detailImgBeans.add(imgBean);
            }
        }
        return detailImgBeans;
    }

    /**
     * A null or empty list leaves that adapter's current images in place. Both adapters must
     * already exist from setupTitleImgs and setupContentImgs.
     */
    private void bindImgLists(QaDetailBean detailBean) {
        if (detailBean != null) {
            List<String> titleImgList = detailBean.getQuestionImgList();
            if (titleImgList != null && titleImgList.size() > 0) {
                List<QaDetailImgBean> titleImgBeans = buildAllImgBeans(titleImgList);
                this.titleImgAdapter.replaceImgs(titleImgBeans);
            }
            List<String> contentImgList = detailBean.getAnswerImgList();
            if (contentImgList != null && contentImgList.size() > 0) {
                List<QaDetailImgBean> contentImgBeans = buildAllImgBeans(contentImgList);
                this.contentImgAdapter.replaceImgs(contentImgBeans);
            }
        }
    }

    /**
     * Status 0 maps to liked, any other non-null value maps to disliked, and null clears both. The
     * value is also kept in operationStatus for the click handlers.
     */
    private void applyOperationStatus(QaDetailBean detail) {
        if (detail == null) {
            return;
        }
        Integer status = detail.getOperationStatus();
        this.operationStatus = status;
        if (status != null) {
            if (status == 0) {
                setLiked(true);
                setDisliked(false);
                return;
            } else {
                setLiked(false);
                setDisliked(true);
                return;
            }
        }
        setLiked(false);
        setDisliked(false);
    }

    /**
     * Works like bindImgLists but through title-mode buildImgBeans, so each adapter gets at most
     * the first two images, with the second marked for more.
     */
    private void bindLimitedImgLists(QaDetailBean detailBean) {
        if (detailBean != null) {
            List<String> titleImgList = detailBean.getQuestionImgList();
            if (titleImgList != null && titleImgList.size() > 0) {
                List<QaDetailImgBean> titleImgBeans = buildImgBeans(titleImgList, true);
                this.titleImgAdapter.replaceImgs(titleImgBeans);
            }
            List<String> contentImgList = detailBean.getAnswerImgList();
            if (contentImgList != null && contentImgList.size() > 0) {
                List<QaDetailImgBean> contentImgBeans = buildImgBeans(contentImgList, true);
                this.contentImgAdapter.replaceImgs(contentImgBeans);
            }
        }
    }

    private void setClickedImageUrl(String imageUrl) {
        getClickedImageUrl().setValue(imageUrl);
    }

    private void setLoading6(boolean isLoading) {
        getLoading6().setValue(isLoading);
    }

    private void setDetail(QaDetailBean detailInfo) {
        getDetail().setValue(detailInfo);
    }

    private void setSavedImageUrl(String imageUrl) {
        getSavedImageUrl().setValue(imageUrl);
    }

    private void setDisliked(boolean disliked) {
        getDisliked().setValue(disliked);
    }

    private void setLiked(boolean liked) {
        getLiked().setValue(liked);
    }

    public static void updateSavedImageUrl(QaDetailViewModel model, String url) {
        model.setSavedImageUrl(url);
    }

    public MutableLiveData<String> getClickedImageUrl() {
        return this.clickedImageUrl;
    }

    public MutableLiveData<Boolean> getLoading6() {
        return this.loading;
    }

    public MutableLiveData<QaDetailBean> getDetail() {
        return this.detail;
    }

    public MutableLiveData<String> getSavedImageUrl() {
        return this.savedImageUrl;
    }

    public MutableLiveData<Boolean> getDisliked() {
        return this.disliked;
    }

    public MutableLiveData<Boolean> getLiked() {
        return this.liked;
    }

    public void setupContentImgs(Context context, RecyclerView recyclerView) {
        // Vertical scrolling is turned off on this layout manager, so the RecyclerView never
        // scrolls its own rows.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        this.contentImgAdapter = new QaDetailContentImgAdapter(context);
        this.contentImgAdapter.setListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this.contentImgAdapter);
    }

    public void initWithQaId(int qaId) {
        this.qaId = qaId;
        // loadDetail does nothing until this presenter is created.
        this.presenter = new QaDetailPresenter(this);
    }

    public void setupTitleImgs(Context context, RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        this.titleImgAdapter = new QaDetailTitleImgAdapter(context);
        this.titleImgAdapter.setListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this.titleImgAdapter);
    }

    public void showSaveImageDialog(Activity activity, String saveUrl) {
        // The long-press listener ignores the preview position. When the last tapped URL is not
        // blank, it copies that URL into savedImageUrl; it does not copy saveUrl.
        ImagePreviewHelper.getInstance().previewImage(activity, saveUrl, new OnBigImageLongClickListener() {
            @Override
            public boolean onLongClick(Activity previewActivity, View imgView, int position) {
                String imageUrl = QaDetailViewModel.this.getClickedImageUrl().getValue();
                if (StringUtils.isNotBlank(imageUrl)) {
                    QaDetailViewModel.updateSavedImageUrl(QaDetailViewModel.this, imageUrl);
                    return false;
                }
                return false;
            }
        });
    }

    public void saveImage(Context context, String url) {
        // Only the album-saved callback gives feedback, a short success toast; onSaveResult does
        // nothing.
        ImageScreenshotUtils.getInstance().downloadImage(context, url, new ImageScreenshotUtils.ScreenshotCallback() {
            @Override
            public void onSaveResult(String fileName, boolean success) {
            }

            @Override
            public void onAlbumSaved(String fileName) {
                ToastUtils.showShort("保存图片成功");
            }
        });
    }

    // Operation codes: 0 like, 1 dislike, 2 cancel like, 3 cancel dislike.
    public void onLikeClicked(Activity activity) {
        // When isLoggedIn reports false, a login prompt is shown and no request is sent.
        if (!isLoggedIn()) {
            LoginPrompts.showLoginPrompt(true);
            return;
        }
        Integer status = this.operationStatus;
        // A toggle: when the current vote is like it sends cancel-like (2); otherwise it sends
        // like (0), which includes the case where the current vote is dislike.
        if (status != null && status == 0) {
            this.pendingOperation = 2;
            this.presenter.operateQa(this.qaId, 2);
        } else {
            this.pendingOperation = 0;
            this.presenter.operateQa(this.qaId, 0);
        }
    }

    public void onDislikeClicked(Activity activity) {
        if (!isLoggedIn()) {
            LoginPrompts.showLoginPrompt(true);
            return;
        }
        Integer status = this.operationStatus;
        // Mirrors onLikeClicked: an existing dislike is cancelled with 3, and anything else sends
        // 1.
        if (status != null && status == 1) {
            this.pendingOperation = 3;
            this.presenter.operateQa(this.qaId, 3);
        } else {
            this.pendingOperation = 1;
            this.presenter.operateQa(this.qaId, 1);
        }
    }

    public void openUserInfo() {
        // Uses the detail last published by onDetailResponse; nothing happens before that detail
        // arrives or when the author id is blank.
        QaDetailBean detailBean = getDetail().getValue();
        if (detailBean != null) {
            String userIdStr = detailBean.getBaseUserId();
            if (StringUtils.isNotBlank(userIdStr)) {
                RouterBean routerBean = new RouterBean();
                routerBean.setRouterType("user_info_data_type");
                routerBean.setUserIdStr(userIdStr);
                AppRouteNavigator.openUserDetail(routerBean);
            }
        }
    }

    @Override
    public void onTitleMoreClick() {
        QaDetailBean detailBean = getDetail().getValue();
        if (detailBean == null) {
            return;
        }
        List<String> titleImgList = detailBean.getQuestionImgList();
        if (titleImgList != null) {
            // A copy is passed because buildImgBeans removes the first URL. With [a, b, c] this
            // appends beans for b and c and then removes the more marker.
            List<QaDetailImgBean> titleImgBeans = buildImgBeans(new ArrayList<>(titleImgList), false);
            this.titleImgAdapter.addImgs(titleImgBeans);
            this.titleImgAdapter.removeMoreImg();
        }
    }

    @Override
    public void onImgClick(String imgUrl) {
        // Blank URLs are ignored, so the last valid tap stays in clickedImageUrl.
        if (StringUtils.isNotBlank(imgUrl)) {
            setClickedImageUrl(imgUrl);
        }
    }

    @Override
    public void onDetailResponse(@Nullable BaseNetResponse<QaDetailBean> detail) {
        // A null response and a failed result both set loading to true; a successful result with
        // null data changes nothing.
        if (detail == null) {
            setLoading6(true);
        } else if (detail.getResult()) {
            QaDetailBean detailInfo = detail.getData();
            if (detailInfo != null) {
                setDetail(detailInfo);
                // Binds every image of both lists; the two-image title mode of buildImgBeans is
                // not applied here.
                bindImgLists(detailInfo);
                applyOperationStatus(detailInfo);
                String detailContent = detailInfo.getAnswerContent();
                boolean showEmpty = false;
                List<String> contentImgs = detailInfo.getAnswerImgList();
                boolean hasContent = contentImgs != null && contentImgs.size() > 0;
                // Empty means blank answer text and no answer images together, so a blank answer
                // with one image still counts as content and sets loading to false.
                if (StringUtils.isBlank(detailContent) && !hasContent) {
                    showEmpty = true;
                }
                if (showEmpty) {
                    setLoading6(true);
                } else {
                    setLoading6(false);
                }
            }
        } else {
            setLoading6(true);
        }
    }

    @Override
    public void onTitleImgClick(String imgUrl) {
        if (StringUtils.isNotBlank(imgUrl)) {
            setClickedImageUrl(imgUrl);
        }
    }

    @Override
    public void onOperateResponse(@Nullable BaseNetResponse<Boolean> detail) {
        if (detail == null) {
            return;
        }
        // A failed result changes neither pendingOperation nor the current vote.
        if (detail.getResult()) {
            Boolean successFlag = detail.getData();
            // A false or null result drops the pending code and keeps the current vote unchanged.
            if (!Boolean.TRUE.equals(successFlag)) {
                this.pendingOperation = null;
                return;
            }
            Integer operation = this.pendingOperation;
            if (operation == null) {
                return;
            }
            // Example: the entry is liked (status 0), the user taps like, and code 2 becomes
            // pending. A true reply then sets the status to null and clears both flags, so the
            // next tap sends 0 again.
            if (operation == 0) {
                this.operationStatus = 0;
                setLiked(true);
                setDisliked(false);
            } else if (operation == 1) {
                this.operationStatus = 1;
                setLiked(false);
                setDisliked(true);
            } else if (operation == 2) {
                // Both cancel codes leave no vote, so the next like or dislike click sends a new
                // vote rather than a cancel.
                this.operationStatus = null;
                setLiked(false);
                setDisliked(false);
            } else if (operation == 3) {
                this.operationStatus = null;
                setLiked(false);
                setDisliked(false);
            }
        }
    }

    @Override
    public void onMoreClick() {
        QaDetailBean detailBean = getDetail().getValue();
        if (detailBean == null) {
            return;
        }
        List<String> contentImgList = detailBean.getAnswerImgList();
        if (contentImgList != null) {
            // Applies the same copy-then-drop-first handling as onTitleMoreClick, here to the
            // answer images.
            List<QaDetailImgBean> contentImgBeans = buildImgBeans(new ArrayList<>(contentImgList), false);
            this.contentImgAdapter.addImgs(contentImgBeans);
            this.contentImgAdapter.removeMoreImg();
        }
    }

    public void loadDetail() {
        // Without initWithQaId the presenter is null and no request is made.
        QaDetailPresenter qaDetailPresenter = this.presenter;
        if (qaDetailPresenter != null) {
            qaDetailPresenter.loadQaDetail(this.qaId);
        }
    }
}
