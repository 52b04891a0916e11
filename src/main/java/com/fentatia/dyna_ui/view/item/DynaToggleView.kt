/*
 * Builds a segmented choice control from a ToggleModel. Children are added in a fixed order: a
 * background view at index 0, an optional highlight view at 1, then one DynaTextView per choice.
 * The child-index lookups depend on that order. bind must run before anything else, because it
 * creates constraintSet, sets density and stores the model under KEY_VIEW_MODEL, which click
 * handling reads back. Clicking an unselected option moves the highlight under it with an animated
 * constraint change, restyles the new and old options, and calls the registered listener with the
 * view's plain tag set to the new index.
 */
package com.fentatia.dyna_ui.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.fentatia.dyna_ui.model.item.TextModel
import com.fentatia.dyna_ui.model.item.ToggleModel
import com.fentatia.dyna_ui.model.multistep.OnSelectExecuteMethodMultiStepAction
import com.fentatia.dyna_ui.model.multistep.OnSelectUpdatePropertyMultiStepAction
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal
import kotlin.math.roundToInt

class DynaToggleView : ConstraintLayout, OnSelectUpdatePropertyMultiStepAction.Provider,
    OnSelectExecuteMethodMultiStepAction.Provider,
    SupportsStringIdTraversal {
    /**
     * Listeners set through setOnClickListener accumulate here. They are invoked only when the
     * selection changes.
     */
    private var listener: OnClickListener? = null
    private var highlightTextView: View? = null

    /**
     * Any constraint helper used before bind throws UninitializedPropertyAccessException, because
     * bind is what creates this set.
     */
    internal lateinit var constraintSet: ConstraintSet

    /**
     * Display density used to turn the dp values in extraPadding into pixels. For example, 8 dp at
     * density 2.0 becomes 16 px.
     */
    var density = 0f

    /**
     * Extra dp padding as left, top, right, bottom, taken from the button background. It is used
     * only when it has at least four entries.
     */
    var extraPadding: IntArray? = null
    /**
     * Starts at 0, matching the first option that bind marks as selected.
     */
    private var selectedIndex = 0
    /**
     * Highlight move animation length in milliseconds. bind replaces it with the model's value.
     */
    private var animDuration: Long = 500

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Sets the padding for each child.
     *
     * @param view  the child for which we set padding.
     * @param width the width value for the DynaToggleView.
     */
    private fun constrainForSelectableOption(view: View, width: Int) {
        // Width 0 is match-constraint, so in the chain each option's horizontal weight of 1.0
        // splits the space evenly. A wrap-content toggle lets options size to their text instead.
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            constraintSet.constrainWidth(view.id, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            constraintSet.constrainWidth(view.id, 0)
        }
        constraintSet.constrainHeight(view.id, ViewGroup.LayoutParams.WRAP_CONTENT)

        constraintSet.setHorizontalWeight(view.id, 1.0f)

        if (extraPadding != null) {
            val padding = extraPadding!!
            if (padding.size >= 4) {
                // Extra padding is added to the existing padding. For example, 10 px start plus 4
                // dp at density 2.5 gives 20 px.
                view.setPadding(
                    view.paddingStart + (padding[0] * density).roundToInt(),
                    view.paddingTop + (padding[1] * density).roundToInt(),
                    view.paddingRight + (padding[2] * density).roundToInt(),
                    view.paddingBottom + (padding[3] * density).roundToInt()
                )
            }
        }
    }

    private fun constrainToView(v: View, other: View) {
        val id = v.id
        // The id 0 used when anchoring to this view is ConstraintSet.PARENT_ID, so the background
        // stretches over the whole toggle.
        val otherId = if (other === this) 0 else other.id
        constraintSet.constrainWidth(id, 0) // matchConstraint
        constraintSet.constrainHeight(id, 0) // matchConstraint
        // Each connect joins one side of v to the same side of other, so v exactly covers other.
        constraintSet.connect(id, 6, otherId, 6)
        constraintSet.connect(id, 3, otherId, 3)
        constraintSet.connect(id, 7, otherId, 7)
        constraintSet.connect(id, 4, otherId, 4)
    }

    private fun constraintHighlightToSelected(model: ToggleModel) {
        // Does nothing without a highlight or with a selected index outside the choice list. In
        // that case no constraints are applied and no animation starts.
        if (highlightTextView != null && selectedIndex >= 0 && selectedIndex < (model.choiceText?.size ?: 0)) {
            // Offset 2 is valid here because the guard above already ensured a highlight child
            // sits at index 1.
            val selectedTextView = getChildAt(selectedIndex + 2) // + 2, first is background, second is highlight
            if (selectedTextView is DynaTextView) {
                val selectedId = selectedTextView.id
                val highlightId = highlightTextView!!.id
                // Clearing first drops the anchors to the previously selected option.
                constraintSet.clear(highlightId)
                constraintSet.constrainWidth(highlightId, 0) // matchConstraint
                constraintSet.constrainHeight(highlightId, 0) // matchConstraint
                // The highlight takes its horizontal extent from the selected option and its
                // vertical extent from the parent.
                constraintSet.connect(highlightId, 6, selectedId, 6)
                constraintSet.connect(highlightId, 7, selectedId, 7)
                constraintSet.connect(highlightId, 3, ConstraintSet.PARENT_ID, 3)
                constraintSet.connect(highlightId, 4, ConstraintSet.PARENT_ID, 4)
                val modelMargins = model.highlight?.margins
                // All four margin entries are indexed directly, so a non-null margins array needs
                // at least four elements.
                if (modelMargins != null) {
                    constraintSet.setMargin(highlightId, 6, modelMargins[0])
                    constraintSet.setMargin(highlightId, 3, modelMargins[1])
                    constraintSet.setMargin(highlightId, 7, modelMargins[2])
                    constraintSet.setMargin(highlightId, 4, modelMargins[3])
                }
                val set = constraintSet
                set.applyTo(this)

                // Each element in extraPadding represents a dp value to add to the padding of the highlight view.
                if (extraPadding != null) {
                    // Extra padding is added on top of the highlight's current padding each time
                    // the highlight is repositioned.
                    val padding = extraPadding!!
                    if (padding.size >= 4) {
                        highlightTextView?.apply {
                            setPadding(
                                this.paddingStart + (padding[0] * density).roundToInt(),
                                this.paddingTop + (padding[1] * density).roundToInt(),
                                this.paddingRight + (padding[2] * density).roundToInt(),
                                this.paddingBottom + (padding[3] * density).roundToInt()
                            )
                        }
                    }
                }
                // Animates the layout change over animDuration with fast-out-slow-in easing.
                val mAutoTransition: Transition = AutoTransition()
                mAutoTransition.setDuration(animDuration)
                mAutoTransition.setInterpolator(FastOutSlowInInterpolator())
                TransitionManager.beginDelayedTransition(
                    this@DynaToggleView,
                    mAutoTransition
                )
            }
        }
    }

    fun bind(model: ToggleModel, viewHelper: ViewCreator) {
        val params = ConstraintLayout.LayoutParams(model.width, model.height)
        val modelMargins = model.margins
        params.setMargins(
            DynaTextView.valueAtIndexOrDefI(modelMargins, 0, 0), // left
            DynaTextView.valueAtIndexOrDefI(modelMargins, 1, 0), // top
            DynaTextView.valueAtIndexOrDefI(modelMargins, 2, 0), // right
            DynaTextView.valueAtIndexOrDefI(modelMargins, 3, 0) // bottom
        )
        layoutParams = params
        // The duration is copied before the options are built, so later highlight moves use it.
        visibility = model.visibility
        animDuration = model.hltSelectorAnimDuration
        // A null choice list gives zero options, so no option views are added and no chain is
        // built.
        val numChoices = if (model.choiceText == null) 0 else model.choiceText!!.size
        // A fresh set is created on each bind, so constraints from an earlier bind are not reused.
        constraintSet = ConstraintSet()
        density = resources.displayMetrics.density
        val buttonModel = model.button
        // The button model is used when it has a background, otherwise a blank TextModel. In both
        // cases its background is replaced below by a new BackgroundModel wrapping the button's
        // drawable.
        val backgroundProvided: ItemModel =
            if (buttonModel?.background != null) model.button!! else TextModel()

        // assign the background model so its correctly configured
        val backgroundModel = BackgroundModel()
        backgroundModel.drawableEntity = buttonModel?.background
        backgroundProvided.background = backgroundModel
        val backgroundView = viewHelper.createGenericPaywallView(backgroundProvided)
        backgroundView.id = View.generateViewId()
        backgroundView.tag = backgroundProvided
        // Added first so it sits at index 0 and is drawn beneath all other children.
        addView(backgroundView)
        // connect the background view to the parent view.
        constrainToView(backgroundView, this)
        // The highlight is added second, at index 1, so it draws above the background but below
        // the option views.
        if (model.highlight != null) {
            val highlightModel = model.highlight
            val highlightView = viewHelper.createGenericPaywallView(
                TextModel.from(highlightModel!!)
            )
            highlightTextView = highlightView
            highlightView?.id = View.generateViewId()
            addView(highlightView)
        }
        val widgetIDs =
            IntArray(numChoices)
        // extraPadding changes only when the button background reports extra padding. Otherwise
        // any earlier value stays.
        if (model.button?.background != null && model.button?.background!!
                .containsExtraPadding()
        ) {
            extraPadding = model.button?.background?.getExtraPadding()
        }
        for (i in 0 until numChoices) {
            // Every option copies the button model, which must be non-null when there are choices.
            // Its background is cleared so the shared background and highlight show through.
            val textViewModel: TextModel = TextModel.from(model.button!!)
            textViewModel.background = BackgroundModel() // clear out the background model
            textViewModel.text = model.choiceText?.get(i)
            val textView = viewHelper.createPaywallTextView(textViewModel)
            textView.id = View.generateViewId()
            // The per-option click handler reads the index back from the tag set on the next line.
            textView.setOnClickListener { v -> internalOnViewClicked(v, viewHelper) }
            textView.tag = i
            constrainForSelectableOption(textView, model.width)
            widgetIDs[i] = textView.id
            // Only the selected flag is set on the first option. Its text keeps the button styling
            // until a click restyles it.
            if (i == 0) {
                textView.isSelected = true
            }
            addView(textView)
        }
        // chain the options horizontally across the parent
        if (widgetIDs.size > 1) {
            // A spread chain between the parent's left and right edges lets the equal weights give
            // each option the same share of width.
            constraintSet.createHorizontalChain(
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                widgetIDs, null, ConstraintSet.CHAIN_SPREAD
            )
        } else if (widgetIDs.size == 1) {
            // A single option is pinned to both parent edges instead of chained.
            constraintSet.connect(widgetIDs[0], ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraintSet.connect(widgetIDs[0], ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        }
        // connect the highlight view to the selected option.
        constraintHighlightToSelected(model)
        // The plain tag holds the model until a selection change overwrites it with an index.
        tag = model
        setTag(R.string.KEY_VIEW_MODEL, model)
        // Applies the option layout and chain built above.
        constraintSet.applyTo(this)
    }

    /**
     * The listener is stored rather than passed to super, so plain clicks on the container do not
     * reach it. A second different listener is wrapped to run after the first. Passing the same
     * listener again does nothing, and passing null never removes one.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        if (listener == null) {
            listener = l
        } else if (listener != l) {
            val head: OnClickListener = listener!!
            listener = OnClickListener { v ->
                head.onClick(v)
                l?.onClick(v)
            }
        }
    }

    private fun updateTextColorForOption(
        selectedIndex: Int,
        model: ToggleModel,
        isSelectColor: Boolean
    ) {
        // + 1 for the background, and + 1 more for the highlight when one was added
        val selectedTextView = getChildAt(selectedIndex + if (highlightTextView != null) 2 else 1)
        if (selectedTextView is DynaTextView) {
            // The newly selected option takes the highlight model's text attributes, and the
            // deselected one goes back to the button's.
            val selectedTextModel = if (isSelectColor) model.highlight else model.button
            selectedTextView.isSelected = isSelectColor
            if (selectedTextModel != null) {
                val helper = DynaTextHelper(selectedTextView, selectedTextModel)
                helper.applyTextAttributes()
            }
        }
    }

    private fun internalOnViewClicked(v: View, viewCreator: ViewCreator) {
        val oldIndex = selectedIndex
        val model: ToggleModel = getTag(R.string.KEY_VIEW_MODEL) as ToggleModel
        // Clicks are ignored while disabled or when they come from a view that is not a
        // DynaTextView.
        if (isEnabled && v is DynaTextView) {
            val index = v.getTag() as Int
            // Clicking the already selected option changes nothing and fires no callback.
            if (selectedIndex != index) {
                selectedIndex = index
                constraintHighlightToSelected(model)
                updateTextColorForOption(selectedIndex, model, true)
                updateTextColorForOption(oldIndex, model, false)
                if (listener != null) {
                    // Listeners read the chosen index from the plain tag of the view passed to
                    // onClick.
                    setTag(selectedIndex) // set the selected index.
                    listener?.onClick(this) // emit the click event.
                    // re-assign the toggle view to the original model since it changes after the previous setTag call.
                    setTag(R.string.KEY_VIEW_MODEL, model)
                }
            }
        }
    }

    /**
     * Returns a new action instance on each call.
     */
    override fun provide(): OnSelectUpdatePropertyMultiStepAction {
        return OnSelectUpdatePropertyMultiStepAction()
    }

    override fun provideExecuteAction(): OnSelectExecuteMethodMultiStepAction {
        return OnSelectExecuteMethodMultiStepAction()
    }

    /**
     * Returns no children even though the view holds option views.
     */
    override fun getChildren(): Array<Any> {
        return emptyArray()
    }

    override fun getStringId(): String? {
        // Returns null until bind has stored a ToggleModel under KEY_VIEW_MODEL.
        val vm = getTag(R.string.KEY_VIEW_MODEL)
        return if (vm is ToggleModel) vm.itemId else null
    }
}
