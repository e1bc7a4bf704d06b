/*
 * Lets the user replace the avatar with a gallery image or a camera photo. Each button checks the
 * needed permissions, then starts a picker or capture activity. The returned image goes through a
 * square uCrop step, the cropped file is compressed with Luban off the main thread, and the first
 * compressed file goes to the view model's uploadAvatar. The screen closes when the view model's
 * avatarLoading reports true. photoFile carries the camera target between launching the capture
 * and handling its result, and is saved in instance state so a recreated fragment can still find
 * it.
 */
package com.galrato.module.mine.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.utils.PermissionUtils;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.FragmentEditAvatarBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class EditAvatarFragment extends BaseFragment<FragmentEditAvatarBinding, MyPersonViewModel>
        implements EasyPermissions.PermissionCallbacks {

    public static final int REQUEST_ALBUM_PERMISSION = 256;
    public static final int REQUEST_CAMERA_PERMISSION = 257;

    /**
     * Activity result codes for the picker and camera; they must differ from UCrop.REQUEST_CROP,
     * which onActivityResult tests after the switch.
     */
    public static final int REQUEST_PICK_IMAGE = 0x1000;
    public static final int REQUEST_CAPTURE_IMAGE = 0x1001;

    private static final String[] CAMERA_PERMISSIONS = PermissionGroups.CAMERA_STORAGE_PERMISSIONS;

    /**
     * Target file of the current camera capture; null until launchCamera runs or instance state
     * restores it.
     */
    private File photoFile;

    private static final String STATE_PHOTO_FILE = "state_photo_file";

    public EditAvatarClickHandler clickHandler = new EditAvatarClickHandler();

    /**
     * Bound to the layout as its event listener in bindExtraVariables; album and camera actions go
     * through the permission checks instead of starting activities directly.
     */
    public class EditAvatarClickHandler {

        public void onBack(View view) {
            Navigation.findNavController(view).navigateUp();
        }

        public void onAlbumClick(){
            checkAlbumPermission();
        }

        public void onCameraClick(){
            checkCameraPermission();
        }
    }

    /**
     * Run from doOnSubscribe, so the commit message appears when the compression chain is
     * subscribed, before any work is done.
     */
    private void showCommitMessage(org.reactivestreams.Subscription subscription) throws Exception {
        showMessageRes(R.string.base_commit);
    }

    private void launchCamera() {
        // Named by the current time in milliseconds inside the app cache directory, giving a new
        // name on each launch.
        photoFile = new File(getContext().getCacheDir() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, a plain file URI may not be handed to another app, so the camera gets
        // a FileProvider content URI with write permission; the authority string must match a
        // provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), "com.galrato.ezoom.fileProvider", photoFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    @AfterPermissionGranted(REQUEST_ALBUM_PERMISSION)
    private void checkAlbumPermission() {
        // With storage permission already held the picker opens at once; otherwise the request
        // shows the rationale and settings texts, and a later grant returns here through the
        // annotation.
        if (PermissionUtils.hasPermissions(getContext(), PermissionGroups.STORAGE_PERMISSIONS)) {
            pickImage();
        } else {
            requestPermissions(REQUEST_ALBUM_PERMISSION,
                    getString(R.string.base_permission_rationale),
                    getString(R.string.permission_picture_setting),
                    PermissionGroups.STORAGE_PERMISSIONS);
        }
    }

    @AfterPermissionGranted(REQUEST_CAMERA_PERMISSION)
    private void checkCameraPermission() {
        if (PermissionUtils.hasPermissions(getContext(), CAMERA_PERMISSIONS)) {
            launchCamera();
        } else {
            requestPermissions(REQUEST_CAMERA_PERMISSION,
                    getString(R.string.base_permission_rationale),
                    getString(R.string.permission_picture_setting),
                    CAMERA_PERMISSIONS);
        }
    }

    private void cropImage(Uri sourceUri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(Color.parseColor("#ACB4C1"));
        options.setToolbarWidgetColor(Color.parseColor("#FDFCFC"));
        options.setToolbarCancelDrawable(R.drawable.icon_back);
        options.setToolbarCropDrawable(R.drawable.icon_top_confirm);
        options.setStatusBarColor(Color.parseColor("#ACB4C1"));
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL);
        options.setHideBottomControls(true);
        //设置源uri及目标uri
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getContext().getCacheDir(),"cropped_"+System.currentTimeMillis()+".jpg"))).withAspectRatio(1, 1).withMaxResultSize(360, 360);
        // The crop is fixed to a 1:1 ratio and at most 360 by 360 pixels, written to a new
        // cropped_<millis>.jpg in the cache; starting it with this fragment routes the result to
        // onActivityResult under UCrop.REQUEST_CROP.
        uCrop.withOptions(options);
        uCrop.start(getContext(), EditAvatarFragment.this);
    }

    private void pickImage() {
        // ACTION_GET_CONTENT with an image MIME type lets any app that can supply content return
        // an image; its URI comes back as the result intent's data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Restores the camera target saved in onSaveInstanceState, so a capture result arriving
        // after recreation can still be cropped.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_PHOTO_FILE) != null) {
            photoFile = new File(savedInstanceState.getString(STATE_PHOTO_FILE));
        }
        viewModel.avatarLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    Navigation.findNavController(view).navigateUp();
                }
            }
        });
    }

    @Override
    public void initArguments() {
        // Builds a component from the host activity and the application component, then injects
        // this fragment, which supplies its view model.
        MineActivityComponent.builder()
                .activityModule(new MineViewModelModule(this.requireActivity()))
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectEditAvatarFragment(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(STATE_PHOTO_FILE, photoFile.getAbsolutePath());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_avatar;
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and camera results both lead to a crop; a cancelled result does nothing, and
        // other codes fall through to the crop check below.
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    cropImage(uri);
                }
                break;
            case REQUEST_CAPTURE_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // Uses the file launchCamera chose, because the capture was written to that
                    // EXTRA_OUTPUT target.
                    cropImage(Uri.fromFile(photoFile));
                }
                break;
            default:
                break;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                // UCrop.getOutput reads the cropped file's URI from the result intent; its path is
                // wrapped in a one-element list for Luban.
                final Uri output = UCrop.getOutput(data);
                final File file = new File(output.getPath());
                final EditAvatarFragment fragment = this;
                List<String> listSrc = new ArrayList<>();
                listSrc.add(file.getPath());
                // Compression runs on the io scheduler and results arrive on the main thread; an
                // error is printed and replaced by an empty list, so the subscriber always gets a
                // list and failures end in the hint branch. ignoreBy(100) sets Luban's size
                // threshold below which a file is left as is.
                Flowable.just(listSrc).observeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(new Function<List<String>, List<File>>() {
                            @Override
                            public List<File> apply(@NonNull List<String> strings) throws Exception {
                                //压缩
                                List<File> list = top.zibin.luban.Luban.with(getContext())
                                        .ignoreBy(100)
                                        .load(strings)
                                        .get();
                                return list;
                            }
                        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                            }

                        }).onErrorReturnItem(new ArrayList<>())
                        .doOnSubscribe(subscription -> fragment.showCommitMessage(subscription))
                        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<List<File>>() {
                            @Override
                            public void accept(@NonNull List<File> files) {
                                // Only the first file is uploaded because the list holds just the
                                // one cropped image; an empty list, including the error fallback,
                                // hides loading and shows the compress-image hint instead.
                                if (files != null && files.size() > 0) {
                                    viewModel.uploadAvatar(files.get(0));
                                } else {
                                    hideLoading();

                                    ToastHelper.showShortToast(getContext(), getString(R.string.mine_feedback_compress_image_hint));
                                }
                            }
                        });

            }
        }
    }

    /**
     * Only forwards to the superclass; the granted and denied callbacks below take no action, so a
     * denial leaves the screen as it was.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onResume() {
        // Done on each resume so the root view regains focus; without focus the key listener below
        // would not receive the back key.
        super.onResume();
        // A)设置 Fragment 为可获取焦点
        getView().setFocusableInTouchMode(true);
        // B)请求获取焦点
        getView().requestFocus();
        // C)监听后退键按下事件
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event navigates, so one press moves up once; the matching
                // key-up returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    Navigation.findNavController(v).navigateUp();
                    // 表示按键事件已被处理，不会再向下传播
                    return true;
                }
                // 未被处理的事件返回false，将继续向下传播
                return false;
            }
        });
    }
}
