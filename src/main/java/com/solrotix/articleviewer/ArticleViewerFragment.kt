/*
 * Hosts the article viewer in a toolbar fragment and turns platform callbacks into events passed
 * to relay: a configuration change becomes ConfigurationChanged and the share menu item becomes
 * ShareEvent. The toolbar, menu and layout come from the ids and binding inflater it supplies to
 * MviToolbarFragment.
 */
package com.solrotix.articleviewer

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import com.evtetec.mvi.MviToolbarFragment
import com.evtetec.mvi.relay.ConfigurationChanged
import com.solrotix.articleviewer.databinding.FragmentArticleViewerBinding
import com.solrotix.articleviewer.injection.ArticleViewerScopeDependencies
import com.solrotix.fantasy.lm.football.R

/*
 * Toolbar fragment hosting the article viewer.
 */
class ArticleViewerFragment : MviToolbarFragment<ArticleViewerScopeDependencies>() {

    override val toolbarId: Int get() = R.id.articleToolbar
    override val menuId: Int get() = R.menu.article_menu

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentArticleViewerBinding =
        ArticleViewerBindingInflater

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        relay(ConfigurationChanged(newConfig))
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_item_share) {
            relay(ShareEvent)
            return true
        }
        // Any other menu item falls through to the base handling, which then decides the return
        // value.
        return super.onMenuItemSelected(menuItem)
    }

    internal object ArticleViewerBindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, FragmentArticleViewerBinding> by FragmentArticleViewerBinding::inflate
}
