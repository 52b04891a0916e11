/*
 * Draws a row of numbered step circles joined by short lines, with a larger circle laid over the
 * current step that slides to another step on request. The init block reads the step count, the
 * selected circle size and the selected index from XML, then builds the circles and lines and
 * links them side to side on one constraints object. It adds the selected circle last, aligned to
 * its step. Steps are numbered from 1 on screen and in IDs, while stepViews and every public index
 * are 0-based.
 */
package com.evtetec.commerce.container.view.item

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.evtetec.libCommerce.R
import com.evtetec.log.DevLog

import io.reactivex.Observable

import kotlin.Pair

import p.i.c.c

import t.d

import unnamed.n

class CommerceStepsManagerView @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0,
        private var stepsNumber: Int = 3,
        private var selectedIndex: Int = DEFAULT_SELECTED_ITEM
) : ConstraintLayout(context, attr, defStyleAttr) {

    private val views: MutableList<View> = mutableListOf()
    /**
     * Only the step circles, each paired with its number label; position 0 holds step "1".
     */
    private val stepViews: MutableList<Pair<CardView, TextView>> = mutableListOf()
    /**
     * The overlay circle whose x is animated; it is created here but sized and styled only in
     * addSelectedView.
     */
    private var selectedStep = CardView(context, null)
    private var selectedTextView = TextView(context)
    private var selectedViewSize = resources.getDimensionPixelSize(R.dimen.paywall_stepper_selected_step_circles_size)

    /**
     * Attributes are read first because stepsNumber drives the loop in addStepsCircles. Steps must
     * exist before addSelectedView, which reads stepViews[selectedIndex] for both its text and its
     * start link, so selectedIndex from XML must lie in 0 until stepsNumber or the lookup throws.
     */
    init {
        val array: TypedArray = context.obtainStyledAttributes(attr, R.styleable.CommerceStepsManagerView)
        stepsNumber = array.getInteger(R.styleable.CommerceStepsManagerView_stepperSteps, stepsNumber)
        selectedViewSize = array.getDimensionPixelSize(R.styleable.CommerceStepsManagerView_stepperStepSelectedItemSize, selectedViewSize)
        selectedIndex = array.getInteger(R.styleable.CommerceStepsManagerView_selectedStep, selectedIndex)
        array.recycle()
        val constraints = c()
        constraints.d(this)
        addStepsCircles(constraints)
        addSelectedView(constraints)
    }

    /**
     * Adds the outer margin only to step 1 (start side, code 6) and the last step (end side, code
     * 7). Because of the else-if, a single step gets only the start margin.
     */
    private fun addStartEndMargin(index: Int, constraints: c, cardView: CardView) {
        if (index == 1) {
            constraints.n(cardView.id, 6, resources.getDimensionPixelSize(R.dimen.paywall_left_right_steps_margin))
        } else if (index == stepsNumber) {
            constraints.n(cardView.id, 7, resources.getDimensionPixelSize(R.dimen.paywall_left_right_steps_margin))
        }
    }

    /**
     * stepViews is 0-based, so index 0 returns the circle with id 101.
     */
    private fun stepViewFromList(index: Int) = stepViews[index].first

    /**
     * The size is passed as pixels because the dimension is already resolved to pixels.
     */
    private fun buildStepText(textContent: String): TextView =
            TextView(context).apply {
                setText(textContent)
                applyRobotoBoldFontType(this)
                gravity = Gravity.CENTER
                setTextColor(p.k.k.a.c(context, R.color.screen_stepper_step_text_color))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_font_size).toFloat())
            }

    /**
     * The typeface arrives through the callback. On success it replaces the given view's typeface;
     * on failure the view keeps its current one and only the reason code is logged.
     */
    private fun applyRobotoBoldFontType(textView: TextView) {
        n.H(
                context,
                R.font.roboto_bold,
                object : p.k.k.b.g() {
                    override fun onFontRetrieved(typeface: Typeface) {
                        textView.typeface = typeface
                    }

                    override fun onFontRetrievalFailed(reason: Int) {
                        DevLog.error("Failed to retrieve font: {$reason}")
                    }
                },
                null
        )
    }

    private fun addStepsCircles(constraints: c) {
        for (index in 1..stepsNumber) {
            CardView(context, null).apply {
                layoutParams = ConstraintLayout.a(
                        resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size),
                        resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size)
                )
                // IDs are 100 plus the step number, so three steps get 101 to 103. With line IDs
                // at 200 plus the index and the overlay at 300, IDs stay distinct while
                // stepsNumber is at most 100. None of them is 0, which the constraints use for the
                // parent.
                id = PREFIX_STEP_ID + index
                val textView = buildStepText(index.toString())
                background = p.k.k.a.e(context, R.drawable.commerce_step_circle)
                // Half the side length gives a full circle; the integer division runs first, so a
                // 33 px circle gets radius 16.
                radius = (resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size) / 2).toFloat()
                addView(textView)
                // sides: 3 top, 4 bottom, 6 start, 7 end; 0 is the parent
                constraints.e(id, 3, 0, 3)
                constraints.e(id, 4, 0, 4)
                constraints.g(id, resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size))
                constraints.h(id, resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size))
                addStartEndMargin(index, constraints, this)
                this@CommerceStepsManagerView.addView(this)
                views.add(this)
                stepViews.add(Pair(this, textView))
            }
            // Called after each step, so views alternates step, line, step.
            addLine(index, constraints)
        }
        // Runs once all steps and lines exist, since each view is linked to the next one in views.
        applyConstraintSetToStepView(constraints)
    }

    /**
     * Needs stepViews filled, because the label copies the selected step's text.
     */
    private fun addSelectedView(constraints: c) {
        addSelectedTextField()
        selectedStep.apply {
            isClickable = true
            layoutParams = ConstraintLayout.a(
                    selectedViewSize,
                    selectedViewSize
            )
            id = SELECTED_ITEM_ID
            background = p.k.k.a.e(context, R.drawable.commerce_selected_step_circle)
            // Uses selectedViewSize, which XML may override.
            radius = (selectedViewSize / 2).toFloat()
            addView(selectedTextView)
        }
        addView(selectedStep)
        applyConstraintsToSelectedView(constraints)
    }

    /**
     * 0-based index of the step under the overlay.
     */
    fun currentStep() = selectedIndex

    /**
     * index must lie in 0 until stepsNumber. The animation targets the step's x minus the padding,
     * so a step at x 200 with padding 4 puts the overlay at 196. The label and selectedIndex
     * change at once, so currentStep returns the new index while the circle is still moving.
     */
    fun setCurrentStep(index: Int) {
        val destination = stepViews[index].first
        ValueAnimator.ofFloat(selectedStep.x, destination.x - selectedItemPadding()).apply {
            duration = resources.getInteger(ANIMATION_DELAY).toLong()
            // x already includes the translationX set in applyConstraintsToSelectedView, so the
            // start value is where the circle is drawn now.
            addUpdateListener { selectedStep.x = it.animatedValue as Float }
            start()
        }
        selectedTextView.text = stepViews[index].second.text
        selectedIndex = index
    }

    /**
     * Top and bottom go to the parent and the start goes to the selected step's start, so before
     * the shift both circles share a left edge.
     */
    private fun applyConstraintsToSelectedView(constraints: c) {
        constraints.e(selectedStep.id, 3, 0, 3)
        constraints.e(selectedStep.id, 4, 0, 4)
        constraints.e(selectedStep.id, 6, stepViewFromList(selectedIndex).id, 6)
        constraints.g(selectedStep.id, selectedViewSize)
        constraints.h(selectedStep.id, selectedViewSize)
        // Must come after every link for steps, lines and the overlay has been recorded on this
        // constraints object.
        constraints.c(this, true)
        setConstraintSet(null)
        requestLayout()
        // Shifts left by half the size difference so the larger circle is centered on its step.
        selectedStep.translationX = -selectedItemPadding()
    }

    private fun addSelectedTextField() {
        selectedTextView.apply {
            // Copies the label of the step at the 0-based selectedIndex.
            text = stepViews[selectedIndex].second.text
            applyRobotoBoldFontType(this)
            gravity = Gravity.CENTER
            setTextColor(p.k.k.a.c(context, R.color.screen_stepper_step_selected_text_color))
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_font_size).toFloat())
        }
    }

    /**
     * A single view is pinned to both parent sides; otherwise consecutive views are linked both
     * ways into a chain. For three steps views is [S1, L1, S2, L2, S3]. At index 1, S1's start
     * goes to the parent and S1 heads the chain. Each pass joins acc's end to current's start, and
     * at index 4 S3's end goes to the parent.
     */
    private fun applyConstraintSetToStepView(constraints: c) {
        if (views.size == 1) {
            views.first().apply {
                constraints.e(id, 6, 0, 6)
                constraints.e(id, 7, 0, 7)
            }
        } else {
            // reduceIndexed passes the previous view as acc and starts at index 1, so the index ==
            // 1 branch sees the first view as acc.
            views.reduceIndexed { index, acc, current ->
                if (index == 1) {
                    constraints.e(acc.id, 6, 0, 6)
                    // the first step heads the horizontal chain
                    constraints.l(acc.id).d.R = 2
                }
                constraints.e(acc.id, 7, current.id, 6)
                constraints.e(current.id, 6, acc.id, 7)
                if (index == views.size - 1) {
                    constraints.e(current.id, 7, 0, 7)
                }
                current
            }
        }
    }

    /**
     * Half the difference between the resource sizes of the selected and plain circles, e.g. (40 -
     * 32) / 2 = 4 px; it reads the resource, not selectedViewSize.
     */
    private fun selectedItemPadding() = ((resources.getDimensionPixelSize(R.dimen.paywall_stepper_selected_step_circles_size) -
            resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size)) / 2f)

    private fun addLine(
            index: Int,
            constraints: c
    ) {
        // No line follows the last step, so N steps get N - 1 lines with IDs from 201.
        if (index != stepsNumber) {
            ImageView(context).apply {
                id = PREFIX_LINE_ID + index
                setBackgroundColor(p.k.k.a.c(context, R.color.screen_stepper_step_circle_border_color))
                layoutParams = ConstraintLayout.a(
                        resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_line_width),
                        resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_line_height)
                )
                constraints.g(id, resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_line_height))
                constraints.h(id, resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_line_width))
                constraints.e(id, 3, 0, 3)
                constraints.e(id, 4, 0, 4)
                addView(this)
                views.add(this)
            }
        }
    }

    /**
     * Builds the Observable from the step circle at a 0-based index; an index out of range throws,
     * as in setCurrentStep.
     */
    fun stepClickListener(index: Int): Observable<d> =
            j.m.b.b.a(stepViewFromList(index))
}
