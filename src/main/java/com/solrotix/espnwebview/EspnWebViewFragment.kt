package com.solrotix.espnwebview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.mvi.MviToolbarFragment
import com.solrotix.espnwebview.databinding.FragmentEspnWebViewBinding
import com.solrotix.espnwebview.injection.EspnWebViewComponent
import com.solrotix.fantasy.lm.football.R

/**
 * A single root fragment for displaying/managing only the [EspnWebView]
 * Use when we want our MVI architecture to manage the web view
 */
class EspnWebViewFragment : MviToolbarFragment<EspnWebViewComponent>() {
    /**
     * Toolbar and menu resource ids the MVI toolbar base class looks up in the inflated layout;
     * both must exist in the web view layout.
     */
    override val toolbarId = R.id.espnWebViewToolbar
    override val menuId = R.menu.espn_web_view_menu
    override val viewBindingFactory = BindingInflater
    /**
     * Stateless inflater passed as the binding factory so no per-instance lambda is created;
     * arguments go straight to the generated binding.
     */
    object BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEspnWebViewBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentEspnWebViewBinding =
            FragmentEspnWebViewBinding.inflate(inflater, parent, attach)
    }
}
