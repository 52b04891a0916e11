package com.melrolio.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/** SearchView that sets the background of the search edit frame and mirrors the query focus into its selected state. */
public class SearchView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : androidx.appcompat.widget.SearchView(context, attrs, defStyle) {

  init {
    if (attrs != null) {
      // Styled attributes are read only when XML attributes were given; otherwise the default
      // frame background stays.
      val a = context.obtainStyledAttributes(attrs, R.styleable.SearchView, 0, 0)

      setupEditFrameBackground(a.getDrawable(R.styleable.SearchView_editFrameBackground))

      // The TypedArray must be recycled after the drawable is read from it.
      a.recycle()
    }

    // Mirroring focus into isSelected lets selector drawables style the focused state.
    setOnQueryTextFocusChangeListener { _, isFocused ->
      isSelected = isFocused
    }
  }

  private fun setupEditFrameBackground(drawable: Drawable?) {
    drawable?.let {
      // The edit frame comes from the inflated appcompat layout; if it is missing, nothing is set.
      val editFrame = findViewById<View>(R.id.search_edit_frame)
      editFrame?.let { it.background = drawable }
    }
  }
}
