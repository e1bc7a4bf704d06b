/*
 * Lets the user edit a personal profile (avatar, sex, education, interest, industry and
 * signature), with the field values held in MineMyInfoViewModel and submitted through it. An
 * avatar change runs from the bottom popup through an explanation dialog and a permission check to
 * the camera or a content picker. It then goes through a 1:1 uCrop step, Luban compression on an
 * io thread and an upload through ImageUploadHelper, whose result is written to viewModel.photo
 * and drawn by that LiveData's observer. Other fields reach the view model through click handlers,
 * checkbox listeners and returned activity results, and observers copy view model values back into
 * the views. When viewModel.saved turns true, the screen closes with result code 0x1.
 */
package com.belsaren.tab.minelibrary.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.basemodule.utils.ImageUploadHelper;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.utils.PermissionUtils;
import com.galrato.basemodule.utils.RxBus;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.style.MIUIStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.mine.UserSelectBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityMyInfoBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineMyInfoViewModel;

import app.config3.HostUrls;
import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;
import app.util.function.ThrowingFunction;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.reactivestreams.Subscription;

import pub.devrel.easypermissions.AfterPermissionGranted;

import top.zibin.luban.Luban;

/**
 * 个人信息页面
 */
@Route(path = "/mineModule/mine_myinfo_activity")
public class MyInfoActivity extends BaseActivity<ActivityMyInfoBinding, MineMyInfoViewModel> implements BaseBottomSelectPopWindow.PopItemListener {

    public static final int REQUEST_ALBUM_PERMISSION = 0x100;
    public static final int REQUEST_CAMERA_PERMISSION = 0x101;

    /**
     * Request codes for the picker and camera intents, matched in onActivityResult to start
     * cropping.
     */
    public static final int REQUEST_PICK_IMAGE = 0x1000;
    public static final int REQUEST_CAPTURE_IMAGE = 0x1001;

    /**
     * Camera plus storage group; onPopItemSelected checks it to decide whether to show the
     * explanation dialog for either popup choice, and checkCameraPermission requests it.
     */
    private static final String[] cameraPermissions = PermissionGroups.CAMERA_STORAGE_PERMISSIONS;

    /**
     * Set as the layout's event listener in initViews, so the layout's click bindings call these
     * methods.
     */
    public ClickHandler clickHandler = new ClickHandler();

    private com.bigkoo.pickerview.view.TimePickerView datePicker;
    private BaseBottomSelectPopWindow bottomSelectPopWindow;
    private ImageUploadHelper mImageUploadHelper;
    /**
     * Assigned in launchCamera before the capture intent starts and read back when
     * REQUEST_CAPTURE_IMAGE returns, so a capture result is only usable after launchCamera has
     * run.
     */
    private File cameraImageFile; // 相机拍摄的图片文件

    /**
     * Opens the picker at once if the storage group is granted; otherwise asks for it with
     * REQUEST_ALBUM_PERMISSION, and the annotation marks this method for EasyPermissions to call
     * again once that request is granted.
     */
    @AfterPermissionGranted(REQUEST_ALBUM_PERMISSION)
    private void checkAlbumPermission() {
        if (PermissionUtils.hasPermissions(getBaseContext(), PermissionGroups.STORAGE_PERMISSIONS)) {
            openAlbum();
        } else {
            requestPermissions(REQUEST_ALBUM_PERMISSION, getString(R.string.base_permission_rationale),
                    getString(com.galrato.module.mine.R.string.permission_picture_setting), PermissionGroups.STORAGE_PERMISSIONS);
        }
    }

