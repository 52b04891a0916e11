/*
 * View holder that also keeps a ViewBinding passed in with its view.
 */
package com.evtetec.pinwheel.viewholder

import android.view.View

import androidx.viewbinding.ViewBinding

class PinwheelBindableViewHolder(
        view: View,
        val viewBinder: ViewBinding
) : PinwheelViewHolder(view)
