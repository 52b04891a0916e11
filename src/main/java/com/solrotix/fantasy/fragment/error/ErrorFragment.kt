/*
 * MviFragment bound to ErrorView that supplies fragment_error as its layoutId; onDestroyView only
 * calls the superclass.
 */
package com.solrotix.fantasy.fragment.error

import com.evtetec.mvi.MviFragment
import com.solrotix.fantasy.R
import unnamed.ErrorView

class ErrorFragment : MviFragment<ErrorView>() {
    override val layoutId = R.layout.fragment_error

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
