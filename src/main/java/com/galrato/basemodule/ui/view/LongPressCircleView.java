/*
 * A circular hold-to-confirm control. A touch down inside the circle calls beginPress, which posts
 * a main-thread runnable every 16 ms that derives progress from elapsed time and redraws the arc.
 * Releasing early calls cancelAndReset, which reports failure and animates progress back to 0.
 * Reaching 100 calls completeProgress, which sets isCompleted, switches the text colour and
 * notifies the listeners. While isCompleted is set, touches go to View's own handling, so a tap
 * reaches circleClickListener through the click listener installed at init. reset or
 * setCompleted(false) brings back the hold mode.
 */
package com.galrato.basemodule.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.galrato.basemodule.R;

public class LongPressCircleView extends View {

    // 画笔相关
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private RectF progressRect;

    // 属性配置
    private int backgroundColor;
    private int progressColor;
    private String progressText;
    private float textSize;

    private int textColorEnable;
    private int textColorDisable;
    private float progressWidth;

    // 进度状态
    private float currentProgress = 0f;
    /**
     * Time in ms for a hold to go from 0 to 100; it is read again on every tick.
     */
    private int progressDuration = 2000; // 默认2秒

    /**
     * Decides the touch mode and whether the arc is drawn; currentState is the finer state
     * reported through getCurrentState.
     */
    private boolean isCompleted = false;
    /**
     * Set only by a down event inside the circle, so up and cancel events are handled here only
     * for gestures that began in the circle.
     */
    private boolean isPressed = false;
    /**
     * Bound to the main looper, so the tick runnable runs on the UI thread, where invalidate may
     * be called.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable progressRunnable;
    private PressState currentState = PressState.IDLE;

    /**
     * Sets the defaults first and then lets XML attributes override them. getString gives null
     * when the attribute is unset, hence the text fallback. getDimension returns pixels, and the
     * defaults 28 and 12 are raw pixels too.
     */
    private void initAttributes(AttributeSet attrs) {
        backgroundColor = Color.parseColor("#F5F5F5");  // 浅灰
        progressColor = Color.parseColor("#2196F3");    // 蓝色
        progressText = "容器";
        textSize = 28f;
        textColorEnable = Color.BLACK;    // 黑色
        textColorDisable = Color.parseColor("#999999");   // 灰色
        progressWidth = 12f;
        progressDuration = 2000;

        // 如果有自定义属性，在这里覆盖默认值
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LongPressCircleView);
            backgroundColor = ta.getColor(R.styleable.LongPressCircleView_backgroundColor, backgroundColor);
            progressColor = ta.getColor(R.styleable.LongPressCircleView_progressColor, progressColor);
            progressText = ta.getString(R.styleable.LongPressCircleView_progressText);
            if (progressText == null) {
                progressText = "容器";
            }
            textSize = ta.getDimension(R.styleable.LongPressCircleView_textSize, textSize);
            textColorEnable = ta.getColor(R.styleable.LongPressCircleView_textColorEnable, textColorEnable);
            textColorDisable = ta.getColor(R.styleable.LongPressCircleView_textColorDisable, textColorDisable);
            progressWidth = ta.getDimension(R.styleable.LongPressCircleView_progressWidth, progressWidth);
            progressDuration = ta.getInteger(R.styleable.LongPressCircleView_progressDuration, progressDuration);
            // The TypedArray must be recycled after its values are read.
            ta.recycle();
        }

        // 背景圆画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);

        // 进度画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text stays in the disabled colour until the hold completes.
        textPaint.setColor(textColorDisable); // 初始为灰色

        // 进度矩形
        progressRect = new RectF();

        // Goes to super so the view's own click machinery calls handleClick; the completion check
        // is made in handleClick.
        super.setOnClickListener((view) -> {
            handleClick(view);
        });
    }

    /**
     * Taps before completion are dropped; after it, each click is forwarded with no view argument.
     */
    private void handleClick(View view) {
        // 只有在完成状态下才响应点击事件
        if (isCompleted && circleClickListener != null) {
            circleClickListener.onClick();
        }
    }


    // 进度监听接口
    public interface ProgressCompleteListener {
        void onProgressComplete();  // 进度完成（到达100%）
    }

    public interface ProgressStartListener {
        void onProgressStart();     // 进度开始
    }

    public interface ProgressEndListener {
        void onProgressEnd(boolean success, float progress); // 进度结束（成功或失败）
    }

    public interface CircleClickListener {
        void onClick();
    }

    /**
     * onStarted fires at every press start, onActiveChanged(true) on completion and
     * onActiveChanged(false) on cancel.
     */
    public interface LongPressStateListener {
        void onActiveChanged(boolean active);
        void onStarted();
    }

    private ProgressCompleteListener progressCompleteListener;
    private ProgressStartListener progressStartListener;
    private ProgressEndListener progressEndListener;

    private CircleClickListener circleClickListener;
    private LongPressStateListener longPressStateListener;

    private CircleTouchListener circleTouchListener;

    // 设置进度完成监听器
    public void setOnProgressCompleteListener(ProgressCompleteListener listener) {
        this.progressCompleteListener = listener;
    }

    // 设置进度开始监听器
    public void setOnProgressStartListener(ProgressStartListener listener) {
        this.progressStartListener = listener;
    }

    // 设置进度结束监听器
    public void setOnProgressEndListener(ProgressEndListener listener) {
        this.progressEndListener = listener;
    }

    public void setOnCircleClickListener(CircleClickListener listener) {
        circleClickListener = listener;
    }

    public void setOnLongPressStateListener(LongPressStateListener listener) {
        this.longPressStateListener = listener;
    }

    /**
     * Moves IDLE to STARTED in beginPress, to PROGRESSING on the first tick, then to COMPLETED, or
     * to CANCELLED and back to IDLE when the reset animation ends.
     */
    public enum PressState {
        IDLE,       // 空闲状态
        STARTED,    // 开始状态
        PROGRESSING, // 进度中
        COMPLETED,   // 完成状态
        CANCELLED    // 取消状态
    }

    private void updateProgress(ValueAnimator animation) {
        currentProgress = (float) animation.getAnimatedValue();
        invalidate();
    }

    /**
     * Removes the tick runnable so progress freezes, reports failure with the progress reached,
     * then animates from that value to 0 over 300 ms. The state stays CANCELLED until the
     * animation ends. cancel() calls this in any state, so listeners get onProgressEnd(false, …)
     * even when no press is running.
     */
    private void cancelAndReset() {
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
        currentState = PressState.CANCELLED;
        if (progressEndListener != null) {
            progressEndListener.onProgressEnd(false, currentProgress);
        }
        if (longPressStateListener != null) {
            longPressStateListener.onActiveChanged(false);
        }
        // 重置进度
        ValueAnimator resetAnimator = ValueAnimator.ofFloat(currentProgress, 0f);
        resetAnimator.setDuration(300);
        resetAnimator.addUpdateListener(this::updateProgress);
        resetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                currentState = PressState.IDLE;
            }
        });
        resetAnimator.start();
    }

    public LongPressCircleView(Context context) {
        super(context);
        initAttributes(null);
    }

    public LongPressCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public LongPressCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Removes any earlier runnable so only one tick loop runs, and captures startTime for this
     * press. Example with 2000 ms: after 500 ms, progress = 500*100/2000 = 25; a tick at 2010 ms
     * is capped by Math.min to 100, which completes the hold.
     */
    private void beginPress() {
        if(progressRunnable != null){
            handler.removeCallbacks(progressRunnable);
        }
        currentProgress = 0;
        currentState = PressState.STARTED;
        // 通知进度开始
        if (progressStartListener != null) {
            progressStartListener.onProgressStart();
        }
        if(longPressStateListener != null){
            longPressStateListener.onStarted();
        }
        invalidate();

        // 开始进度计时
        final long startTime = System.currentTimeMillis();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                long duration = System.currentTimeMillis() - startTime;
                currentProgress = Math.min(duration * 100f / progressDuration, 100f);
                currentState = PressState.PROGRESSING;
                invalidate();

                if (currentProgress >= 100f) {
                    // 进度完成
                    completeProgress();
                } else {
                    // The loop stops only by not reposting here, or by removeCallbacks elsewhere.
                    handler.postDelayed(this, 16); // 约60fps
                }
            }
        };
        // The first tick runs on a later pass of the looper, so the state reads STARTED until
        // then.
        handler.post(progressRunnable);
    }

    /**
     * Public, and also reached from setProgress at 100. Listeners fire in this order: complete,
     * end(true, progress), then active(true). The view then pulses to 1.1 scale and back over 300
     * ms.
     */
    public void completeProgress() {
        isCompleted = true;
        currentState = PressState.COMPLETED;
        textPaint.setColor(textColorEnable); // 完成后字体变为启用颜色

        // 通知完成
        if (progressCompleteListener != null) {
            progressCompleteListener.onProgressComplete();
        }

        // 通知结束（成功）
        if (progressEndListener != null) {
            progressEndListener.onProgressEnd(true, currentProgress);
        }

        if(longPressStateListener != null){
            longPressStateListener.onActiveChanged(true);
        }

        // 简单的完成动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.1f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(300);
        animatorSet.start();

        // The redraw hides the arc, because isCompleted is now set, and shows the text in the
        // enabled colour.
        invalidate();
    }

    // 重置方法
    public void reset() {
        isCompleted = false;
        currentProgress = 0f;
        currentState = PressState.IDLE;
        textPaint.setColor(textColorDisable);
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Half the smaller side, so the circle fits inside a non-square view.
        float radius = Math.min(centerX, centerY);

        // 1. 绘制背景圆
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // 2. 绘制进度圆（仅在未完成时显示）
        if (!isCompleted && currentProgress > 0) {
            float sweepAngle = currentProgress / 100f * 360f;
            // Starts at 12 o'clock (-90°) and sweeps clockwise; for example, progress 25 gives
            // 90°.
            canvas.drawArc(progressRect, -90f, sweepAngle, false, progressPaint);
        }

        // 3. 绘制文字
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean centres the glyphs;
        // for example, ascent -26 and descent 7 give centerY + 9.5.
        float baseline = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2;
        canvas.drawText(progressText, centerX, baseline, textPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int size = Math.min(w, h);
        float padding = progressWidth / 2;

        // 设置进度矩形的边界
        progressRect.set((w - size) / 2f + padding, (h - size) / 2f + padding,
                (w + size) / 2f - padding, (h + size) / 2f - padding);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();

        // 判断是否在圆内
        boolean isInCircle = isTouchInCircle(x, y);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isInCircle) {
                    isPressed = true;
                    // Before completion, a press starts the progress with a slight shrink. After
                    // completion, the down event is passed to super so View's click tracking
                    // starts. Returning true keeps this gesture's later events coming here.
                    if (!isCompleted) {
                        beginPress();
                        setScaleX(0.98f);
                        setScaleY(0.98f);
                    } else {
                        if (circleTouchListener != null) {
                            circleTouchListener.onTouchDown();
                        }
                        setScaleX(0.95f);
                        setScaleY(0.95f);
                        super.onTouchEvent(event);
                    }
                    return true;
                }
                // A down event outside the circle falls through to View's default handling.
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isPressed) {
                    isPressed = false;
                    setScaleX(1f);
                    setScaleY(1f);


                    // 状态完成后需要触发自定义的处理回调
                    if (isCompleted) {
                        super.onTouchEvent(event);
                        if (action == MotionEvent.ACTION_UP && circleTouchListener != null) {
                            circleTouchListener.onTouchUp();
                        }
                    } else if (currentState == PressState.STARTED || currentState == PressState.PROGRESSING) {
                        cancelAndReset();
                    }
                    return true;
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Uses the same radius as onDraw, with the edge counted as inside. Example: in a 200×200 view,
     * (190,100) is 90 from the centre and inside, while (195,195) is about 134 away and outside.
     */
    private boolean isTouchInCircle(float x, float y) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float dx = x - centerX;
        float dy = y - centerY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        return distance <= Math.min(centerX, centerY);
    }

    // 对外接口
    public float getCurrentProgress() {
        return currentProgress;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public PressState getCurrentState() {
        return currentState;
    }

    public int getProgressDuration() {
        return progressDuration;
    }

    // 开始长按
    public void startPress() {
        if (!isCompleted) {
            beginPress();
        }
    }

    // 取消长按
    public void cancel() {
        cancelAndReset();
    }

    // 其他对外接口方法
    public void setProgressColor(int color) {
        this.progressColor = color;
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgressText(String text) {
        this.progressText = text;
        invalidate();
    }

    public interface CircleTouchListener {
        void onTouchDown();
        void onTouchUp();
    }

    public void setOnCircleTouchListener(CircleTouchListener listener) {
        this.circleTouchListener = listener;
    }

    public String getProgressText() {
        return progressText;
    }

    /**
     * No redraw is needed, but a running press picks up the new value on its next tick, which
     * rescales its progress at once.
     */
    public void setProgressDuration(int duration) {
        this.progressDuration = duration;
    }

    public void setProgress(float progress) {
        // Clamped to 0..100: for example, 150 becomes 100 and fires every completion callback,
        // while -5 becomes 0. Values below 100 leave isCompleted and the state as they were.
        this.currentProgress = Math.max(0f, Math.min(progress, 100f));

        // 如果设置进度为100%，视为完成状态
        if (this.currentProgress >= 100f) {
            completeProgress();
        } else {
            invalidate();
        }
    }

    /**
     * Switches the mode and text colour with no listeners or animation, and leaves currentProgress
     * and any running tick loop untouched.
     */
    public void setCompleted(boolean completed) {
        this.isCompleted = completed;
        if (completed) {
            // 完成状态：文字使用启用颜色
            this.currentState = PressState.COMPLETED;
            this.textPaint.setColor(textColorEnable);
        } else {
            // 未完成状态：文字使用禁用颜色
            this.currentState = PressState.IDLE;
            this.textPaint.setColor(textColorDisable);
        }
        invalidate();
    }
}
