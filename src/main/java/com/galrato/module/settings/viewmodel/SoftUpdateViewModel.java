/*
 * Keeps the update screens' state in LiveData. The constructor fills in the installed version and
 * the stored auto-download flag, checkUpdate sends the installed version to the server, and
 * onVersionsLoaded spreads the reply over the version, notes and download fields. setAutoUpdate
 * writes the flag to DataManager and to its LiveData together, so the stored value and the shown
 * value agree.
 */
package com.galrato.module.settings.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.NewVersionBean;
import com.galrato.basemodule.utils.AppVersionUtils;
import com.galrato.module.settings.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * The app update screens: the installed version and its notes, the newer version on offer (entry 1
 * of the server's list, entry 0 being the installed build), its download address, and the
 * auto-download switch.
 */
public class SoftUpdateViewModel extends BaseViewModel {

    /**
     * Starts true, so no update is offered until a reply names one.
     */
    public MutableLiveData<Boolean> newestVersion = new MutableLiveData<>(true);
    public MutableLiveData<String> curVersionName = new MutableLiveData<>();
    public MutableLiveData<String> curVersionUpdateLog = new MutableLiveData<>();
    public MutableLiveData<String> newVersionName = new MutableLiveData<>();
    public MutableLiveData<String> newVersionUpdateLog = new MutableLiveData<>();
    /** Version name of the update on offer, compared with a downloaded package. */
    public MutableLiveData<String> latestVersion = new MutableLiveData<>();
    public MutableLiveData<Boolean> autoDownload = new MutableLiveData<>();
    public String downloadUrl;

    public SoftUpdateViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        curVersionName.setValue(installedVersion());
        autoDownload.setValue(dataManager.isAutoUpdate());
    }

    public void checkUpdate() {
        addDisposable(getDataManager().checkNewVersion(1, installedVersion())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe(this::onVersionsLoaded, this::onVersionsError));
    }

    private void onVersionsLoaded(HttpResult<List<NewVersionBean>> result) {
        List<NewVersionBean> versions = result.getData();
        // A null or empty list counts as up to date, and the note and version fields keep whatever
        // an earlier reply set.
        if (versions == null || versions.isEmpty()) {
            newestVersion.setValue(true);
            return;
        }
        curVersionUpdateLog.setValue(versions.get(0).getDescription());
        // Only entry 1 is read, and any entries after it are ignored. Example: a reply of
        // [installed, 2.4.0] sets newVersionName and latestVersion to 2.4.0 and newestVersion to
        // false.
        if (versions.size() > 1) {
            NewVersionBean update = versions.get(1);
            newVersionName.setValue(update.getVersion());
            newVersionUpdateLog.setValue(update.getDescription());
            latestVersion.setValue(update.getVersion());
            // downloadUrl is a plain field, not LiveData, and is set only here, so after a later
            // reply with no update it still holds the earlier address.
            downloadUrl = update.getInstallationPackage();
            newestVersion.setValue(false);
        } else {
            newestVersion.setValue(true);
        }
    }

    private void onVersionsError(Throwable e) {
        ResultTransformers.showError(this, e);
    }

    public void setAutoUpdate(boolean enabled) {
        getDataManager().setAutoUpdate(enabled);
        autoDownload.setValue(enabled);
    }

    /** The installed version name without its build suffix ("2.3.1_beta" gives "2.3.1"). */
    private static String installedVersion() {
        String version = AppVersionUtils.getVersionName();
        // A null or empty name is returned unchanged, so split never runs on it. A name with no
        // underscore comes back whole, and "_x" gives an empty string.
        return TextUtils.isEmpty(version) ? version : version.split("_")[0];
    }
}
