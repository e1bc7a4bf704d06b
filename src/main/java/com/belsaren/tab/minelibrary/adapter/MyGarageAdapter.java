/*
 * Drives a ViewPager of garage vehicle cards, one page per GarageBean in garageList, and keeps a
 * CircleIndicator attached to it. setData either replaces the list and rebuilds the pager at once,
 * or, when the incoming list has the same size and matching VINs, first fetches each vehicle's
 * state through loadVehicleStatuses and swaps the list in only afterwards. Each page is a
 * data-binding object built in instantiateItem. It shows a status text taken from the bean's
 * vehicleStatus, or for -1 fetches that one vehicle's state through loadVehicleStatus. Because
 * getItemPosition returns POSITION_NONE, every notifyDataSetChanged makes the pager rebuild all
 * pages from the current beans.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.JsonUtils;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ItemMineMainGarageBinding;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;
import com.belsaren.tab.minelibrary.model.MineMainViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;

public class MyGarageAdapter extends PagerAdapter {

    private final ViewPager viewPager;
    private final CircleIndicator indicator;
    private MineMainFragment fragment;
    /**
     * Public and changed in place, so any direct change must be followed by refresh to keep the
     * pager and indicator in step with the list.
     */
    public List<GarageBean> garageList = new ArrayList<>();
    /**
     * Written only by saveCurrentPosition; refresh resets the visible page to 0 without reading
     * it.
     */
    public int currentPosition = 0;
    private MineMainViewModel viewModel;

    public MyGarageAdapter(MineMainFragment mineFragment, MineMainViewModel mViewModel, ViewPager viewPager, CircleIndicator circleIndicator) {
        this.fragment = mineFragment;
        this.viewModel = mViewModel;
        this.viewPager = viewPager;
        this.indicator = circleIndicator;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the binding returned by instantiateItem, so its root view is what gets
        // removed.
        container.removeView(((ViewDataBinding) object).getRoot());
    }

    public void clearGarage() {
        garageList.clear();
        // After the clear, refresh leaves the pager with zero pages.
        refresh();
    }


    /**
     * Fetches the status of a single vehicle, and is used for pages whose bean has vehicleStatus
     * -1.
     */
    public void loadVehicleStatus(GarageBean bean, ItemMineMainGarageBinding dataBinding) {
        // The request is skipped only when the user is logged out and the VIN is empty at the same
        // time; either condition alone still sends it.
        if (!viewModel.isLoggedIn() && TextUtils.isEmpty(bean.getVin())) {
            return;
        }
        // Status 0 is stored before the request, so if this page is rebuilt before the answer
        // arrives it shows the default text instead of fetching again.
        bean.setVehicleStatus(0);

        Disposable disposable = viewModel.getDataManager2().refreshVehicleData(bean.getVin())
                .compose(ResultTransformers.transformSuccessOnly(viewModel))
                .subscribe(httpResult -> {
                    // Failures go to printStackTrace and leave the stored status at 0.
                    updateStatusText(bean, dataBinding, httpResult);
                }, Throwable::printStackTrace);

        // The subscription is handed to the view model through addDisposable rather than kept in
        // this adapter.
        viewModel.addDisposable(disposable);
    }

    @Override
    public int getCount() {
        // Treats a null list as zero pages.
        return garageList == null ? 0 : garageList.size();
    }

    /**
     * Fetches the state of every vehicle in garages, then replaces garageList with that list. The
     * user id is read first, so that results fetched for one user are dropped if another user is
     * signed in by the time they finish.
     */
    public void loadVehicleStatuses(final List<GarageBean> garages) {
        List<Observable<GarageBean>> observables = new ArrayList<>();
        final int currentKey = viewModel.getDataManager2().getUserId();
        for (int i = 0; i < garages.size(); i++) {
            GarageBean bean = garages.get(i);
            // Reset to 0 first, so a vehicle whose request fails or has no cardInfoList entry
            // keeps 0, which instantiateItem shows with the default authentication text.
            bean.setVehicleStatus(0);
            Observable<GarageBean> observable = viewModel.getDataManager2()
                    .refreshVehicleData(bean.getVin())
                    .compose(ResultTransformers.transformSuccessOnly(viewModel))
                    .flatMap(httpResult -> {
                        if (httpResult.getCode() == HttpResult.SUCCESS_CODE) {
                            // Reads data.carDetailInfo.cardInfoList and takes the state from its
                            // first element only.
                            List jsonArray = JsonUtils.getList(JsonUtils.getJsonObject(JsonUtils.getJsonObject(httpResult.getData()).get("carDetailInfo")).get("cardInfoList"));
                            if (jsonArray != null && jsonArray.size() > 0) {
                                int state = JsonUtils.getInt(JsonUtils.getJsonObject(jsonArray.get(0)).get("state"));
                                bean.setVehicleStatus(state);
                            }
                        }
                        // Emits the same bean object, now holding the fetched state.
                        return Single.<GarageBean>create(emitter -> emitter.onSuccess(bean));
                    })
                    .toObservable()
                    .onErrorResumeNext(throwable -> {
                        return Observable.empty();
                    });

            observables.add(observable);
        }
        // concat subscribes to one request at a time, in the order of garages. The work starts on
        // a new thread, and the callbacks, including the list swap, run on the main thread.
        Observable.concat(observables)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GarageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i("MyGarageAdapter", "onSubscribe");
                        viewModel.addDisposable(d);
                    }

                    @Override
                    public void onNext(GarageBean bean) {
                        Log.i("MyGarageAdapter", "onNext " + bean.getVin() + " " + bean.getVehicleStatus());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("MyGarageAdapter", "onError ");
                        // List.equals compares element by element with GarageBean.equals, so the
                        // swap and refresh are skipped when the two lists already compare equal.
                        if (!garageList.equals(garages)) {
                            final int current = viewModel.getDataManager2().getUserId();
                            // Apply the list only if the user has not changed while loading
                            if (Objects.equals(currentKey, current)) {
                                garageList.clear();
                                garageList.addAll(garages);
                                refresh();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.i("MyGarageAdapter", "onComplete ");
                        // Swaps in the fetched beans only if the user id still matches the one
                        // read at the start. For example, if the id was 7 when loading began and 9
                        // at completion, the list is left untouched.
                        if (!garageList.equals(garages)) {
                            final int current = viewModel.getDataManager2().getUserId();
                            if (Objects.equals(currentKey, current)) {
                                garageList.clear();
                                garageList.addAll(garages);
                                refresh();
                            }
                        }
                    }
                });
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToParent true adds the page's root to the container here, and destroyItem later
        // removes it; the binding itself serves as the page key.
        ItemMineMainGarageBinding dataBinding = ItemMineMainGarageBinding.inflate(fragment.getLayoutInflater(), container, true);
        dataBinding.setVariable(BR.eventListener, this.fragment.clickHandler);
        dataBinding.setVariable(BR.item, garageList.get(position));
        // With the fragment as lifecycle owner, LiveData used in the layout's expressions follows
        // the fragment's lifecycle.
        dataBinding.setLifecycleOwner(fragment);
        // Pushes the bound values onto the views now, before the status text below is set
        // directly.
        dataBinding.executePendingBindings();

        // Loads the vehicle image, with garage_car_default as the placeholder resource.
        loadCarImage(garageList.get(position).getSeries(), garageList.get(position).getVehicleImg(), dataBinding);

        GarageBean bean = garageList.get(position);
        Log.i("MyGarageAdapter", "Vin " + bean.getVin() + " " + bean.getVehicleStatus() + " position:" + position);

        // 2, 3 and 5 each pick their own string, and 0, 1 and 4 share the default authentication
        // string. -1 starts a fetch, and any other value leaves the text as the layout set it. For
        // example, a bean with status 3 shows mine_fragment_real_name_authentication_cancel.
        int vehicleStatus = bean.getVehicleStatus();
        if (vehicleStatus == 2) {
            dataBinding.tvAuthentication.setText(fragment.getResources().getString(R.string.mine_fragment_real_name_authenticationed));
        } else if (vehicleStatus == 3) {
            dataBinding.tvAuthentication.setText(fragment.getResources().getString(R.string.mine_fragment_real_name_authentication_cancel));
        } else if (vehicleStatus == 5) {
            dataBinding.tvAuthentication.setText(fragment.getResources().getString(R.string.mine_fragment_real_name_authentication_uncheck));
        } else if (vehicleStatus == 0 || vehicleStatus == 4 || vehicleStatus == 1) {
            dataBinding.tvAuthentication.setText(fragment.getResources().getString(R.string.mine_fragment_real_name_authentication));
        } else if (vehicleStatus == -1) {
            // The fetch stores 0 at once and later the server state, then calls
            // notifyDataSetChanged, so the rebuilt page reads the stored value.
            loadVehicleStatus(bean, dataBinding);
        }

        return dataBinding;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Compares the page view with the binding's root, because instantiateItem returns the
        // binding rather than the view.
        return view == ((ViewDataBinding) object).getRoot();
    }

    public void saveCurrentPosition() {
        currentPosition = viewPager.getCurrentItem();
    }

    public void refresh() {
        Log.i("MyGarageAdapter", "refresh");
        // Setting the adapter again makes the pager drop and rebuild its pages and lets the
        // indicator read the new count. The pager then returns to the first page, whatever
        // currentPosition holds.
        viewPager.setAdapter(this);
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged recreates them
        // all, which is how updated statuses reach the screen.
        return POSITION_NONE;
    }

    public void loadCarImage(String vehicleModel, String imgUrl, ItemMineMainGarageBinding dataBinding) {
        int resId = R.mipmap.garage_car_default;
        // Passes imgUrl and garage_car_default as the placeholder resource to
        // CommonUtil.loadImageWithPlaceholder for the page's vehicle view.
        CommonUtil.loadImageWithPlaceholder(dataBinding.ivGarageVehicle.getContext(), imgUrl, resId, dataBinding.ivGarageVehicle);
    }

    /**
     * An empty garageList takes the new list at once. Otherwise, the same size plus pairwise-equal
     * VINs counts as the same garage, and the list is swapped only after the statuses are fetched;
     * anything else replaces the list and rebuilds at once.
     */
    public void setData(List<GarageBean> list) {
        if (this.garageList.isEmpty()) {
            Log.i("MyGarageAdapter", "setData isEmpty");
            this.garageList.addAll(list);
            refresh();
        } else {
            boolean isSameData = false;
            try {
                if (garageList.size() == list.size()) {
                    boolean sameVins = true;
                    for (int i = 0; i < garageList.size(); i++) {
                        GarageBean oldBean = garageList.get(i);
                        GarageBean newBean = list.get(i);
                        // A pair where either VIN is empty is not compared, so it cannot make the
                        // lists differ. For example, old [A, B] and new [A, ""] count as the same,
                        // [A, B] and [A, C] do not, and lists of size 2 and 3 never do.
                        if (!TextUtils.isEmpty(oldBean.getVin()) && !TextUtils.isEmpty(newBean.getVin())) {
                            if (!oldBean.getVin().equals(newBean.getVin())) {
                                sameVins = false;
                            }
                        }
                    }
                    isSameData = sameVins;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("MyGarageAdapter", "setData isSameData:" + isSameData);
            if (isSameData) {
                // The old pages stay visible until fetching finishes and the fetched list is
                // swapped in.
                loadVehicleStatuses(list);
            } else {
                this.garageList.clear();
                this.garageList.addAll(list);
                refresh();
            }
        }
    }

    /**
     * Uses the same parsing as loadVehicleStatuses, but a missing state falls back to 0 through
     * getIntOrDefault, and the text on the given binding is set at once.
     */
    private void updateStatusText(GarageBean bean, ItemMineMainGarageBinding dataBinding, HttpResult httpResult)
            throws Exception {
        // On any other code, or an empty or missing cardInfoList, the bean keeps the 0 stored
        // before the request and the text is not changed.
        if (httpResult.getCode() == HttpResult.SUCCESS_CODE) {
            List jsonArray = JsonUtils.getList(JsonUtils.getJsonObject(JsonUtils.getJsonObject(httpResult.getData()).get("carDetailInfo")).get("cardInfoList"));
            if (jsonArray != null && jsonArray.size() > 0) {
                int state = JsonUtils.getIntOrDefault(JsonUtils.getJsonObject(jsonArray.get(0)).get("state"), 0);
                bean.setVehicleStatus(state);
                if (state == 2) {
                    dataBinding.tvAuthentication.setText(fragment.getResources().getString(R.string.mine_fragment_real_name_authenticationed));
                } else if (state == 3) {
                    dataBinding.tvAuthentication.setText(fragment.getResources().getString(R.string.mine_fragment_real_name_authentication_cancel));
                } else if (state == 5) {
                    dataBinding.tvAuthentication.setText(fragment.getResources().getString(R.string.mine_fragment_real_name_authentication_uncheck));
                } else {
                    dataBinding.tvAuthentication.setText(fragment.getResources().getString(R.string.mine_fragment_real_name_authentication));
                }
                // Because getItemPosition returns POSITION_NONE, this rebuilds every page from the
                // beans, so the stored state, and not only this binding's text, decides what is
                // shown.
                notifyDataSetChanged();
            }
        }
    }
}
