/*
 * Stand-in for Android-PickerView's WheelView (Android-PickerView is not served): a plain view
 * that draws the visible items of its adapter with the current one in the middle, in the centre
 * colour, and moves one item per swipe or tap above/below the middle.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic;
    private int visibleCount = 5;
    private String label;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private int dividerColor = Color.LTGRAY;
    private DividerType dividerType = DividerType.FILL;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int visibleCount) {
        this.visibleCount = Math.max(1, visibleCount | 1);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Moves one item in the direction of the last swipe and reports the new item. */
    public void smoothScroll(ACTION action) {
        // Unlike the library, which animates the wheel to rest and reports the item when the
        // motion ends, this stub moves nothing here (step has already changed the item), reports
        // at once, and reports nothing for CLICK.
        invalidate();
        if (action != ACTION.CLICK) {
            onItemSelected();
        }
    }

    /** Reports the current item to the listener. */
    public void onItemSelected() {
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }

    private void step(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int next = currentItem + delta;
        if (cyclic) {
            next = ((next % count) + count) % count;
        } else {
            next = Math.max(0, Math.min(next, count - 1));
        }
        if (next != currentItem) {
            currentItem = next;
            smoothScroll(ACTION.FLING);
        }
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item.toString();
        return label == null || label.isEmpty() ? text : text + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = (int) (paint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleCount, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float itemHeight = getHeight() / (float) visibleCount;
        float middle = getHeight() / 2f;
        paint.setColor(dividerColor);
        float left = dividerType == DividerType.FILL ? 0 : getWidth() / 4f;
        float right = dividerType == DividerType.FILL ? getWidth() : getWidth() * 3 / 4f;
        canvas.drawLine(left, middle - itemHeight / 2, right, middle - itemHeight / 2, paint);
        canvas.drawLine(left, middle + itemHeight / 2, right, middle + itemHeight / 2, paint);
        if (count == 0) {
            return;
        }
        int half = visibleCount / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            float y = middle + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(itemText(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Unlike the library's wheel, which follows the finger and flings on, this stub
                // acts only on release: a drag longer than a third of an item moves by whole
                // items, at least one (item height 60, finger up 130 px gives step(2)), and a
                // short touch more than half an item from the middle moves one toward it.
                float dy = event.getY() - downY;
                float itemHeight = getHeight() / (float) visibleCount;
                if (Math.abs(dy) > itemHeight / 3) {
                    step(dy < 0 ? Math.max(1, (int) (-dy / itemHeight)) : -Math.max(1, (int) (dy / itemHeight)));
                } else {
                    float fromMiddle = event.getY() - getHeight() / 2f;
                    if (Math.abs(fromMiddle) > itemHeight / 2) {
                        step(fromMiddle > 0 ? 1 : -1);
                    }
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
