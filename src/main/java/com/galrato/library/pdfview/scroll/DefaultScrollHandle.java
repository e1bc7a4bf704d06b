/*
 * Shows the current page number in a small overlay on a PDFView and lets the user drag it to
 * scroll. setupLayout has to run first. It picks the background and parent edge from the
 * orientation and the inverted flag, sizes the handle, adds the label, attaches the handle, and
 * stores the PDFView that the other methods read. setScroll turns a fraction into a pixel position
 * along the view's length. Drags go the other way: they move the handle and pass a fraction back
 * to the PDFView. One hide Runnable is posted after release and cancelled by later scrolls and
 * presses.
 */
package com.galrato.library.pdfview.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galrato.library.pdfview.PDFView;
import com.galrato.library.pdfview.R;

import app.shared.library.pdf.scroll.ScrollHandle;
import app.shared.library.pdf.util.SizeUtil;

public class DefaultScrollHandle extends RelativeLayout implements ScrollHandle
{

    /**
     * Sizes are in dp. In both orientations the side along the scroll axis is HANDLE_SHORT, which
     * is why setPosition clamps with it.
     */
    private static final int HANDLE_LONG = 65;
    private static final int HANDLE_SHORT = 40;

    /**
     * A pixel value that setPosition subtracts from the requested position and that
     * updateScrollOffset recomputes after every move; it starts at 0.
     */
    public float relativeHandlerMiddle = 0f;

