/*
 * Keeps a user's profile fields as LiveData and sends each edit to the server through
 * DataManager.updateBaseInfo. Some update methods validate first; a failed check posts a hint and
 * returns false. Otherwise they start an asynchronous request, and only its success handler shows
 * a success message and writes the new value into the matching LiveData. loadUserInfo fills the
 * fields from the server. uploadAvatar sends a file, then preloads the returned image with
 * AvatarLoadListener and stores its URL. The birthday dialog reads and submits the birthday
 * through the BirthdayCallback methods.
 */
package com.galrato.module.mine.viewmodel;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.BaseInfoEntity;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ReqUpdateBaseInfo;
import com.galrato.basemodule.utils.RegexUtils;
import com.galrato.basemodule.utils.StringUtils;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dialog.BirthdayDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyPersonViewModel extends BaseViewModel implements BirthdayDialogFragment.BirthdayCallback {
    public MutableLiveData<String> avatarUrl = new MutableLiveData<>();
    /**
     * Shows "--" until the constructor replaces it with the masked account.
     */
    public MutableLiveData<String> maskedPhone = new MutableLiveData<>("--");
    public MutableLiveData<String> nickName = new MutableLiveData<>();
    public MutableLiveData<String> emergencyContact = new MutableLiveData<>();
    public Bitmap avatarBitmap;
    /**
     * Set to true by AvatarLoadListener once the uploaded image loads; nothing here sets it back
     * to false.
     */
    public MutableLiveData<Boolean> avatarLoading = new MutableLiveData<>();
    public MutableLiveData<String> realName = new MutableLiveData<>();
    public MutableLiveData<String> gender = new MutableLiveData<>();
    public MutableLiveData<String> district = new MutableLiveData<>();
    public MutableLiveData<String> birthday = new MutableLiveData<>();
    public MutableLiveData<String> sign = new MutableLiveData<>();
    public MutableLiveData<Boolean> editable = new MutableLiveData<>(true);

    /**
     * Last base info from loadUserInfo, null until that request succeeds.
     */
    private BaseInfoEntity userInfo;

    /**
     * Observes the avatar URL in DataManager's shared user state, not the avatarUrl field of this
     * class.
     */
    public void observeAvatarUrl(LifecycleOwner owner, Observer<? super String> observer) {
        getDataManager().getUserState().avatarUrl.observe(owner, observer);
    }

    public MyPersonViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

        // Fields start from values cached in DataManager so something shows before loadUserInfo
        // returns.
        avatarUrl.setValue(getDataManager().getUrl());

        maskedPhone.setValue(StringUtils.maskPhone(dataManager.getAccount()));

        nickName.setValue(TextUtils.isEmpty(getDataManager().getName()) ?
                getString(R.string.mine_fragment_default_nick_name): getDataManager().getName());
    }

    /**
     * A true result means the request was started, not that the server accepted it.
     */
    public boolean updateNickName(String nickName) {
        // An empty or null entry becomes the default nick name, which then passes through the same
        // two checks as typed text.
        if (TextUtils.isEmpty(nickName)) {
            nickName = getString(R.string.mine_fragment_default_nick_name);
        }

        if (!RegexUtils.isAlnumChinese(nickName)) {
            setErrorMsg(getString(R.string.mine_person_nick_name_hint));
            return false;
        }
        if(!isNickNameValid(nickName)){
            setErrorMsg(getString(R.string.mine_person_nick_name_hint));
            return false;
        }

        ReqUpdateBaseInfo info = new ReqUpdateBaseInfo();
        info.setNickName(nickName);

        // Effectively final copy, needed because the lambda cannot capture the reassigned
        // parameter.
        String newNickName = nickName;
        addDisposable(getDataManager().updateBaseInfo(info)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> {
                    setErrorMsg(getString(R.string.base_modify_success));
                    this.nickName.setValue(newNickName);
                    // Only the nick name is also stored through DataManager.setName, the same
                    // source the constructor reads with getName.
                    getDataManager().setName(newNickName);
                }, throwable -> {
                    // On error the LiveData keeps its old value; the error is shown and reported.
                    ResultTransformers.showError(this, throwable);
                    ExceptionReporter.reportException(new Exception(throwable));
                }));
        return true;
    }

    // the nick name may take at most 24 bytes in GB2312
    private boolean isNickNameValid(String nickName){
        CharSequence gb2312 = "GB2312";
        // GB2312 uses 2 bytes per Chinese character and 1 per ASCII letter or digit, so "张三abc" is
        // 2×2+3 = 7 bytes and the limit fits 12 Chinese or 24 ASCII characters.
        int length = nickName.getBytes(Charset.forName(gb2312.toString())).length;
        return length <= 24;
    }

    public boolean updateEmergencyContact(String contact) {
        if (!RegexUtils.isMobile(contact)) {
            setErrorMsg(getString(R.string.mine_person_emergency_hint));
            return false;
        }

        ReqUpdateBaseInfo info = new ReqUpdateBaseInfo();
        info.setUrgentLinkman(contact);

        addDisposable(getDataManager().updateBaseInfo(info)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> {
                    setErrorMsg(getString(R.string.base_modify_success));
                    emergencyContact.setValue(contact);
                }, throwable -> {
                    ResultTransformers.showError(this, throwable);
                    ExceptionReporter.reportException(new Exception(throwable));
                }));

        return true;
    }

    /**
     * An empty or null name is sent as an empty string with no character check; any other value
     * must be letters or Chinese only.
     */
    public boolean updateRealName(String realName) {
        if (TextUtils.isEmpty(realName)) {
            realName = "";
        } else {
            if (!RegexUtils.isLetterChinese(realName)) {
                setErrorMsg(getString(R.string.mine_person_person_name_hint));
                return false;
            }
        }

        ReqUpdateBaseInfo info = new ReqUpdateBaseInfo();
        info.setRealName(realName);

        String newRealName = realName;
        addDisposable(getDataManager().updateBaseInfo(info)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> {
                    setErrorMsg(getString(R.string.base_modify_success));
                    this.realName.setValue(newRealName);
                }, throwable -> {
                    ResultTransformers.showError(this, throwable);
                    ExceptionReporter.reportException(new Exception(throwable));
                }));

        return true;
    }

    /**
     * Sent unchecked; the shown text maps 0 to female, 1 to male and any other value to secret, as
     * loadUserInfo does.
     */
    public boolean updateGender(int gender) {
        ReqUpdateBaseInfo info = new ReqUpdateBaseInfo();
        info.setGender(gender);

        addDisposable(getDataManager().updateBaseInfo(info)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> {
                    setErrorMsg(getString(R.string.base_modify_success));
                    this.gender.setValue(gender == 0 ?
                            getString(R.string.mine_person_gender_female) :
                            gender == 1 ?
                                    getString(R.string.mine_person_gender_male) :
                                    getString(R.string.mine_person_gender_secret));
                }, throwable -> {
                    ResultTransformers.showError(this, throwable);
                    ExceptionReporter.reportException(new Exception(throwable));
                }));

        return true;
    }

    public boolean updateDistrict(String district) {
        ReqUpdateBaseInfo info = new ReqUpdateBaseInfo();
        info.setDistrict(district);

        addDisposable(getDataManager().updateBaseInfo(info)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> {
                    setErrorMsg(getString(R.string.base_modify_success));
                    this.district.setValue(district);
                }, throwable -> {
                    ResultTransformers.showError(this, throwable);
                    ExceptionReporter.reportException(new Exception(throwable));
                }));

        return true;
    }

    /**
     * Called by setBirthday when the dialog submits a date; it does no validation, so it returns
     * nothing.
     */
    public void updateBirthday(String birthday) {
        ReqUpdateBaseInfo info = new ReqUpdateBaseInfo();
        info.setBirthday(birthday);

        addDisposable(getDataManager().updateBaseInfo(info)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> {
                    setErrorMsg(getString(R.string.base_modify_success));
                    this.birthday.setValue(birthday);
                }, throwable -> {
                    ResultTransformers.showError(this, throwable);
                    ExceptionReporter.reportException(new Exception(throwable));
                }));
    }

    public boolean updateSign(String sign) {
        ReqUpdateBaseInfo info = new ReqUpdateBaseInfo();
        info.setSign(sign);

        addDisposable(getDataManager().updateBaseInfo(info)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(result -> {
                    setErrorMsg(getString(R.string.base_modify_success));
                    this.sign.setValue(sign);
                }, throwable -> {
                    ResultTransformers.showError(this, throwable);
                    ExceptionReporter.reportException(new Exception(throwable));
                }));

        return true;
    }

    /**
     * Overwrites only fields whose server values are non-empty. Blank values leave what is already
     * shown, such as the constructor's default nick name.
     */
    public void loadUserInfo() {
        addDisposable(getDataManager().getBaseInfo()
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe(result -> {
                    // The handler requires getData() to be non-null.
                    userInfo = result.getData();
                    if (!TextUtils.isEmpty(userInfo.getNickName())) {
                        nickName.setValue(userInfo.getNickName());
                    }

                    if (!TextUtils.isEmpty(userInfo.getUrgentLinkman())) {
                        emergencyContact.setValue(userInfo.getUrgentLinkman());
                    }

                    if (!TextUtils.isEmpty(userInfo.getRealName())) {
                        realName.setValue(userInfo.getRealName());
                    }

                    // Gender is a nullable number; null leaves the field untouched.
                    if (userInfo.getGender() != null) {
                        gender.setValue(userInfo.getGender() == 0 ?
                                getString(R.string.mine_person_gender_female) :
                                userInfo.getGender() == 1 ?
                                        getString(R.string.mine_person_gender_male) :
                                        getString(R.string.mine_person_gender_secret));
                    }

                    if (!TextUtils.isEmpty(userInfo.getDistrict())) {
                        district.setValue(userInfo.getDistrict());
                    }

                    if (!TextUtils.isEmpty(userInfo.getBirthday())) {
                        birthday.setValue(userInfo.getBirthday());
                    }

                    if (!TextUtils.isEmpty(userInfo.getSign())) {
                        sign.setValue(userInfo.getSign());
                    }
                }, throwable -> {
                    ResultTransformers.showError(this, throwable);
                    ExceptionReporter.reportException(new Exception(throwable));
                }));
    }

    public void uploadAvatar(File file) {
        addDisposable(getDataManager().uploadFile(file)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_commit)))
                .subscribe(result -> {
                    // A response with any other code only shows the failure message and keeps the
                    // old URL.
                    if (result.getCode() == HttpResult.SUCCESS_CODE) {
                        String url = result.getData().toString();
                        // Glide is bound to the application context, so the preload does not
                        // follow a screen's lifecycle.
                        Glide.with(BaseApplication.getInstance())
                                .load(url)
                                .circleCrop()
                                .listener(new AvatarLoadListener(this))
                                .preload();
                        // The loading indicator stays up with the commit message until
                        // AvatarLoadListener clears it, whether the image load succeeds or fails.
                        setLoading(true);
                        setLoadingMessage(getString(R.string.base_commit));
                        avatarUrl.setValue(result.getData().toString());
                        getDataManager().setAvatar(result.getData().toString());

                    } else {
                        setErrorMsg(getString(R.string.mine_person_avatar_failure));
                    }
                }, throwable -> {
                    ResultTransformers.showError(this, throwable);
                    ExceptionReporter.reportException(new Exception(throwable));
                }));
    }

    @Override
    public MutableLiveData<String> getBirthday() {
        return birthday;
    }

    @Override
    public void setBirthday(String time) {
        updateBirthday(time);
    }

    @Override
    public List<Calendar> getDateRange() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1949, 1, 1);
        List<Calendar> dateRange = new ArrayList<>();
        dateRange.add(startDate);

        Calendar endDate = Calendar.getInstance();
        dateRange.add(endDate);
        return dateRange;
    }

    /**
     * Returns the bitmap as a quality-100 JPEG in one line of Base64, or null when the bitmap is
     * null or writing fails.
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // data and the second close in finally is harmless.
                baos.close();
                // 转换为base64
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException io) {
            io.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException io) {
                io.printStackTrace();
            }
        }
        return result;
    }
}
