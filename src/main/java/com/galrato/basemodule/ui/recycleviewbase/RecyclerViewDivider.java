/*
 * An item decoration for linear RecyclerView lists that leaves a gap of dividerSize pixels after
 * each item and fills it. The gap goes below each item in vertical lists and to the right of each
 * item in horizontal lists. The base constructor checks the orientation and loads the theme's
 * listDivider drawable. The other constructors chain to it and then either replace the drawable or
 * add a Paint with a solid colour. getItemOffsets reserves the gap, and onDraw paints the drawable
 * and then the paint rectangle, each only when it is set, into the same rectangle.
 */
package com.galrato.basemodule.ui.recycleviewbase;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.library.widget.verificationcode.DensityUtils;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private int              orientation;
    private Drawable divider;
    private static final int[] DIVIDER_ATTRS = {android.R.attr.listDivider};

    /**
     * 这里 画笔 仅用于 通过代码 去制作颜色 分割线用的
     **/
    private Paint paint;
    /**
     * Pixels. Used whenever a constructor does not replace it.
     */
    private int   dividerSize = 2;

    //通过Drawable的形式 设定Divider的高度
    public RecyclerViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        // This replaces the theme drawable loaded by the chained constructor.
        divider = ContextCompat.getDrawable(context, drawableId);
        // The drawable's intrinsic height (vertical) or width (horizontal) sets the gap. A drawable
        // with no intrinsic size reports -1 and keeps the default gap.
        int size = orientation == LinearLayout.HORIZONTAL ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight();
        if (size >= 0) {
            dividerSize = size;
        }
    }

    //通过设置Divider的高度 和颜色 来制作Divider
    public RecyclerViewDivider(Context context, int orientation, float dividerHeight, int dividerColor) {
        this(context, orientation);
        // The height argument is in dp and is converted to pixels for both the offset and the
        // painted rectangle.
        dividerSize = DensityUtils.dp2px(context, dividerHeight);
        // The theme divider from the chained constructor is kept, and this colour rectangle is
        // drawn over it.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public RecyclerViewDivider(Context context, int orientation) {
        // Only LinearLayout.VERTICAL or LinearLayout.HORIZONTAL is accepted. Any other value
        // throws.
        if (orientation != LinearLayout.VERTICAL && orientation != LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(DIVIDER_ATTRS);
        // This can be null if the theme defines no listDivider. Both draw methods check for null
        // before using it.
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * @param outRect 边界
     * @param view    recyclerView ItemView
     * @param parent  recyclerView
     * @param state   recycler 内部数据管理
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayout.VERTICAL) {
            // Every item gets the gap, including the last one, so the list ends with one trailing
            // gap.
            outRect.set(0, 0, 0, dividerSize);

        } else {
            outRect.set(0, 0, dividerSize, 0);

        }
    }

    /**
     * 设置间隔填充颜色
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints beneath the item views, so only the reserved gap shows the divider.
        super.onDraw(c, parent, state);
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The divider spans the parent's width minus its left and right padding.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The gap starts below the child's bottom margin. For example, a bottom of 300, a
            // margin of 8 and a size of 2 fill rows 308 to 310.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Here the end margin stands in for the right margin, and the rectangle spans the
            // parent's height minus its top and bottom padding.
            final int left = child.getRight() + layoutParams.getMarginEnd();
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
