/*
 * A full-screen popup that dims the screen and lists strings in a vertical RecyclerView at its
 * bottom. Tapping outside the list panel or on the close text dismisses it. The constructor
 * inflates the layout, then configures the window and the adapter, then wires the close button.
 * Each item pick goes from BottomSelectPopuAdapter to this class, and from here to the
 * OnPopItemSelectListener set through setSelectListener. Items are supplied afterwards through
 * setItems.
 */
package com.galrato.basemodule.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.R;
import com.galrato.basemodule.adapter.BottomSelectPopuAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util.function.ActionConsumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *   描述：底部PopupWindow
 */
public class BottomSelectPopWindow extends PopupWindow implements BottomSelectPopuAdapter.SelectAdapterListener{
    private View rootView;
    private LinearLayout mainLayout;
    private RecyclerView recyclerView;
    private TextView closeButton;
    private BottomSelectPopuAdapter adapter;
    private Context context;
    private OnPopItemSelectListener selectListener;


    /**
     * initViews must run first, because setupContent and setupCloseButton use the views it looks
     * up.
     */
    public BottomSelectPopWindow(Context context) {
        super(context);
        this.context=context;
        initViews();
        setupContent();
        setupCloseButton();
    }


    private void setupCloseButton() {
        // throttleFirst lets the first click through and drops any further click within 500 ms, so
        // a quick double tap calls dismiss only once.
        RxView.clicks(closeButton).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.bottom_select_popup_window, null);
        mainLayout= (LinearLayout) rootView.findViewById(R.id.ll_popup_main);
        recyclerView= (RecyclerView) rootView.findViewById(R.id.recycler_pop_item);
        closeButton= (TextView) rootView.findViewById(R.id.tv_close);
    }

    private void setupContent() {
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is made focusable so that it takes focus, including key events such as back,
        // while it is showing.
        this.setFocusable(true);
        // ARGB value: black at alpha 0x33, which dims the content behind the popup.
        this.setBackgroundDrawable(new ColorDrawable(0x33000000));
        this.setAnimationStyle(R.style.popup_window_anim);
        // The root fills the window, so it sees every touch outside the list panel.
        rootView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = mainLayout.getTop();
                int left=mainLayout.getLeft();
                int bottomHeight=mainLayout.getHeight();
                int width=mainLayout.getWidth();
                int y=(int) event.getY();
                int x=(int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Dismisses only on ACTION_UP outside mainLayout's bounds. For example, with a
                    // panel top of 1200, a height of 600, a left of 0 and a width of 1080, a
                    // release at y=1000 dismisses the popup and a release at y=1500 does not.
                    if (y < height || y > height+bottomHeight||x<left||x>left+width) {
                        dismiss();
                    }

                }
                // Every event is consumed, so touches never reach views behind the popup.
                return true;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter=new BottomSelectPopuAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The popup itself receives the adapter's picks and forwards them in onItemSelected.
        adapter.setSelectAdapterListener(this);
    }


    @Override
    public void onItemSelected(int position) {
        // With no listener set, picks are ignored.
        if(selectListener!=null){
            selectListener.onItemSelected(position);
        }
    }


    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------
    public void setSelectListener(OnPopItemSelectListener selectPopItemListener) {
        this.selectListener = selectPopItemListener;
    }

    public void showAtBottom(View anchor) {
        // The anchor only supplies the window to attach to. The popup is placed at the bottom,
        // centred, with no offset.
        this.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // ------------------------------------------------------------------------
    // Public inner classes (Listeners, Enums)
    // ------------------------------------------------------------------------
    public interface OnPopItemSelectListener {
        void onItemSelected(int position);
    }

    public void setItems(List<String> items){
        // The adapter is created in the constructor, so items set at any time after construction
        // reach it.
        if(adapter!=null){
            adapter.updateItems(items);
        }
    }
}
