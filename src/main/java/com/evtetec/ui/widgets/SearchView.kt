/*
 * Extends the AppCompat search view to take an optional background for its inner edit frame and an
 * optional maximum query length from XML attributes. It also copies query focus into the selected
 * state. The length limit works by editing the input filter list of the inner EditText: any
 * LengthFilter is removed, then at most one is added.
 */
package com.evtetec.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import com.evtetec.braze.R

class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : androidx.appcompat.widget.SearchView(context, attrs, defStyleAttr) {

    init {

        this.run {
            if (attrs != null) {
                val ta = context.obtainStyledAttributes(attrs, com.evtetec.common.R.styleable.SearchView, 0,0)
                setupEditFrameBackground(ta.getDrawable(com.evtetec.common.R.styleable.SearchView_editFrameBackground))
                // The default of -1 means no limit. Any negative value becomes null, which removes
                // length filters without adding one.
                val length = ta.getInt(com.evtetec.common.R.styleable.SearchView_maxLength, -1)
                updateMaxLength(if (length < 0) null else length)

                ta.recycle()
            }
            // Selected follows focus, so state-based drawables can react to the query field being
            // focused.
            setOnQueryTextFocusChangeListener { _: View?, b: Boolean ->
                isSelected = b
            }
        }
    }

    private fun addLengthFilter(length: Int) {
        val editText : EditText = findViewById(R.id.search_src_text)

        editText.run {
            val currentFilters = filters
            val newFilter = InputFilter.LengthFilter(length)
            // Appending keeps any other filters already on the field.
            val copy = currentFilters.plus(newFilter)
            filters = copy
        }
    }

    private fun removeLengthFilter() {
        val editText : EditText = findViewById(R.id.search_src_text)

        editText.run {
            // Drops every LengthFilter and keeps all other filters in their order.
            filters.filter { it !is InputFilter.LengthFilter }.toTypedArray().let { filters = it }

        }
    }

    private fun setupEditFrameBackground(background: Drawable?) {
        if (background == null) {
            return
        }

        findViewById<View>(R.id.search_edit_frame)?.background = background
    }

    private fun updateMaxLength(length: Int?) {
        // Removing first stops repeated calls from stacking limits, where the smallest filter
        // would win.
        removeLengthFilter()
        length?.let {
            addLengthFilter(it)
        }
    }

}
