/*
 * Failure callback that ignores the throwable, for callers needing no handling.
 */
package com.melrolio.ui.widgets.unison

object UnisonImageLoadFailure : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // do nothing
    }
}
