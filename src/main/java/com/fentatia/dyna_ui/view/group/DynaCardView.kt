/*
 * Shows a focusable card as a ConstraintLayout that builds one child per model item and lays them
 * out in code. bind() adds the children with generated ids, then clones their params into a
 * ConstraintSet. In that set, ribbon-gradient items are pinned top-right and the rest are joined
 * into one vertical chain. The set is applied last. When focus changes, the last child's
 * background switches between the selected and the normal drawable of its text model, which relies
 * on children and itemModels sharing the same order.
 */
package com.fentatia.dyna_ui.view.group

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.GradientModel
import com.fentatia.dyna_ui.model.group.TvCardModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.fentatia.dyna_ui.model.item.TextModel
import com.fentatia.dyna_ui.model.multistep.OnSelectUpdatePropertyMultiStepAction
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.item.DynaTextView

class DynaCardView : ConstraintLayout, OnSelectUpdatePropertyMultiStepAction.Provider {

    /**
     * Updated before updateButtonState() runs, so that method sees the new focus state.
     */
    private var focused: Boolean = false
    internal lateinit var constraintSet: ConstraintSet

    private var listener: OnClickListener? = null
    private var model: TvCardModel? = null

    private var viewCreator: ViewCreator? = null
    /**
     * Filled in bind() with the model's content; updateButtonState() indexes it by child position.
     */
    var itemModels: List<ItemModel> = listOf()

    private var horizontalSet: ConstraintSet? = null


    constructor(context: Context): super(context){
        isFocusable = true
        isFocusableInTouchMode = true
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        isFocusableInTouchMode = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * With no children, getChildAt(-1) returns null and nothing happens. Backgrounds only switch
     * when the last item is a TextModel whose background and selectedBackground are both set.
     */
    private fun updateButtonState() {
        var currentView = getChildAt(childCount - 1)

        if(currentView is DynaTextView) {
            val text = (itemModels[childCount - 1] as? TextModel)
            if (text?.selectedBackground == null || text.background == null) return

            if (focused) {
                text.selectedBackground?.applyDrawable(currentView, viewCreator)
            } else {
                text.background?.applyDrawable(currentView, viewCreator)
            }
        }
    }

    fun bind(tvCardModel: TvCardModel, viewCreator: ViewCreator) {
        model = tvCardModel
        this.viewCreator = viewCreator
        // LayoutParams here means ConstraintLayout params. The model's margins need at least four
        // entries, in left, top, right, bottom order.
        layoutParams = LayoutParams(model?.width ?: 0, model?.height ?: 0)
            .also { layoutParams ->
                tvCardModel.margins?.let {
                    layoutParams.setMargins(
                        it[0],
                        it[1],
                        it[2],
                        it[3]
                    )
                }
            }


        model?.background?.let { viewCreator.applyBackground(it, this, null) }
        val size = model?.content?.size ?: 0
        val viewIds = IntArray(size)
        model?.content?.let { itemModels = it }

        // Each child gets a fresh generated id, because the ConstraintSet addresses views only by
        // id. viewIds[index] keeps the id that matches content[index].
        model?.content?.forEachIndexed { index, itemModel ->
            val itemView = viewCreator.createPaywallViewForType(itemModel)
            val id = View.generateViewId()
            itemView.id = id
            viewIds[index] = id
            addView(itemView)
        }

        // The clone runs after every child is added, so the set holds an entry for each of them
        // before any connect() call.
        constraintSet = ConstraintSet()
        constraintSet.clone(this)

        // Check actual ribbons in order to generate verticalViewIds correctly
        val verticalViewsSize = model?.content?.count { (it.background?.complexDrawable as? GradientModel)?.isRibbon != true } ?: 0
        val verticalViewIds = IntArray(verticalViewsSize)
        var verticalIndex = 0
        var prevId = -1

        // Every item reached here must have margins with at least four entries, because left,
        // right, top and bottom margins are read with !!.
        for(index in 0 until size){
            val current = itemModels[index]
            val isLast = (index == size - 1)
            val gradientModel = (current.background?.complexDrawable as? GradientModel)

            // A ribbon is pinned top right by its right margin and left out of the vertical chain;
            // it takes no slot in verticalViewIds.
            if(gradientModel?.isRibbon == true) {
                constraintSet.connect(viewIds[index], TOP, PARENT_ID, TOP)
                constraintSet.connect(viewIds[index], RIGHT, PARENT_ID, RIGHT, itemModels[index].margins!![2])
                continue
            }

            verticalViewIds[verticalIndex++] = viewIds[index]

            // prevId is -1 only until the first non-ribbon item, so ribbons never become the
            // anchor of a following item.
            if(prevId == -1) {
                constraintSet.connect(viewIds[index], TOP, PARENT_ID, TOP)
                constraintSet.connect(viewIds[index], LEFT, PARENT_ID, LEFT, itemModels[index].margins!![0])
                constraintSet.connect(viewIds[index], RIGHT, PARENT_ID, RIGHT, itemModels[index].margins!![2])
            } else if(isLast){
                constraintSet.connect(viewIds[index], BOTTOM, PARENT_ID, BOTTOM, itemModels[index].margins!![3])
                constraintSet.connect(viewIds[index], LEFT, PARENT_ID, LEFT, itemModels[index].margins!![0])
                constraintSet.connect(viewIds[index], RIGHT, PARENT_ID, RIGHT, itemModels[index].margins!![2])
            } else {
                constraintSet.connect(viewIds[index], TOP, prevId, TOP, itemModels[index].margins!![1])
                constraintSet.connect(viewIds[index], LEFT, PARENT_ID, LEFT, itemModels[index].margins!![0])
                constraintSet.connect(viewIds[index], RIGHT, PARENT_ID, RIGHT, itemModels[index].margins!![2])
            }

            prevId = viewIds[index]
        }

        // The chain's connect() calls replace the TOP and BOTTOM anchors set in the loop above, so
        // only the loop's LEFT and RIGHT connections and margins remain in effect.
        setSpreadChain(verticalViewsSize, verticalViewIds)

        tag = model
        setTag(R.string.KEY_VIEW_MODEL, model)

        // The constraints take effect on the children only here; changes made to constraintSet
        // later need another applyTo().
        constraintSet.applyTo(this)


    }

    /**
     * Each neighbouring pair is connected in both directions, and the ends are tied to the
     * parent's top and bottom, which forms one vertical chain. The chain style is set on its head,
     * verticalViewIds[0].
     */
    private fun setSpreadChain(verticalViewsSize: Int, verticalViewIds: IntArray) {
        constraintSet.apply {
            // Fewer than two non-ribbon items throws, so a card needs at least two children.
            if (verticalViewsSize < 2) throw IllegalArgumentException("must have 2 or more widgets in a chain")
            getParameters(verticalViewIds[0]).layout.verticalChainStyle = 1
            connect(verticalViewIds[0], TOP, PARENT_ID, TOP, 0)
            for (currentPosition in 1 until verticalViewsSize) {
                connect(verticalViewIds[currentPosition], TOP, verticalViewIds[currentPosition - 1], BOTTOM, 0)
                connect(verticalViewIds[currentPosition - 1], BOTTOM, verticalViewIds[currentPosition], TOP, 0)
            }
            connect(verticalViewIds[verticalViewsSize - 1], BOTTOM, PARENT_ID, BOTTOM, 0)
        }
    }

    /**
     * The field is set first so that updateButtonState() picks the drawable for the new state.
     */
    public override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        focused = gainFocus
        updateButtonState()
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    /**
     * Each call returns a new action instance.
     */
    override fun provide() = OnSelectUpdatePropertyMultiStepAction()
}
