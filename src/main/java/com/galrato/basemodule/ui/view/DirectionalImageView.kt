/*
 * Maps taps on an image to TOP, RIGHT, BOTTOM or LEFT around its centre and reports the direction
 * to a listener. Every touch event refreshes center, and on release resolveDirection measures the
 * angle from that centre. A tap within a tenth of the smaller view side counts as NONE, which
 * skips the listener but still triggers performClick.
 */
package com.galrato.basemodule.ui.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.atan2
import kotlin.math.max

/**
 * 方位点击图片
 * 使用：把图片去掉前景色，如果透明区域也要点击有效，background再添加一张纯色图片
 */

class DirectionalImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class Direction {
        TOP, LEFT, BOTTOM, RIGHT, NONE // NONE表示中心点击
    }

    private lateinit var center: PointF
    /**
     * Rotates angles by a quarter turn so that a touch straight above the centre, which atan2
     * places at 90 degrees, becomes 0.
     */
    private val rotationOffset = -90f

    var onDirectionClickListener: ((Direction) -> Unit)? = null

    private fun resolveDirection(touchX: Float, touchY: Float): Direction {
        val dx = center.x - touchX
        val dy = center.y - touchY
        val centerRadius = minOf(width, height) * 0.1f

        // 中心区域检测
        if (dx * dx + dy * dy < centerRadius * centerRadius) {
            return Direction.NONE
        }

        // 计算基础角度
        val baseAngle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat()

// 转换到0-360度范围
        var udAngle = (if (baseAngle < 0) baseAngle + 360f else baseAngle)

// 应用旋转偏移
        udAngle += rotationOffset

// 保持角度在0-360范围内
        udAngle = if (udAngle < 0) udAngle + 360f else udAngle

        Log.i("TAG", "最终角度：" + udAngle);

        // A shared bound goes to the earlier branch, so exactly 45 is TOP and 135 is RIGHT. For a
        // touch 40 px right of and 10 px above the centre, atan2 gives about 166 degrees, which
        // becomes 76 after the offset, so the result is RIGHT.
        return when (udAngle) {
            in 315f..360f, in 0f..45f -> Direction.TOP
            in 45f..135f -> Direction.RIGHT
            in 135f..225f -> Direction.BOTTOM
            in 225f..315f -> Direction.LEFT
            else -> Direction.NONE
        }
    }


    private fun getImageCenter(): PointF {

        val drawable = drawable ?: return PointF(width / 2f, height / 2f)

        val drawableSize = drawable.let {
            PointF(it.intrinsicWidth.toFloat(), it.intrinsicHeight.toFloat())
        }

        val viewSize = PointF(
            (width - paddingLeft - paddingRight).toFloat(),
            (height - paddingTop - paddingBottom).toFloat()
        )

        // 根据缩放类型计算实际缩放值
        val scaleRatio = when (scaleType) {
            ScaleType.FIT_XY -> {
                // 取宽度和高度的缩放比例中较大的一个
                max(
                    viewSize.x / drawableSize.x, viewSize.y / drawableSize.y
                )
            }

            ScaleType.FIT_CENTER, ScaleType.FIT_START, ScaleType.FIT_END -> {
                // 取宽度和高度的缩放比例中较小的一个
                minOf(
                    viewSize.x / drawableSize.x, viewSize.y / drawableSize.y
                )
            }

            ScaleType.CENTER_CROP -> {
                // 取宽度和高度的缩放比例中较大的一个
                maxOf(
                    viewSize.x / drawableSize.x, viewSize.y / drawableSize.y
                )
            }

            ScaleType.CENTER_INSIDE -> {
                // 取宽度和高度的缩放比例中较小的一个
                minOf(
                    viewSize.x / drawableSize.x, viewSize.y / drawableSize.y
                )
            }

            ScaleType.CENTER, ScaleType.MATRIX -> 1f
            else -> 1f
        }

        val renderedSize = PointF(
            drawableSize.x * scaleRatio, drawableSize.y * scaleRatio
        )

        // 考虑 padding，使其垂直方向上也居中
        val left = paddingLeft + (viewSize.x - renderedSize.x) / 2
        val top = paddingTop + (viewSize.y - renderedSize.y) / 2
        val right = left + renderedSize.x
        val bottom = top + renderedSize.y

        // The midpoint of left and right reduces to paddingLeft + viewSize.x / 2, and likewise for
        // y, giving the centre of the padded content area.
        return PointF((left + right) / 2, (top + bottom) / 2)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 更新图片中心点位置（当布局变化时）
        center = getImageCenter()
        // Only the release is acted on, so a drag is judged by where the finger lifts. Returning
        // true keeps the rest of the gesture coming to this view.
        if (event.action == MotionEvent.ACTION_UP) {
            val direction = resolveDirection(event.x, event.y)
            if (direction != Direction.NONE) {
                onDirectionClickListener?.invoke(direction)
            }
            // Runs for centre taps too, so click listeners see every release.
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }
}
