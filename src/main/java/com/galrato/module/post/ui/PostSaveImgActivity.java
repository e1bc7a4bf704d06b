package com.galrato.module.post.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.utils.ImageScreenshotUtils;
import com.galrato.basemodule.utils.QrCodeUtils;
import com.galrato.module.post.BR;
import com.galrato.module.post.R;
import com.galrato.module.post.databinding.ActivityPostSaveImgLayoutBinding;
import com.galrato.module.post.di.PostActivityComponent;
import com.galrato.module.post.di.PostModule;
import com.galrato.module.post.viewmodel.PostSaveImgViewModel;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.belsaren.bean.find.SavePostImgBean;

import app.image.glide.GlideImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.functions.Consumer;

@Route(path = "/postModule/post_save_img")
public class PostSaveImgActivity extends BaseActivity<ActivityPostSaveImgLayoutBinding, PostSaveImgViewModel> implements ImageScreenshotUtils.ScreenshotCallback {

    private SavePostImgBean savePostImgBean;
    private ImageScreenshotUtils imageSaver;

    @Override
    public void initParams() {
        // viewModel stays unset until this runs. generatePoster and onAlbumSaved both call it.
        PostActivityComponent.newBuilder()
                .setApplicationComponent(BaseApplication.getInstance().getAppComponent())
                .setActivityModule(new PostModule(this))
                .build()
                .injectPostSaveImgActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_save_img_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //read post data, init screenshot helper
        savePostImgBean = getIntent().getParcelableExtra("router_save_post_img_view_type");
        imageSaver = ImageScreenshotUtils.getInstance();
        // Registered before generatePoster schedules the capture, so the save result reaches this
        // activity.
        imageSaver.setCallback(this);

        //bind post data
        bindPostData(savePostImgBean);
        //generate poster
        generatePoster();
    }

    @Override
    public void onSaveResult(String filePath, boolean saveType) {

    }

    @Override
    public void onDestroy() {
        if (imageSaver != null) {
            imageSaver.setCallback(null);
        }
        super.onDestroy();
    }

    /**
     * The dialog is dismissed before finish(). viewModel is still reachable afterwards because
     * finish() does not destroy the activity synchronously.
     */
    @Override
    public void onAlbumSaved(String filePath) {
        WaitDialog.dismiss();
        finish();
        viewModel.sendSaveImgEvent();
    }

    /**
     * generate poster
     */
    private void generatePoster() {
        //loading dialog.
        WaitDialog.build()
                .setTheme(DialogX.THEME.DARK)
                .setMessageContent("图片生成中...")
                .show();

        //delay 2 seconds, screenshot
        Disposable disposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Runs once, on the main thread, 2 seconds after the dialog appears.
                        // Whatever mainLayout shows at that moment is what gets saved, including
                        // images still loading.
                        imageSaver.saveViewToAlbum(getBinding().mainLayout);
                    }
                });

        // Tracked by the view model alongside its other subscriptions instead of being held in a
        // field here.
        viewModel.addDisposable(disposable);
    }

    /**
     * Bind post data to view
     *
     * @param postImgBean bean
     */
    private void bindPostData(SavePostImgBean postImgBean) {
        // A missing extra leaves every text and remote image at its layout default. Only the
        // generated QR code is still applied.
        if (postImgBean != null) {
            String titleName = postImgBean.getTitleName();
            // Blank values keep the layout's placeholder text rather than showing an empty line.
            if (StringUtils.isNotBlank(titleName)) {
                getBinding().titleNameText.setText(titleName);
            }

            String titleImg = postImgBean.getTitleImg();
            GlideImageLoader.loadWebpImage(getBaseContext(), titleImg, getBinding().titleImage);

            String createTime = postImgBean.getCreateTime();
            if (StringUtils.isNotBlank(createTime)) {
                getBinding().postTimeText.setText(createTime);
            }

            String titleDescribe = postImgBean.getTitleDescribe();
            if (StringUtils.isNotBlank(titleDescribe)) {
                getBinding().titleDescribeText.setText(titleDescribe);
            }

            String qrCodeUrl = postImgBean.getQrCodeUrl();
            GlideImageLoader.loadPlaceholderImage(getBaseContext(), qrCodeUrl, getBinding().qrCodeImage);
        }

        // This runs when the bean is null or has no qrCodeUrl, so it never competes with that load.
        // The code is 58 dp square, for example 174 px at density 3.0.
        if (postImgBean == null || StringUtils.isBlank(postImgBean.getQrCodeUrl())) {
            Bitmap bitmap = QrCodeUtils.createQrCode(WebUrlProvider.getDownAppUrl(), SizeUtils.dp2px(58), SizeUtils.dp2px(58), null);
            // A null bitmap from createQrCode leaves qrCodeImage as it was.
            if (bitmap != null) {
                getBinding().qrCodeImage.setImageBitmap(bitmap);
            }
        }
    }
}
