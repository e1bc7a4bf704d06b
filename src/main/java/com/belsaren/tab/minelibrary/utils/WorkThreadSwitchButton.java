/*
 * Two-option toggle view that inflates a layout holding two text views and marks one of them as
 * selected. A click on either option calls setChange, which stores the choice in checked, swaps
 * the selected and unselected backgrounds and text colours, and notifies the listener. When the
 * sb_isSex attribute is true, initView replaces both option texts with fixed labels.
 */
package com.belsaren.tab.minelibrary.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.R;

public class WorkThreadSwitchButton extends FrameLayout {

    private Context context;
    /**
     * Starts as true, but no styling is applied until setChange first runs, so until then the look
     * comes from the inflated layout.
     */
    private boolean checked = true;
    private TextView yesView,noView;
    private WorkThreadSwitchButton.OnSwitchListener listener;

    /**
     * Read from the XML attributes in init before initView runs, because initView uses it to
     * choose the option texts.
     */
    private boolean sexMode = false;

    public WorkThreadSwitchButton(Context context) {
        super(context);
        init(context, null);
    }

    public WorkThreadSwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public WorkThreadSwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public WorkThreadSwitchButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    private void initView() {
        // Inflating with this as the root attaches the layout directly inside the frame, so the
        // returned view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_work_thread_switch_button,this);
        yesView = view.findViewById(R.id.view_yes);
        noView = view.findViewById(R.id.view_no);

        if(sexMode){
            yesView.setText("男");
            noView.setText("女");
        }
        yesView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setChange(true);
            }
        });

        noView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setChange(false);
            }
        });
    }

    private void init(Context context, AttributeSet attrs){
        this.context = context;
        // attrs is null for the one-argument constructor, so the flag then comes only from the
        // theme or the false default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButtom);
        sexMode = typedArray.getBoolean(R.styleable.SwitchButtom_sb_isSex,false);
        typedArray.recycle();
        initView();
    }

    public boolean getBoolean(){
        return checked;
    }

    /**
     * Notifies the listener on every call, including repeated selection of the same option and
     * calls made from code, not only on clicks.
     */
    public void setChange(boolean isYes) {
        checked = isYes;
        if(isYes){
            yesView.setBackgroundResource(R.drawable.shape_switch_select_view_bg);
            noView.setBackgroundResource(R.drawable.shape_switch_unselect_view_bg);

            yesView.setTextColor(getResources().getColor(R.color.color_ffffff));
            noView.setTextColor(getResources().getColor(R.color.color_cc020C23));
        }else {
            yesView.setBackgroundResource(R.drawable.shape_switch_unselect_view_bg);
            noView.setBackgroundResource(R.drawable.shape_switch_select_view_bg);

            noView.setTextColor(getResources().getColor(R.color.color_ffffff));
            yesView.setTextColor(getResources().getColor(R.color.color_cc020C23));
        }

        if(listener!=null){
            listener.onSwitch(isYes);
        }

    }

    public void resetState(){

    }

    /**
     * Only one listener is held: a new one replaces the old, and null stops notifications.
     */
    public void setmButtonInterface(WorkThreadSwitchButton.OnSwitchListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchListener{
        void onSwitch(boolean yes);
    }

}