    public Context context;
    public PDFView pdfView;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * view.
     */
    public Handler handler = new Handler();
    /**
     * Kept as a single instance so that removeCallbacks can cancel a hide posted by scheduleHide.
     */
    public Runnable hidePageScrollerRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            hide();
        }
    };
    public TextView textView;

    public DefaultScrollHandle(Context context)
    {
        this(context, false);
    }

    public DefaultScrollHandle(Context context, boolean inverted)
    {
        super(context);
        this.context = context;
        this.relative = inverted;
        textView = new TextView(context);
        setVisibility(INVISIBLE);
        setTextColor(Color.WHITE);
        setTextSize(16);
    }

    public void setTextColor(int color)
    {
        textView.setTextColor(color);
    }

    /**
     * @param size text size in dp
     */
    public void setTextSize(int size)
    {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    @Override
    public void setupLayout(PDFView pdfView)
    {
        boolean vertical = pdfView.isVertical();
        int w = HANDLE_LONG;
        int h = HANDLE_SHORT;
        Drawable background;
        if (vertical)
        {
            if (relative)
            {
                background = ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_left);
            }
            else
            {
                background = ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_right);
            }
        }
        else
        {
            if (relative)
            {
                background = ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_top);
            }
            else
            {
                background = ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_bottom);
            }
            // In horizontal mode the sizes swap, so the handle is 40 dp wide and 65 dp tall.
            w = HANDLE_SHORT;
            h = HANDLE_LONG;
        }

        // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16)
        {
            setBackgroundDrawable(background);
        }
        else
        {
            setBackground(background);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SizeUtil.dpToPx(context, w), SizeUtil.dpToPx(context, h));
        params.setMargins(0, 0, 0, 0);

        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, so the page label is centred inside the handle.
        tvParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        addView(textView, tvParams);

        // The handle sits on the edge its background is drawn for.
        params.addRule(vertical ? (relative ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT) : (relative ? ALIGN_PARENT_TOP : ALIGN_PARENT_BOTTOM));
        pdfView.addView(this, params);

        // Stored last. Until setupLayout has run, pdfView is null and canScrollable returns false.
        this.pdfView = pdfView;
    }

    @Override
    public void setPageNum(int pageNum)
    {
        String text = String.valueOf(pageNum);
        // Replaces the text only when the number differs from the one already shown.
        if (!textView.getText().equals(text))
        {
            textView.setText(text);
        }
    }

    @Override
    public void setScroll(float position)
    {
        // A hidden handle is shown. A visible one instead has any pending delayed hide removed, so
        // it stays up while scrolling continues.
        if (!shown())
        {
            show();
        }
        else
        {
            handler.removeCallbacks(hidePageScrollerRunnable);
        }
        // Example: position 0.25 on a vertical view 2000 px tall asks for 500 px.
        float size = pdfView.isVertical() ? pdfView.getHeight() : pdfView.getWidth();

        setPosition(size * position);
    }


    private void setPosition(float pos)
    {
        // Infinite or NaN positions are dropped, and the handle does not move.
        if (Float.isInfinite(pos) || Float.isNaN(pos))
        {
            return;
        }

        float size = pdfView.isVertical() ? pdfView.getHeight() : pdfView.getWidth();

        // Keeps the handle inside the view. With a 1000 px view and 40 dp at density 2 (80 px),
        // the offset is held between 0 and 920.
        float offset = pos - relativeHandlerMiddle;
        if (offset < 0)
        {
            offset = 0;
        }
        else if (offset > size - SizeUtil.dpToPx(context, HANDLE_SHORT))
        {
            offset = size - SizeUtil.dpToPx(context, HANDLE_SHORT);
        }
        if (pdfView.isVertical())
        {
            setY(offset);
        }
        else
        {
            setX(offset);
        }
        updateScrollOffset();
        invalidate();
    }

    public final void updateScrollOffset()
    {
        float relative, targetLength, contentLength;
        if (pdfView.isVertical())
        {
            relative = getY();
            targetLength = getHeight();
            contentLength = pdfView.getHeight();
        }
        else
        {
            relative = getX();
            targetLength = getWidth();
            contentLength = pdfView.getWidth();
        }
        // Scales the handle coordinate plus the old middle by handle length over view length.
        // Example: Y 460, middle 0, view 1000 px and handle 80 px give 36.8.
        relativeHandlerMiddle = (relative + relativeHandlerMiddle) / contentLength * targetLength;
    }

    public boolean relative;

    public final boolean canScrollable()
    {
        // Returns false before setupLayout, for an empty document, or when the content already
        // fits; touches then go to the default RelativeLayout handling.
        return pdfView != null && pdfView.getPageCount() > 0 && !pdfView.isContentFitting();
    }

    /**
     * Distance between the finger and the handle's leading edge at press time, so a drag keeps the
     * grip point under the finger instead of jumping.
     */
    public float touchOffset;

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!canScrollable())
        {
            return super.onTouchEvent(event);
        }
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                pdfView.onScrollHandlePressed();
                handler.removeCallbacks(hidePageScrollerRunnable);
                if (pdfView.isVertical())
                {
                    touchOffset = event.getRawY() - getY();
                }
                else
                {
                    touchOffset = event.getRawX() - getX();
                }
                // fall through: a press also moves the handle
            case MotionEvent.ACTION_MOVE:
                float pos;
                if (pdfView.isVertical())
                {
                    // Adding relativeHandlerMiddle cancels the subtraction in setPosition, so
                    // before clamping the handle lands at the raw coordinate minus touchOffset.
                    pos = event.getRawY() - touchOffset + relativeHandlerMiddle;
                    setPosition(pos);
                    // The fraction passed on is relativeHandlerMiddle divided by the handle's
                    // length on that axis.
                    pdfView.setScrollOffset(relativeHandlerMiddle / (float) getHeight(), false);
                }
                else
                {
                    pos = event.getRawX() - touchOffset + relativeHandlerMiddle;
                    setPosition(pos);
                    pdfView.setScrollOffset(relativeHandlerMiddle / (float) getWidth(), false);
                }

                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                // Hides one second after release and tells the PDFView that the drag has ended.
                scheduleHide();
                pdfView.onScrollHandleReleased();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void show()
    {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide()
    {
        setVisibility(INVISIBLE);
    }

    @Override
    public void scheduleHide()
    {
        // Each call posts another delayed hide. The removeCallbacks calls in setScroll and
        // onTouchEvent clear all pending ones.
        handler.postDelayed(hidePageScrollerRunnable, 1000);
    }

    @Override
    public void remove()
    {
        pdfView.removeView(this);
    }

    @Override
    public boolean shown()
    {
        // Both the INVISIBLE state set by hide and the initial state count as not shown.
        return getVisibility() == VISIBLE;
    }
}
