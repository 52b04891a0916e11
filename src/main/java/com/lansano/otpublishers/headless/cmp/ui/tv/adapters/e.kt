/*
 * Reacts to focus changes on a list item of adapter i. On gaining focus, it hands the item's JSON
 * and position to adapter.c, posting that work to the item view when an accessibility manager is
 * returned. It then applies colours d.c and d.d; on losing focus it applies d.a and d.b instead.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.View
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.lansano.otpublishers.headless.UI.UIProperty.l
import org.json.JSONObject

class e(
    @JvmField val a_4: i.a,
    @JvmField val b: i,
    @JvmField val c: JSONObject,
    @JvmField val d: l
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val holder = a_4
        val textView = holder.a
        val layout = holder.b
        val menuProperty = d
        
        if (hasFocus) {
            val position = holder.adapterPosition
            val adapter = b
            val accessibilityManager = AccessibilityUtils.getEnabledAccessibilityManager(adapter.a_4)
            val itemJson = c
            
            // With an accessibility manager the update is posted to the item view
            if (accessibilityManager != null) {
                // A position of -1 means the holder has no adapter position, so nothing is posted.
                if (position != -1) {
                    val runnable = g(holder, adapter, position, itemJson)
                    // The posted runnable runs later on the UI thread, after this callback has
                    // returned.
                    holder.itemView.post(runnable)
                }
            } else {
                // Without a manager, the call runs at once inside the focus callback.
                adapter.c.t(itemJson, position)
            }
            // Null or empty colours are skipped; Color.parseColor throws IllegalArgumentException when
            // the property string is not a parseable colour.
            menuProperty.c?.takeIf { it.isNotEmpty() }?.let { layout.setBackgroundColor(Color.parseColor(it)) }
            menuProperty.d?.takeIf { it.isNotEmpty() }?.let { textView.setTextColor(Color.parseColor(it)) }
        } else {
            menuProperty.a?.takeIf { it.isNotEmpty() }?.let { layout.setBackgroundColor(Color.parseColor(it)) }
            menuProperty.b?.takeIf { it.isNotEmpty() }?.let { textView.setTextColor(Color.parseColor(it)) }
        }
    }
}
