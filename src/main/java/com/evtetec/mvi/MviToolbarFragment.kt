/*
 * Hosts an MVI cycle in a fragment whose view is built by viewBindingFactory, and makes its
 * toolbar the activity's support action bar on each resume while the fragment is visible. The
 * cycle starts once per view. Without a menu it starts at view creation; with one, it starts on
 * the first onCreateMenu after onViewCreated registers the menu provider. onDestroyView clears
 * binding and the initialized flag so that a recreated view starts a new cycle.
 */
package com.evtetec.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.extensions.withActivity
import com.evtetec.mvi.relay.UpNavigationPressed

abstract class MviToolbarFragment<D : AndroidMviCycleHostDependencies<*, *>> : MviFragment<D>(),
    MenuProvider {

    private var binding: ViewBinding? = null
    private var initialized: Boolean = false
    private fun hasMenu(): Boolean = menuId != NO_MENU_RES_ID

    open val menuId: Int = NO_MENU_RES_ID
    abstract val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding

    abstract val toolbarId: Int

    private fun initializeViewCycle(viewBinding: ViewBinding) {
        mviCycleFacade.initializeMviCycle(viewBinding, viewLifecycleOwner.lifecycle)
        initialized = true
    }

    private fun setUpToolbar() {
        val activity = activity
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(
                view?.findViewById<Toolbar>(toolbarId)?.apply {
                    navigationContentDescription =
                        getString(com.evtetec.mvi.android.R.string.navigate_up_label)
                }
            )
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // A hidden fragment adds no menu items, though the cycle below may still start.
        if (hasMenu() && !isHidden) {
            menuInflater.inflate(menuId, menu)
        }
        // With a menu, the cycle starts on the first menu creation after the view exists, and only
        // once per view since initialized is reset when the view is destroyed.
        if (view?.let { !initialized } == true) {
            initializeViewCycle(requireNotNull(binding))
        }
    }

    override fun onCreateViewInternal(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = viewBindingFactory(inflater, container, false).also {
        binding = it
        // With a menu, starting is deferred to onCreateMenu, so the cycle begins after the menu is
        // inflated.
        if (!hasMenu() && !initialized) {
            initializeViewCycle(it)
        }
    }.root

    /**
     * Final so the reset always runs; subclasses add teardown in onDestroyViewInternal, which is
     * called after binding and initialized are cleared.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        initialized = false
        onDestroyViewInternal()
    }

    open fun onDestroyViewInternal() {}

    override fun onMenuClosed(menu: Menu) = Unit

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            relay(UpNavigationPressed)
            return true
        }
        // Returning false leaves other items to other menu providers or the activity.
        return false
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    override fun onResume() {
        super.onResume()
        if (!isHidden) setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasMenu()) {
            // The activity must implement MenuHost; tying the provider to viewLifecycleOwner at
            // RESUMED adds it once the view is resumed and removes it when the view drops below
            // that state.
            withActivity {
                (it as MenuHost).addMenuProvider(
                    this,
                    viewLifecycleOwner,
                    Lifecycle.State.RESUMED
                )
            }
        }
    }
}

private const val NO_MENU_RES_ID = 0
