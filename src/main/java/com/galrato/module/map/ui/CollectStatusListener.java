/*
 * Callback that receives one collected-address entry whose collect state has changed.
 */
package com.galrato.module.map.ui;

import com.galrato.basemodule.data.network.model.CollectListBean;

public interface CollectStatusListener {
    void updateCollectState(CollectListBean.ListBean listBean);
}
