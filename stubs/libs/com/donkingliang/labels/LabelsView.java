/*
 * Stand-in for LabelsView (com.github.donkingliang:LabelsView is not served): one TextView per
 * label, flowing in rows; a tap hands the label, its data and position to the click listener.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final List<Object> labels = new ArrayList<>();
    private OnLabelClickListener listener;
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, which reads label colours, background, padding and margins from XML
        // attributes, this stub ignores attrs: one 8 dp gap serves as word spacing, line spacing
        // and label padding.
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public <T> void setLabels(List<T> data) {
        removeAllViews();
        labels.clear();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            final T item = data.get(i);
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setText(String.valueOf(item));
            label.setPadding(gap, gap / 2, gap, gap / 2);
            label.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLabelClick(label, item, position);
                }
            });
            labels.add(item);
            addView(label);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) new ArrayList<>(labels);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            max = Integer.MAX_VALUE;
        }
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + c.getMeasuredWidth() > max) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += c.getMeasuredWidth() + gap;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int max = r - l;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (x > 0 && x + c.getMeasuredWidth() > max) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            x += c.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight());
        }
    }
}
