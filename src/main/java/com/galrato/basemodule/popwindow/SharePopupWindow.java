/*
 * Shows a full-screen share picker whose grid of targets comes from SharePopupBean items, and
 * reports the chosen target as a UmShareBean parsed from the item's JSON. setItems builds a grid
 * layout and a new adapter sized to the item count, then fills it. The adapter calls
 * onItemSelected, which parses the JSON, adjusts two specific types and forwards the result to the
 * ShareListener. The window closes after every selection, and tapping the top area also closes it.
 * No adapter exists until setItems receives a non-null list.
 */
package com.galrato.basemodule.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.R;
import com.galrato.basemodule.adapter.SharePopupAdapter;
import com.belsaren.bean.base.SharePopupBean;
import com.belsaren.umlibrary.beans.UmShareBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class SharePopupWindow extends PopupWindow implements SharePopupAdapter.SharePopupListener {

    private View contentView;
    private Context context;
    private RecyclerView recycler;
    /**
     * Null until the first setItems with a non-null list, and replaced by a new adapter on each
     * later call.
     */
    private SharePopupAdapter adapter;
    private FrameLayout topContainer;
    private ShareListener listener;

    public SharePopupWindow(Context context) {
        // The implicit super() uses PopupWindow's no-argument constructor, and the context is kept
        // for inflating views and building the grid.
        this.context = context;
        initViews();
        setupWindow();
        bindCloseClick();
    }

    private void bindCloseClick() {
        // Clicks on the top area dismiss the window, throttled to one per 500 ms.
        RxView.clicks(topContainer)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.item_share_popup_window_layout, null);
        topContainer = contentView.findViewById(R.id.fl_top_view);
        recycler = (RecyclerView) contentView.findViewById(R.id.recycler_share_view);
    }

    private void setupGridLayout(int itemSize) {
        GridLayoutManager manager;
        // Columns = min(itemSize, 3), at least 1. Example: 2 items give 2 columns, and 7 items give 3 columns
        // in 3 rows.
        if (3 > itemSize) {
            manager = new GridLayoutManager(context, Math.max(1, itemSize));
        } else {
            manager = new GridLayoutManager(context, 3);
        }
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        // A new adapter on each call drops items from any earlier setItems, and this window is
        // registered as its listener before the adapter is attached.
        adapter = new SharePopupAdapter(context);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
    }


    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x33000000));
    }


    @Override
    public void onItemSelected(SharePopupBean shareBean) {
        // A null bean, a blank type or blank JSON skips the listener, but dismiss still runs
        // below.
        if (shareBean != null) {
            String type = shareBean.getShareType();
            String share = shareBean.getUmShareBean();
            if (StringUtils.isNotBlank(type)) {
                // For this type and the next, the parsed bean's platform is set to the type string
                // and its media to a fixed web value, overriding the JSON. Any other type is
                // forwarded with the bean as parsed.
                if (StringUtils.equals(type, "wx_friend")) {
                    if (StringUtils.isNotBlank(share)) {
                        // Malformed JSON makes Gson's fromJson throw, which leaves this method
                        // before dismiss.
                        UmShareBean bean = new Gson().fromJson(share, UmShareBean.class);
                        bean.setSharePlatform("wx_friend");
                        bean.setShareMedia("share_web");
                        if (listener != null) {
                            listener.onShare(bean, type);
                        }
                    }
                } else if (StringUtils.equals(type, "wx_circle")) {
                    if (StringUtils.isNotBlank(share)) {
                        UmShareBean bean = new Gson().fromJson(share, UmShareBean.class);
                        bean.setSharePlatform("wx_circle");
                        bean.setShareMedia("share_web");
                        if (listener != null) {
                            listener.onShare(bean, type);
                        }
                    }
                } else {
                    if (StringUtils.isNotBlank(share)) {
                        UmShareBean bean = new Gson().fromJson(share, UmShareBean.class);
                        if (listener != null) {
                            listener.onShare(bean, type);
                        }
                    }
                }
            }
        }
        // Runs for every selection, whether or not a listener was notified.
        dismiss();
    }

    public void setShareListener(ShareListener mSharePopupWindowInterface) {
        this.listener = mSharePopupWindowInterface;
    }

    public void showAtCenter(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * A null list leaves the current grid untouched, while an empty list still rebuilds it with
     * one column and no items.
     */
    public void setItems(List<SharePopupBean> beans) {
        if (beans != null) {
            setupGridLayout(beans.size());
            if (adapter != null) {
                adapter.updateBeans(beans);
            }
        }
    }

    public interface ShareListener {
        public void onShare(UmShareBean umShareBean, String shareType);
    }
}
