/*
 * Draws a three-step progress bar from an inflated layout of three numbered circles, step1 to
 * step3, joined by connector views view12 and view23. Each constructor runs init, which inflates
 * the layout into this view, resets every circle and then applies the stored step, ONE at first.
 * Callers then move the bar with setStep, or adjust single parts with showStepOneState,
 * resetStepThree, showError and setStepThreeFinished. None of those helpers changes the stored
 * step.
 */
package com.belsaren.tab.carlibrary.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.databinding.ActivityUnbindCarTopBinding

class UnBindStepView : FrameLayout {

    private var context: Context? = null
    lateinit var databind: ActivityUnbindCarTopBinding

    /**
     * Only setStep writes this, so it can differ from what the helper methods last drew.
     */
    private var step: Step = Step.ONE

    enum class Step {
        ONE, TWO, THREE
    }

    constructor(context: Context?) : super(context!!) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun setGrayBackground(view: View) {
        view.setBackgroundColor(Color.parseColor("#E6E6E6"))
    }

    private fun setBlueBackground(view: View) {
        view.setBackgroundColor(Color.parseColor("#367AB9"))
    }

    private fun setDefault(view: TextView) {
        // The circle's tag supplies its number, so each step circle needs a tag in the layout;
        // this also brings the number back after a tick or an X replaced it.
        view.text = view.tag.toString()
        view.setTextColor(this.resources.getColor(R.color.color_666666))
        view.setBackgroundResource(R.drawable.shape_circle_size17_ececec)
    }

    private fun setFinish(view: TextView) {
        view.text = "√"
        view.setTextColor(this.resources.getColor(R.color.color_ffffff))
        view.setBackgroundResource(R.drawable.shape_circle_size17_367ab9)
    }

    fun init(context: Context?) {
        this.context = context
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // binding's fields stay valid for all later calls.
        databind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.activity_unbind_car_top,
            this,
            true
        )
        setDefault(databind.step1)
        setDefault(databind.step2)
        setDefault(databind.step3)
        setStep(step)
    }

    fun showStepOneState() {
        // Draws the same as setStep(ONE) and also grays view12, which setStep(ONE) leaves as it
        // is; the stored step is not changed.
        setSelect(databind.step1)
        setGrayBackground(databind.view12)
        setDefault(databind.step2)
        setDefault(databind.step3)
    }

    fun resetStepThree() {
        // Undoes THREE or showError on the last circle and its connector, since setStep(TWO)
        // touches neither step3 nor view23.
        setDefault(databind.step3)
        setGrayBackground(databind.view23)
    }

    fun showError() {
        // The X replaces the number; setDefault or setSelect on step3 restores it from the tag.
        databind.step3.text = "X"
        databind.step3.setTextColor(this.resources.getColor(R.color.color_ffffff))
        databind.step3.setBackgroundResource(R.drawable.shape_circle_size17_e55040)
    }

    fun setStepThreeFinished() {
        setFinish(databind.step3)
    }

    fun setSelect(stepTextView: TextView) {
        stepTextView.text = stepTextView.tag.toString()
        stepTextView.setTextColor(this.resources.getColor(R.color.color_ffffff))
        stepTextView.setBackgroundResource(R.drawable.shape_circle_size17_367ab9)
    }

    // Highlights the given step, marks earlier steps finished and colours the lines leading to it
    fun setStep(step: Step) {
        this.step = step
        when (step) {
            Step.ONE -> {
                setSelect(databind.step1)
                setDefault(databind.step2)
                setDefault(databind.step3)
            }

            // Only step1, step2 and view12 change here; step3 and view23 keep whatever state they
            // had, so moving back from THREE also needs resetStepThree.
            Step.TWO -> {
                setSelect(databind.step2)
                setFinish(databind.step1)
                setBlueBackground(databind.view12)
            }

            Step.THREE -> {
                setSelect(databind.step3)
                setFinish(databind.step2)
                setFinish(databind.step1)
                setBlueBackground(databind.view12)
                setBlueBackground(databind.view23)
            }
        }
    }
}
