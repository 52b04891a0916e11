/*
 * Hosts an MVI cycle in an activity whose layout has a toolbar, serving as both the view-binding
 * host and the Compose host that onCreateInternal hands to mviCycleFacade. Setting view-binding
 * content applies the theme, inflates the layout and makes the toolbar the support action bar.
 * Menu creation and the home button are forwarded through relay. Back presses are swallowed while
 * disableBackButton is set, and prepareOptionsMenu can be reassigned to adjust the menu each time
 * it is prepared.
 */
package com.evtetec.mvi

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.relay.OnMenuFinishLoad
import com.evtetec.mvi.relay.UpNavigationPressed

abstract class MviToolbarActivity<D : AndroidMviCycleHostDependencies<*, *>> : MviActivity<D>() {

    abstract val menuId: Int
    var prepareOptionsMenu: (menuInflater: MenuInflater, menu: Menu) -> Unit =
        { _, _ -> }
    var disableBackButton: Boolean = false
    abstract val toolbarId: Int

    private fun initializeCycle() {
        val cycleViewHost = object : MviViewHost.ViewBinding, MviViewHost.Composable {
            override val lifecycle: Lifecycle = this@MviToolbarActivity.lifecycle

            override fun setContent(
                themeId: Int,
                viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> androidx.viewbinding.ViewBinding
            ): androidx.viewbinding.ViewBinding = this@MviToolbarActivity.run {
                // Resources.ID_NULL (0) leaves the activity's current theme in place; the theme is
                // set before inflation so the inflated views pick it up.
                if (themeId != Resources.ID_NULL) {
                    setTheme(themeId)
                }
                val viewBinding = viewBindingFactory(
                    LayoutInflater.from(this),
                    findViewById(android.R.id.content),
                    false
                )
                setContentView(viewBinding.root)
                // If no view has toolbarId, toolbar is null and null is passed to
                // setSupportActionBar.
                val toolbar = findViewById<Toolbar>(toolbarId)?.apply {
                    navigationContentDescription =
                        getString(com.evtetec.mvi.android.R.string.navigate_up_label)
                }
                setSupportActionBar(toolbar)
                viewBinding
            }

            // Returns the first child of the content container, where the Compose setContent
            // places its root view.
            override fun setContent(composition: @androidx.compose.runtime.Composable () -> Unit): View = this@MviToolbarActivity
                .run { this.setContent { composition() } }
                .let { findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) }
        }

        mviCycleFacade.initializeMviCycle(cycleViewHost)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (disableBackButton) return

                // Removing itself before re-dispatching lets the press reach the next callback or
                // the default behavior instead of looping back here; after that, disableBackButton
                // is no longer checked.
                remove()
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    final override fun onCreateInternal() {
        initializeCycle()
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        if (menuId != Resources.ID_NULL) {
            menuInflater.inflate(menuId, menu)
        }
        // OnMenuFinishLoad is relayed on every menu creation, even when menuId is ID_NULL and
        // nothing is inflated.
        relay(OnMenuFinishLoad)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            relay(UpNavigationPressed)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        prepareOptionsMenu.invoke(menuInflater, menu)
        return true
    }
}
