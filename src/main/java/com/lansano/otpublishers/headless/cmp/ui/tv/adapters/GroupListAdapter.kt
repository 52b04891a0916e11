package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.Internal.Helper.LayoutDirectionUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.AccessibilityHelper
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.ActionHandler
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * RecyclerView adapter for the purpose group list of the TV preference center.
 *
 * Each item displays a purpose group name, rendered with HTML support via
 * [BottomSheetHelper.setTextWithHtml]. The item at [focusedPosition] takes focus
 * again when its view is attached to the window.
 *
 * @param context        The hosting context.
 * @param groups         The JSON array of purpose group objects.
 * @param fragment       The [ActionHandler] instance that handles focus and key events.
 * @param uiProperty     The [PCUIProperty] styling configuration for menu colors.
 * @param hasBackButton  True when the layout has a back button at the top.
 * @param hasButtons     True when the layout has buttons below the group list.
 */
internal class GroupListAdapter(
    private val context: android.content.Context,
    val groups: JSONArray,
    val fragment: ActionHandler,
    private val uiProperty: PCUIProperty,
    val hasBackButton: Boolean,
    val hasButtons: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Position of the item that requests focus again when its view is attached.
    private var focusedPosition = 0

    /**
     * Sets the position of the item that requests focus when its view is attached.
     */
    fun setFocusedPosition(position: Int) {
        focusedPosition = position
    }

    /**
     * Focuses the item at [focusedPosition] when its view is attached to the window.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is NO_POSITION (-1) for a holder without a position. That never matches
        // a stored position from a bound row.
        if (holder.adapterPosition == focusedPosition) {
            holder.itemView.requestFocus()
        }
    }

    /**
     * The count follows the JSON array, so an empty array shows no rows.
     */
    override fun getItemCount(): Int = groups.length()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view =
            LayoutInflater
                .from(
                    parent.context,
                ).inflate(R.layout.ot_pc_list_item_tv_wcag, parent, false)
        return GroupViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val layout = (holder as GroupViewHolder).layout
        val textView = holder.textView
        try {
            val menuProperty = uiProperty.menuProperty
            // Shadows the bind parameter with the holder's current adapter position, which is used
            // for the data lookup.
            val position = holder.getAdapterPosition()
            holder.itemView.setFocusable(true)
            // Throws JSONException when the element is missing or not an object. The catch below
            // then leaves the row partly bound.
            val groupObject = groups.getJSONObject(position)
            menuProperty.textColor?.takeIf { it.isNotEmpty() }?.let { textView.setTextColor(Color.parseColor(it)) }
            menuProperty.backgroundColor?.takeIf { it.isNotEmpty() }?.let { layout.setBackgroundColor(Color.parseColor(it)) }
            // Clears any text a recycled view kept from its previous group before the HTML text is
            // set.
            textView.setText("")
            val groupName = groupObject.optString("groupName", "")
            BottomSheetHelper.setTextWithHtml(layout.context, textView, groupName)
            // An empty name gets a zero-width space as its description. A non-empty name clears it
            // so the text itself is announced.
            if (groupName.isEmpty()) {
                holder.itemView.setContentDescription("\u200B")
            } else {
                holder.itemView.setContentDescription(null)
            }
            if (LayoutDirectionUtils.alignToViewStart(layout.getContext())) {
                textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
            }
            // Listeners are replaced on every bind, so a recycled view never keeps the previous
            // group's data or position.
            holder.itemView.setOnFocusChangeListener(
                TvFocusChangeListener(
                    holder,
                    this,
                    groupObject,
                    menuProperty,
                ),
            )
            holder.itemView.setOnKeyListener(
                TvGroupKeyListener(
                    this,
                    holder,
                    menuProperty,
                ),
            )
            // Sets up the focus bridge and the focus targets of the edge items.
            setupFocusBridges(holder)
        } catch (jsonException: JSONException) {
            // Errors are only logged. The row keeps whatever colors and text were applied before
            // the failure.
            ErrorLogger.logError(
                "TV PC: error in rendering groups ",
                jsonException.message,
                "OneTrust",
            )
        } catch (stringIndexOutOfBounds: StringIndexOutOfBoundsException) {
            OTLogger.h(
                "OneTrust",
                "TV PC: error in rendering groups due to corrupted data,  $stringIndexOutOfBounds",
            )
        }
    }

    /**
     * Both views must exist in ot_pc_list_item_tv_wcag. findViewById would otherwise return null
     * into non-null properties.
     */
    class GroupViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv_grp_name)
        val layout: LinearLayout = itemView.findViewById(R.id.tv_grp_layout)
    }

    /**
     * Sets up the right focus bridge when accessibility is enabled, and the
     * next-focus targets of the first and last items in the group list.
     */
    private fun setupFocusBridges(holder: GroupViewHolder) {
        // The right bridge is only set up when accessibility is enabled
        if (AccessibilityUtils.logAccessibilityEnabled(context)) {
            // The right bridge depends on the accessibility state read at bind time.
            val itemView = holder.itemView
            AccessibilityHelper.setFocusId(R.id.accessibility_focus_bridge_right, itemView)
        }

        // Last row sends focus down to the down bridge
        val lastIndex = groups.length() - 1
        holder.itemView.setNextFocusDownId(View.NO_ID)
        holder.itemView.setNextFocusUpId(View.NO_ID)
        // In a one-item list, both the last-row and the first-row targets apply to the same row.
        if (holder.adapterPosition == lastIndex) {
            holder.itemView.setNextFocusDownId(R.id.accessibility_focus_bridge_down)
        }

        // First row's up target depends on whether a back button exists:
        //  - hasBackButton = true  -> ot_pc_tv_back
        //  - hasBackButton = false -> ot_tv_pc_navigation_layer_title
        if (holder.adapterPosition == 0) {
            if (hasBackButton) {
                holder.itemView.setNextFocusUpId(R.id.ot_pc_tv_back)
            } else {
                holder.itemView.setNextFocusUpId(R.id.ot_tv_pc_navigation_layer_title)
            }
        }
    }
}
