/*
 * Shows a full-screen popup with a vertical list of strings and reports a tapped row's position
 * and text to a registered listener. The constructor inflates the views, then configures the
 * window, outside-touch dismissal and the list adapter, then wires the close button. That order
 * matters because each later step reads views found by initViews. Rows go in through setItems, and
 * selections come back through onItemSelected, which adds the source tag stored by
 * showAtBottomWithSource and may dismiss the window depending on closePop.
 */
package com.galrato.basemodule.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.R;
import com.galrato.basemodule.adapter.PopSelectWindowAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.function.ActionConsumer;

public class BaseBottomSelectPopWindow extends PopupWindow implements PopSelectWindowAdapter.PopSelectListener {

    private View contentView;
    private Context context;
    private RecyclerView itemRecycler;
    private TextView closeView;
    private PopSelectWindowAdapter adapter;
    private PopItemListener popItemListener;
    /**
     * Source tag passed back with each selection. It is null until showAtBottomWithSource sets it,
     * and showAtBottom keeps whatever was set last.
     */
    private String sourceType;
    /**
     * When true, a selection also dismisses the window, but only if a listener is registered.
     */
    private Boolean closePop = false;
    private LinearLayout mainLayout;

    public BaseBottomSelectPopWindow(Context context) {
        super(context);

        this.context = context;
        initViews();
        setupWindow();
        bindCloseClick();
    }

    private void bindCloseClick() {
        // throttleFirst lets through only the first click in each 500 ms span, so a double tap
        // dismisses once.
        RxView.clicks(closeView)
                .throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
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
        contentView = inflater.inflate(R.layout.item_pop_bottom_select_window_layout,
                null);
        mainLayout = (LinearLayout) contentView.findViewById(R.id.ll_popup_main);
        itemRecycler = contentView.findViewById(R.id.recycler_pop_item);
        closeView = contentView.findViewById(R.id.tv_close);

    }


    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x33000000));
        // Dismiss when a touch ends outside the main layout
        contentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The tested box runs from top to top plus height and from left to left plus
                // width. Example: top 1200 and height 600 give a vertical range of 1200 to 1800,
                // so a release at y 900 dismisses.
                int top = mainLayout.getTop();
                int left = mainLayout.getLeft();
                int bottom = mainLayout.getHeight();
                int right = mainLayout.getWidth();
                int yp = (int)event.getY();
                int xp = (int)event.getX();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(yp < top || yp > top + bottom || xp < left || xp > left + right){
                        dismiss();
                    }
                }
                // Returning true consumes every event, including the initial down, so the later
                // ACTION_UP is delivered to this listener.
                return true;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is created here during construction, so setItems can forward rows as soon as
        // the constructor returns.
        adapter = new PopSelectWindowAdapter(context);
        itemRecycler.setLayoutManager((linearLayoutManager));
        itemRecycler.setAdapter(adapter);
        adapter.setSelectAdapterListener(this);
    }


    @Override
    public void onItemSelected(int position, String titleName) {
        // With no listener the selection is dropped and the window stays open whatever closePop
        // holds.
        if (popItemListener != null) {
            popItemListener.onPopItemSelected(position, titleName, sourceType);
            if (closePop) {
                this.dismiss();
            }
        }

    }

    public void setPopItemListener(PopItemListener popItemListener) {
        this.popItemListener = popItemListener;
    }

    public void setClosePop(Boolean bool) {
        this.closePop = bool;
    }

    public void showAtBottom(View parent) {
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Stores the source and close flag before showing, so they apply to every later selection
     * until they are set again.
     */
    public void showAtBottomWithSource(View parent, String source, boolean needClose) {
        this.sourceType = source;
        setClosePop(needClose);
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The adapter is assigned on the constructor path, so the check passes for any constructed
     * window.
     */
    public void setItems(List<String> items) {
        if (adapter != null) {
            adapter.updateItems(items);
        }
    }


    public interface PopItemListener {
        public void onPopItemSelected(int position, String titleName, String source);
    }


}
