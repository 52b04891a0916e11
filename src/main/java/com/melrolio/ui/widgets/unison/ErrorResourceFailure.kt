/*
 * Load-failure callback that sets the error resource as the view's background when one is given,
 * then always forwards the throwable to onError.
 */
package com.melrolio.ui.widgets.unison

import android.widget.ImageView

internal class ErrorResourceFailure(
    private val view: ImageView,
    private val errorResourceId: Int?,
    private val onError: (Throwable?) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        errorResourceId?.let { errorResId ->
            view.setBackgroundResource(errorResId)
        }
        onError(throwable)
    }
}
