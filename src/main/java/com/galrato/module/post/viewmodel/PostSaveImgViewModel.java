/*
 * Defines a view model whose one action broadcasts a save-image request. It posts an RxBusBean
 * tagged with a fixed message code on the shared RxBus, and any subscriber filtering on that code
 * receives it.
 */
package com.galrato.module.post.viewmodel;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.RxBusBean;

import io.reactivex.disposables.CompositeDisposable;

public class PostSaveImgViewModel extends BaseViewModel {

    public PostSaveImgViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
    public void sendSaveImgEvent(){
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setMsgCode("event_save_post_img_view_code");
        RxBus.getInstance().post(rxBusBean);
    }

}
