/*
 * Builds a horizontal stepper: a row of numbered circles joined by short lines, plus a larger
 * highlight circle that sits over the selected step and slides to another step when setCurrentStep
 * is called. Every child is created once in init, from XML attributes or constructor defaults, so
 * the step count is fixed after construction. Order matters here. addStepsCircles fills views and
 * stepViews and chains them in a shared ConstraintSet. Then addSelectedView reads
 * stepViews[selectedIndex] and applies the whole set to the layout. Each circle's clicks are
 * exposed as an Observable through stepClickListener.
 */
package com.evtetec.commerce.prism.components.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.res.ResourcesCompat
import com.evtetec.libCommerce.R
import com.evtetec.log.DevLog
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

private const val DEFAULT_SELECTED_ITEM = 0
/**
 * Ids are a prefix plus the 1-based step number: step 1 gets 101 and the line after it gets 201.
 * With these prefixes, ids stay distinct for up to 100 steps.
 */
private const val PREFIX_STEP_ID = 100
private const val PREFIX_LINE_ID = 200
private const val SELECTED_ITEM_ID = 300
/**
 * This holds the resource id of a platform integer, not a duration. setCurrentStep resolves it to
 * milliseconds through resources.getInteger.
 */
private val ANIMATION_DELAY = android.R.integer.config_mediumAnimTime

/**
 * A View that allows for the configuration of steps in an onboarding journey the current selected step and a click handler
 */
class CommerceStepsManagerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var stepsNumber: Int = 3,
    private var selectedIndex: Int = DEFAULT_SELECTED_ITEM
) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * The highlight circle, drawn over the step at selectedIndex and moved only through its x
     * position.
     */
    private val selectedStep = CardView(context)

    /**
     * Circles and lines in left-to-right order (card, line, card, …), used to build the horizontal
     * chain.
     */
    private val views = mutableListOf<View>()
    /**
     * One pair per step, holding the circle and its number label, at 0-based position step − 1.
     * selectedIndex indexes this list.
     */
    private val stepViews = mutableListOf<Pair<CardView, TextView>>()
    private val selectedTextView = TextView(context)
    private var selectedViewSize = resources.getDimensionPixelSize(R.dimen.paywall_stepper_selected_step_circles_size)

    init {
        context.obtainStyledAttributes(attr, R.styleable.CommerceStepsManagerView, 0, 0).apply {
            stepsNumber = getInteger(R.styleable.CommerceStepsManagerView_stepperSteps, stepsNumber)
            selectedViewSize = getDimensionPixelSize(R.styleable.CommerceStepsManagerView_stepperStepSelectedItemSize, selectedViewSize)
            // selectedIndex is 0-based while the labels start at 1. A value outside 0 until
            // stepsNumber throws when addSelectedView reads stepViews.
            selectedIndex = getInteger(R.styleable.CommerceStepsManagerView_selectedStep, selectedIndex)

            recycle()
        }

        val constraintsSet = ConstraintSet().apply {
            // Cloning from this layout creates entries for the current children. The view ids
            // added later are connected explicitly below.
            clone(this@CommerceStepsManagerView)
        }

        addStepsCircles(constraintsSet)
        addSelectedView(constraintsSet)
    }

    /**
     * When creating a line connecting the steps
     */
    private fun addLine(i: Int, constraintsSet: ConstraintSet) {
        // No line follows the last step, so n steps produce n − 1 lines.
        if (i == stepsNumber) return

        val line = ImageView(context).apply {
            id = i.plus(PREFIX_LINE_ID)
            setBackgroundColor(context.getColor(R.color.screen_stepper_step_circle_border_color))
            layoutParams = ConstraintLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_line_width),
                resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_line_height)
            )
        }

        // The fixed size and the top/bottom connections to the parent centre the line vertically
        // in the row.
        constraintsSet.constrainHeight(line.id, resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_line_height))
        constraintsSet.constrainWidth(line.id, resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_line_width))
        constraintsSet.connect(line.id, TOP, PARENT_ID, TOP)
        constraintsSet.connect(line.id, BOTTOM, PARENT_ID, BOTTOM)
        addView(line)
        // Added right after its card, so views alternates between cards and lines in chain order.
        views.add(line)
    }

    private fun addSelectedTextField() {
        // The highlight shows the same number as the step it covers.
        selectedTextView.text = stepViews[selectedIndex].second.text
        // The typeface arrives through a callback, so it may be set after the view first draws. On
        // failure the reason is logged and the text keeps its default typeface.
        applyRobotoBoldFontType(selectedTextView)
        selectedTextView.gravity = Gravity.CENTER
        selectedTextView.setTextColor(selectedTextView.context.getColor(R.color.screen_stepper_step_selected_text_color))
        selectedTextView.includeFontPadding = false
        selectedTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            selectedTextView.resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_font_size).toFloat()
        )
    }

    /**
     * Configure the view that highlights the current step
     */
    private fun addSelectedView(constraintsSet: ConstraintSet) {
        addSelectedTextField()
        selectedStep.isClickable = true
        selectedStep.layoutParams = ConstraintLayout.LayoutParams(selectedViewSize, selectedViewSize)
        selectedStep.id = SELECTED_ITEM_ID
        selectedStep.background = selectedStep.context.getDrawable(R.drawable.commerce_selected_step_circle)
        // A radius of half the side length turns the square CardView into a circle.
        selectedStep.radius = (selectedViewSize / 2).toFloat()
        selectedStep.addView(selectedTextView)
        // Added after all step circles and lines, so it is drawn above them.
        addView(selectedStep)

        applyConstraintsToSelectedView(constraintsSet)
    }

    private fun addStartEndMargin(i: Int, constraintsSet: ConstraintSet, card: CardView) {
        // i is 1-based. The first step gets the start margin and the last gets the end margin.
        // With a single step, only the start margin applies because the first branch matches.
        if (i == 1) {
            constraintsSet.setMargin(card.id, START, resources.getDimensionPixelSize(R.dimen.paywall_left_right_steps_margin))
        } else if (i == stepsNumber) {
            constraintsSet.setMargin(
                card.id, END,
                resources.getDimensionPixelSize(R.dimen.paywall_left_right_steps_margin)
            )
        }
    }

    /**
     * Initialize each step number number
     */
    private fun addStepsCircles(constraintsSet: ConstraintSet) {
        (1..stepsNumber).forEach { i ->
            val card = CardView(context)
            val stepText = buildStepText(i.toString())

            card.layoutParams = ConstraintLayout.LayoutParams(
                card.resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size),
                card.resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size)
            )
            card.id = PREFIX_STEP_ID.plus(i)
            card.background = card.context.getDrawable(R.drawable.commerce_step_circle)
            card.radius = (card.resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size) / 2).toFloat()
            card.addView(stepText)

            constraintsSet.connect(card.id, TOP, PARENT_ID, TOP)
            constraintsSet.connect(card.id, BOTTOM, PARENT_ID, BOTTOM)
            constraintsSet.constrainHeight(card.id, resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size))
            constraintsSet.constrainWidth(card.id, resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size))

            addStartEndMargin(i, constraintsSet, card)

            addView(card)
            views.add(card)
            // Recorded in step order, so step i sits at index i − 1.
            stepViews.add(Pair(card, stepText))
            // The line is added after its card so that views keeps chain order.
            addLine(i, constraintsSet)
        }
        applyConstraintSetToStepView(constraintsSet)
    }

    private fun applyConstraintSetToStepView(constraintsSet: ConstraintSet) {
        // A single circle is centred by connecting it to both parent edges. With zero steps, views
        // is empty and reduceIndexed below throws, so at least one step is required.
        if (views.size == 1) {
            val view = views.first()
            constraintsSet.connect(view.id, START, PARENT_ID, START)
            constraintsSet.connect(view.id, END, PARENT_ID, END)
        } else {
            // The accumulator is the previous view and index is the current view's position,
            // starting at 1. For 3 steps, views is [c1, l1, c2, l2, c3]. At index 1, c1 is pinned
            // to the parent start and the chain is packed. Each pair is linked both ways. At index
            // 4, c3 is pinned to the parent end, so the packed row is centred.
            views.reduceIndexed { index: Int, previousView: View, currView: View ->
                if (index == 1) {
                    constraintsSet.connect(previousView.id, START, PARENT_ID, START)
                    constraintsSet.setHorizontalChainStyle(previousView.id, ConstraintSet.CHAIN_PACKED)
                }
                constraintsSet.connect(previousView.id, END, currView.id, START)
                constraintsSet.connect(currView.id, START, previousView.id, END)

                if (index == views.size - 1) {
                    constraintsSet.connect(currView.id, END, PARENT_ID, END)
                }

                currView
            }
        }
    }

    private fun applyConstraintsToSelectedView(constraintsSet: ConstraintSet) {
        constraintsSet.connect(selectedStep.id, TOP, PARENT_ID, TOP)
        constraintsSet.connect(selectedStep.id, BOTTOM, PARENT_ID, BOTTOM)
        // Only the start edges are aligned, so the larger highlight at first extends to the right
        // of its step. The translationX below shifts it back.
        constraintsSet.connect(selectedStep.id, START, stepViewFromList(selectedIndex).id, START)

        constraintsSet.constrainHeight(selectedStep.id, selectedViewSize)
        constraintsSet.constrainWidth(selectedStep.id, selectedViewSize)

        // Applies every constraint gathered by addStepsCircles and by this method in one pass.
        // Constraints added to the set after this call are not applied.
        constraintsSet.applyTo(this)

        // Shifting left by half the size difference centres the highlight over the step. With a
        // 48px highlight and a 32px step, it moves 8px left.
        selectedStep.translationX = -selectedItemPadding()
    }

    private fun applyRobotoBoldFontType(textView: TextView) {
        val robotoBoldFontType = R.font.roboto_bold

        ResourcesCompat.getFont(context, robotoBoldFontType, object : ResourcesCompat.FontCallback() {
            override fun onFontRetrievalFailed(reason: Int) {
                DevLog.error("Failed to retrieve font: {$reason}")
            }

            override fun onFontRetrieved(typeface: Typeface) {
                textView.typeface = typeface
            }
        }, null)
    }

    private fun buildStepText(textContent: String): TextView {
        return TextView(context).apply {
            text = textContent
            applyRobotoBoldFontType(this)
            gravity = Gravity.CENTER
            setTextColor(context.getColor(R.color.screen_stepper_step_text_color))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_font_size).toFloat()
            )
        }
    }

    /**
     * Half the difference between the selected-circle and step-circle dimension resources, for
     * example (48 − 32) / 2 = 8px.
     */
    private fun selectedItemPadding() =
        (resources.getDimensionPixelSize(R.dimen.paywall_stepper_selected_step_circles_size) - resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size)) / 2F

    private fun stepViewFromList(index: Int): CardView {
        // index is 0-based. Values outside stepViews throw an IndexOutOfBoundsException.
        return stepViews[index].first
    }

    /**
     * The current step selected by the user
     */
    fun currentStep() = selectedIndex

    /**
     * Method used to configure the current step with corresponding animation
     */
    fun setCurrentStep(index: Int) {
        val view = stepViews[index].first
        // view.x is the step's laid-out position, so this gives a meaningful target only after
        // layout. Subtracting the padding centres the larger highlight over the step.
        val targetPosition = view.x - selectedItemPadding()

        // The animation starts from the highlight's current x. Setting x on a View changes its
        // translationX, so the START constraint applied in init stays untouched.
        val positionAnimator = ValueAnimator.ofFloat(selectedStep.x, targetPosition)
        with(positionAnimator) {
            duration = resources.getInteger(ANIMATION_DELAY).toLong()

            addUpdateListener {
                selectedStep.x = it.animatedValue as Float
            }

            start()
        }

        // The label changes immediately, while the circle is still sliding toward the new step.
        selectedTextView.text = stepViews[index].second.text
        // Only the field changes here. The constraints still point at the step chosen in init, and
        // the new position is held by the highlight's x alone.
        selectedIndex = index
    }

    /**
     * Click handler for any step
     */
    fun stepClickListener(index: Int): Observable<Unit> = stepViewFromList(index).clicks()
}
