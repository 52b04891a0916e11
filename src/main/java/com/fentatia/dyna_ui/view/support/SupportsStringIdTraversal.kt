package com.fentatia.dyna_ui.view.support

import android.text.TextUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

interface SupportsStringIdTraversal {
  /**
   * @return a String identifier for this item, which can be used to search through the
   * view heirarchy, or to identify view items.
   */
  fun getStringId(): String?

  /**
   * Used for the traversal support mechanisms. This might be a Menu item, or View.
   *
   * @return the array of children, or <code>null</code>.
   */
  fun getChildren(): Array<out Any?>?

  /**
   * A marker interface - signals a parent class should be passed-thru, since it provides
   * no identification either for the view-id or to a menu. This type of thing is generally
   * a helper or group of some kind.
   */
  interface Passthrough : SupportsStringIdTraversal {
  }

  /**
   * Provides traversal methods for <code>SupportsStringIdTraversal</code>s.
   */
  @Instrumented
  object Helper {
    /**
     * Support object-heirarchy transversal - this includes Menu heirarchies, too. Searches
     * for a child using the specified <code>id</code>.
     * @return <code>view</code> if its id matches, or one of its descendants, or <code>null</code> if not found.
     */
    fun findViewByStringId(view: SupportsStringIdTraversal?, id: String): SupportsStringIdTraversal? {
      // Stays null if no child matches, so a failed search returns null.
      var v: SupportsStringIdTraversal? = null

      // An empty id also returns null, so a view whose id is an empty string can never be found.
      if (view == null || TextUtils.isEmpty(id)) {
        if (view == null) {
          LogInstrumentation.w("SupportsStringIdTrav...", "WARNING! findViewByStringId called with null view!")
        } else {
          LogInstrumentation.w("SupportsStringIdTrav...", "WARNING! findViewByStringId called with null/empty id!")
        }

        return null
      }

      // The root's own id is compared even when it is a Passthrough.
      if (id == view.getStringId()) {
        return view
      } else {
        val children = view.getChildren()

        if (children != null && children.size != 0) {
          for (child in children) {
            if (child is SupportsStringIdTraversal) {
              val ssrChild: SupportsStringIdTraversal = child
              val idChild = ssrChild.getStringId()

              // A Passthrough child never matches directly, only its descendants can, and the
              // search returns the first match found going depth first in child order.
              if (child !is SupportsStringIdTraversal.Passthrough && id == idChild) {
                v = ssrChild
                break
              } else {
                v = findViewByStringId(ssrChild, id)

                if (v != null) break
              }
            }
          }
        }
      }

      return v
    }


  }

}
