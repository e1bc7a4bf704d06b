/*
 * Draws a five-step progress bar by inflating activity_bind_car_top into this view, with TextView
 * circles step1 to step5 and connector views view12 to view45 between them. Each circle has one of
 * several looks: default shows its tag as text, selected shows the tag on a filled circle,
 * finished shows a check mark, and step5 alone can also show an error look. setStep repaints every
 * circle and connector up to the given step, so later views keep whatever look they last had. The
 * other public methods adjust single steps on top of that state.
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
import com.belsaren.tab.carlibrary.databinding.ActivityBindCarTopBinding

class BindStepView : FrameLayout {
    private var context: Context? = null
    lateinit var databind: ActivityBindCarTopBinding;
    /**
     * Starts at ONE, so initView selects step1 on creation.
     */
    private var step = StepState.ONE;

    constructor(context: Context?) : super(context!!) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        initView(context)
    }

    private fun setGrayBackground(view: View) {
        view.setBackgroundColor(Color.parseColor("#E6E6E6"))
    }

    private fun setBlueBackground(view: View) {
        view.setBackgroundColor(Color.parseColor("#367AB9"))
    }

    private fun setDefault(view: TextView) {
        // Each step TextView needs a tag in the layout, because its number text is taken from
        // tag.toString().
        view.text = view.tag.toString()
        view.setTextColor(resources.getColor(R.color.color_666666))
        view.setBackgroundResource(R.drawable.shape_circle_size17_ececec)
    }

    private fun setFinish(view: TextView) {
        // The number is replaced by a check mark until setDefault or setSelect writes the tag text
        // back.
        view.text = "√"
        view.setTextColor(resources.getColor(R.color.color_ffffff))
        view.setBackgroundResource(R.drawable.shape_circle_size17_367ab9)
    }


    /**
     * Every constructor calls this: it inflates the layout first, then gives all five circles the
     * default look, then applies the current step.
     */
    fun initView(context: Context?) {
        this.context = context
        databind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.activity_bind_car_top, this, true
        )
        setDefault(databind.step1)
        setDefault(databind.step2)
        setDefault(databind.step3)
        setDefault(databind.step4)
        setDefault(databind.step5)
        setStep(step)
    }

    /**
     * Selects step3 and repaints only connector view34; steps 1 and 2 keep their current look.
     */
    fun selectStepThree() {
        setSelect(databind.step3)
        setGrayBackground(databind.view34)
    }

    /**
     * Returns step5 and view45 to the default look, for example after showStepFiveError.
     */
    fun resetStepFive() {
        setDefault(databind.step5)
        setGrayBackground(databind.view45)
    }
    /**
     * Uses its own drawable and the text "X"; view45 is not changed.
     */
    fun showStepFiveError() {
        databind.step5.text="X"
        databind.step5.setTextColor(resources.getColor(R.color.color_ffffff))
        databind.step5.setBackgroundResource(R.drawable.shape_circle_size17_e55040)
    }

    fun finishStepFive() {
        setFinish(databind.step5)
    }

    fun setSelect(stepTextView: TextView) {
        stepTextView.text = stepTextView.tag.toString()
        stepTextView.setTextColor(resources.getColor(R.color.color_ffffff))
        stepTextView.setBackgroundResource(R.drawable.shape_circle_size17_367ab9)
    }

    /**
     * For example, FOUR selects step4, marks step1 to step3 finished and repaints view12, view23
     * and view34, while step5 and view45 are left as they were.
     */
    fun setStep(step: StepState) {
        this.step = step
        when (step) {
            StepState.ONE -> {
                setSelect(databind.step1)
            }

            StepState.TWO -> {
                setSelect(databind.step2)
                setFinish(databind.step1)
                setBlueBackground(databind.view12)
            }

            StepState.THREE -> {
                setSelect(databind.step3)
                setFinish(databind.step2)
                setFinish(databind.step1)
                // THREE also resets step4 to its default look.
                setDefault(databind.step4)
                setBlueBackground(databind.view12)
                setBlueBackground(databind.view23)
            }

            StepState.FOUR -> {
                setSelect(databind.step4)
                setFinish(databind.step3)
                setFinish(databind.step2)
                setFinish(databind.step1)
                setBlueBackground(databind.view12)
                setBlueBackground(databind.view23)
                setBlueBackground(databind.view34)
            }

            StepState.FIVE -> {
                setSelect(databind.step5)
                setFinish(databind.step4)
                setFinish(databind.step3)
                setFinish(databind.step2)
                setFinish(databind.step1)
                setBlueBackground(databind.view12)
                setBlueBackground(databind.view23)
                setBlueBackground(databind.view34)
                setBlueBackground(databind.view45)
            }

        }

    }

    /**
     * The order of the constants matches step1 to step5.
     */
    enum class StepState {
        ONE, TWO, THREE, FOUR, FIVE
    }
}