    /**
     * Same pattern as the album check, but against the camera plus storage group, leading to
     * launchCamera.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERMISSION)
    private void checkCameraPermission() {
        if (PermissionUtils.hasPermissions(getBaseContext(), cameraPermissions)) {
            launchCamera();
        } else {
            requestPermissions(REQUEST_CAMERA_PERMISSION, getString(R.string.base_permission_rationale),
                    getString(com.galrato.module.mine.R.string.permission_camera_setting), cameraPermissions);
        }
    }

    private void onBackClicked(View v) {
        finish();
    }


    /**
     * Builds the injection component from the application's app component and a
     * MineViewModelProvider bound to this activity, then injects into this activity.
     */
    @Override
    public void initParams() {
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(MyInfoActivity.this))
                .build().injectMyInfoActivity(this);

    }

    @Override
    public void initViews() {
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    /**
     * Holds the layout's click targets, each forwarding to the view model, the popup or a route.
     */
    public class ClickHandler {

        public void onSubmitClick() {
            viewModel.submitUserInfo();
        }

        /**
         * Calls the view model's showDatePicker with this activity.
         */
        public void onAvatarClick() {
            viewModel.showDatePicker(MyInfoActivity.this);
        }

        /**
         * Shows the camera or album popup anchored to the clicked view; bottomSelectPopWindow is
         * created in initData, so this relies on initData having run.
         */
        public void onPopupClick(View view) {
            bottomSelectPopWindow.showAtBottom(view);
        }

        public void onNicknameClick() {
            viewModel.dismissAddressPicker();
        }

        /**
         * Starts the signature screen with request code 0x1; its text comes back through
         * onActivityResult under result code 0x1.
         */
        public void onSignatureClick() {
            ARouter.getInstance().build("/mineModule/mine_signeture_activity").navigation(MyInfoActivity.this, 0x1);
        }

    }

    /**
     * The switch is keyed on the request code and feeds the cropper; the signature check after it
     * is keyed only on the result code, whatever the request was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen image as the intent's data URI, which is
                    // passed unchanged to the cropper.
                    Uri imageUri = data.getData();
                    startCrop(imageUri);
                }
                break;
            case REQUEST_CAPTURE_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The camera wrote into cameraImageFile through EXTRA_OUTPUT, so the crop
                    // source is that file's URI.
                    startCrop(Uri.fromFile(cameraImageFile));
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // Only a successful crop goes on to compression and upload; a cancelled crop
                    // leaves the avatar unchanged.
                    handleCropResult(data);
                }
                break;
        }
        // Result code 0x1 marks a return from the signature screen; a non-null "signeture" extra
        // replaces viewModel.signature.
        if (resultCode == 0x1) {
            if (data.getStringExtra("signeture") != null) {
                viewModel.signature.setValue(data.getStringExtra("signeture"));
            }
        }
    }


    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Each setThrottledClick500 wraps a view's clicks so rapid taps do not fire the action
        // repeatedly.
        setThrottledClick500(getBinding().tvSelectEdu, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.showEducationSelect(getBinding().tvSelectEdu);
            }
        });

        setThrottledClick500(getBinding().tvUserInterest, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The interest and industry screens need the option lists held in the select
                // LiveData; until it has a value, the click does nothing. The bean is passed as a
                // Gson JSON string along with the current selection.
                UserSelectBean userSelectBean = viewModel.getSelectLiveData().getValue();

                if (userSelectBean != null) {
                    AppRouteNavigator.openUserInterest(new Gson().toJson(userSelectBean), viewModel.interest.getValue());
                }
            }
        });
        setThrottledClick500(getBinding().tvUserIndustry, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                UserSelectBean userSelectBean = viewModel.getSelectLiveData().getValue();

                if (userSelectBean != null) {
                    AppRouteNavigator.openUserIndustry(new Gson().toJson(userSelectBean), viewModel.industry.getValue());
                }
            }
        });
        // Blank education and interest values are ignored, so the view keeps its last text.
        // Industry below differs: a blank value clears the text.
        viewModel.getEducationLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String eduString) {
                if (StringUtils.isNotBlank(eduString)) {
                    getBinding().tvSelectEdu.setText(eduString);
                }
            }
        });
        viewModel.interest.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String interestString) {
                if (StringUtils.isNotBlank(interestString)) {
                    getBinding().tvUserInterest.setText(interestString);
                }
            }
        });
        viewModel.industry.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String industryString) {
                if (StringUtils.isNotBlank(industryString)) {
                    getBinding().tvUserIndustry.setText(industryString);
                } else  {
                    getBinding().tvUserIndustry.setText("");
                }
            }
        });
        // Forwards every RxBusBean on the bus to the view model. The subscription is handed to
        // addDisposable, so its lifetime follows the view model rather than this listener.
        Disposable mDisposable = RxBus.getInstance().toObservable(RxBusBean.class)
                .subscribe(new ActionConsumer<RxBusBean>() {
                    @Override
                    public void accept(RxBusBean baseEvent) throws Exception {
                        viewModel.handleRxBus(baseEvent);
                    }
                });
        viewModel.addDisposable(mDisposable);
    }

    /**
     * Position 0 is the camera choice and any other position the album choice. If the camera plus
     * storage group is missing, an explanation dialog comes first and its confirm button starts
     * the permission check. Otherwise the check runs at once. The popup is dismissed in every
     * case.
     */
    @Override
    public void onPopItemSelected(int position, String itemName, String data) {

        if (position == 0) {
            if (!PermissionUtils.hasPermissions(MyInfoActivity.this, cameraPermissions)) {
                MessageDialog.build()
                        .setStyle(MIUIStyle.style())
                        .setCancelable(false)
                        .setTitle("【相机和存储】使用权限说明")
                        .setMessage("示例出行即将申请相机权限和存储权限，我们将用于修改头像等功能")
                        .setOkTextInfo(new TextInfo().setFontColor(0xFCFFFFFF))
                        .setCancelTextInfo(new TextInfo().setFontColor(0xFF020C23))
                        .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                        .setCancelButton("取消", (dialog1, v) -> dismissDialogOnCancel(dialog1, v))
                        .setOkButton("确定", (dialog1, v) -> onCameraConfirm(dialog1, v)).show();
            } else {
                checkCameraPermission();
            }
        } else {
            // The album branch also tests the camera plus storage group for the dialog, although
            // checkAlbumPermission itself checks the storage group.
            if (!PermissionUtils.hasPermissions(MyInfoActivity.this, cameraPermissions)) {
                MessageDialog.build()
                        .setStyle(MIUIStyle.style())
                        .setCancelable(false)
                        .setTitle("【相册和存储】使用权限说明")
                        .setMessage("示例出行即将申请相册权限和存储权限，我们将用于修改头像等功能，点击确认以请求权限")
                        .setOkTextInfo(new TextInfo().setFontColor(0xFCFFFFFF))
                        .setCancelTextInfo(new TextInfo().setFontColor(0xFF020C23))
                        .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                        .setCancelButton("取消", (dialog, v) -> dismissDialogOnAlbumCancel(dialog, v))
                        .setOkButton("确定", (dialog, v) -> onAlbumConfirm(dialog, v)).show();
            } else {
                checkAlbumPermission();
            }

        }
        bottomSelectPopWindow.dismiss();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView)getBinding().llTitleBar.findViewById(R.id.main_title)).setText("个人信息");
        getBinding().llTitleBar.findViewById(R.id.main_back).setOnClickListener(v -> onBackClicked(v));
        // The popup items come from the view model, and this activity receives the selections
        // through onPopItemSelected.
        bottomSelectPopWindow = new BaseBottomSelectPopWindow(getBaseContext());
        bottomSelectPopWindow.setItems(viewModel.getPictureMoreItems());
        bottomSelectPopWindow.setPopItemListener(this);

        // The view model prepares its address, category and education pickers with this activity
        // as context before any of them is opened.
        viewModel.showAddressPicker(MyInfoActivity.this);
        viewModel.showCategoryPicker(MyInfoActivity.this);
        viewModel.showEducationPopup(MyInfoActivity.this);


        // A true value means the submit succeeded; result 0x1 lets the caller tell a save from a
        // plain back press.
        viewModel.saved.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saved) {
                if (saved) {
                    setResult(0x1);
                    finish();
                }
            }
        });
        // Fires after a successful upload sets the full URL, and also for any photo value the view
        // model sets, loading it as a circular avatar.
        viewModel.photo.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imageUrl) {
                GlideImageLoader.loadCircleAvatar(getBaseContext(), imageUrl, getBinding().ivHeadimg);
            }
        });
        // Sex is coded as 1 for male and 2 for female. Only the newly checked box writes a value,
        // so unchecking a box leaves the last code in place.
        getBinding().ckMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    viewModel.sex.setValue(1);
                }
            }
        });
        getBinding().ckFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    viewModel.sex.setValue(2);
                }
            }
        });

    }

    /**
     * Confirm and cancel handlers for the explanation dialogs. Confirm runs the matching
     * permission check, and the cancel handlers dismiss the dialog explicitly.
     */
    private boolean onCameraConfirm(MessageDialog dialog, View v) {
        checkCameraPermission();
        return false;
    }

    private static boolean dismissDialogOnCancel(MessageDialog dialog, View view) {
        dialog.dismiss();
        return false;
    }

    private static boolean dismissDialogOnAlbumCancel(MessageDialog dialog, View view) {
        dialog.dismiss();
        return false;
    }

    private boolean onAlbumConfirm(MessageDialog dialog, View v) {
        checkAlbumPermission();
        return false;
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Turns the crop output into a one-element path list, compresses it and uploads the first
     * compressed file.
     */
    @SuppressLint("CheckResult")
    public void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        File cropFile = new File(resultUri.getPath());
        List<String> photos = new ArrayList<>();
        photos.add(cropFile.getPath());
        // observeOn(io) moves the Luban map off the main thread. The later observeOn(mainThread)
        // brings the error and success callbacks back to it, and the last subscribeOn(mainThread)
        // makes the doOnSubscribe loading message run on the main thread.
        Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new ThrowingFunction<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        // Luban's ignoreBy(100) leaves files of 100 KB or less uncompressed. With
                        // a 360x360 crop many files fall under that size and pass through as they
                        // are.
                        return Luban.with(getBaseContext())
                                .ignoreBy(100)
                                .load(list)
                                .get();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ActionConsumer<Throwable>() {
                    // Reports the failure and hides the loading message. onErrorResumeNext then
                    // swaps the error for an empty stream, so the subscriber below never sees the
                    // error.
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        ToastHelper.showShortToast(getBaseContext(), "上传失败");
                    }
                })
                .onErrorResumeNext(Flowable.empty())
                .doOnSubscribe((subscription) -> showCommitLoading(subscription))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) {
                        // An empty compression result only hides the loading message; nothing is
                        // uploaded.
                        if (files != null && files.size() > 0) {
                            // The upload helper and its listeners are built once, on the first
                            // crop, and reused for later uploads.
                            if (mImageUploadHelper == null) {
                                mImageUploadHelper = new ImageUploadHelper(MyInfoActivity.this)
                                        .setSuccessListener(new ImageUploadHelper.SingleUploadListener() {
                                            @Override
                                            public void onSingleSuccess(String uploadResult) {
                                                LogUtils.e("上传图片成功，提交到服务器" + uploadResult);
                                                // The upload result is a path relative to the OSS
                                                // picture host. Prefixing the host gives the URL
                                                // that the photo observer loads.
                                                viewModel.photo.setValue(HostUrls.getOssPicUrl() + uploadResult);
                                                hideLoading();
                                            }
                                        }).setFailListener(new ImageUploadHelper.UploadFailListener() {
                                            @Override
                                            public boolean onFail(Throwable e) {
                                                // On failure only a toast is shown here; the loading
                                                // message is hidden only by the success listener.
                                                ToastHelper.showShortToast(getBaseContext(), "上传失败");
                                                return false;
                                            }

                                            @Override
                                            public boolean onCancel() {
                                                return false;
                                            }
                                        });
                            }
                            mImageUploadHelper.uploadPaths(files.get(0).getAbsolutePath());
                        } else {
                            hideLoading();
                        }
                    }
                });
    }

    /**
     * Names the output file in the cache directory by the current time in milliseconds, so
     * repeated captures do not overwrite each other.
     */
    private void launchCamera() {
        cameraImageFile = new File(getBaseContext().getCacheDir(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(getBaseContext(), "com.galrato.ezoom.fileProvider", cameraImageFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    /**
     * Writes the crop to a separate cropped_<millis>.jpg in the cache directory. The result comes
     * back to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri sourceUri) {
        File outputFile = new File(getBaseContext().getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(Color.parseColor("#ACB4C1"));
        options.setToolbarWidgetColor(Color.parseColor("#FDFCFC"));
        options.setToolbarCancelDrawable(com.galrato.module.mine.R.drawable.icon_back); // 自定义返回按钮
        options.setToolbarCropDrawable(com.galrato.module.mine.R.drawable.icon_top_confirm); // 自定义确定按钮
        options.setStatusBarColor(Color.parseColor("#ACB4C1"));
        // All gestures are enabled on every tab, and the bottom controls are hidden, so the user
        // adjusts the image only by gestures.
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL);
        options.setHideBottomControls(true);

        // The crop box is fixed square, and the output is limited to 360x360 pixels.
        UCrop.of(sourceUri, Uri.fromFile(outputFile))
                .withAspectRatio(1, 1) // 1:1裁剪框
                .withMaxResultSize(360, 360) // 最大输出尺寸
                .withOptions(options)
                .start(this);
    }

    /**
     * Runs from doOnSubscribe; the subscription is not used, and only the commit loading message
     * is shown.
     */
    private void showCommitLoading(Subscription s) throws Exception {
        showMessageRes(R.string.base_commit);
    }


}
