/*
 * Drives an activity's options menu by storing a preparation block in the activity's
 * prepareOptionsMenu, then calling invalidateOptionsMenu so Android prepares the menu again. Each
 * public method overwrites that single block, so an action provider setup and a property update do
 * not add up; the latest call replaces the earlier one. Property updates go through
 * applyPropertyToMenu. It finds each item by id, sets visibility and title, and gives the item an
 * inflated action view: an image button with the item's icon and a content description, or a
 * progress layout when a spinner is requested.
 */
package com.evtetec.mvi.view.helper.activity

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.internal.view.SupportMenuItem
import androidx.core.view.ActionProvider
import com.evtetec.common.R
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mvi.MviToolbarActivity

class MenuHelper(private val activity: MviToolbarActivity<*>) {

    /**
     * Inflates menuId only when itemId is not already in the menu, so preparing the same menu
     * again adds no duplicate items. The provider is attached only to items that implement
     * SupportMenuItem; any other item only logs a warning.
     */
    fun addActionProvider(actionProvider: ActionProvider, menuId: Int, itemId: Int) {
        activity.prepareOptionsMenu = { menuInflater, menu ->
            if (menu != null && menu.findItem(itemId) == null) {
                menuInflater.inflate(menuId, menu)

                val findItem = menu.findItem(itemId)
                if (findItem is SupportMenuItem) {
                    findItem.setSupportActionProvider(actionProvider)
                } else {
                    Log.w("MenuItemCompat", "setActionProvider: item does not implement SupportMenuItem; ignoring")
                }
            }
        }
        activity.invalidateOptionsMenu()
    }

    /**
     * This function will set up the menu item first based on the type
     * and then update the item using information gathered from MenuItemProperties
     */
    private fun applyPropertyToMenu(properties: MenuItemProperties, menu: Menu) {

        // An id missing from the menu is skipped silently, so properties for items not yet
        // inflated do nothing.
        val menuItem = menu.findItem(properties.id) ?: return

        menuItem.isVisible = properties.showItem
        // A null or blank title keeps the existing title instead of clearing it.
        if (properties.title?.isNotBlank() == true) {
            menuItem.title = properties.title
        }

        // This runs for every item that is found, even a hidden one, and in spinner mode the
        // progress view below replaces the button set here.
        val imageView = setUpImageButtonForAccessibility(menuItem, properties)

        if (properties.showProgressBar) {
            val progressActionView = indeterminateProgressBar()
            val menuIcon = progressActionView.findViewById<ImageView>(R.id.menuIcon)

            properties.drawableOverload?.let {
                menuIcon.setImageResource(it)
                menuIcon.show()
            } ?: menuIcon.gone()

            progressActionView.setOnClickListener { properties.clickListener.onMenuItemClick(menuItem) }
            menuItem.actionView = progressActionView
            menuItem.icon = null

        } else {
            // Without an override drawable or a button, clicks go through the menu item's
            // listener. When both exist, the button's own listener, set in
            // setUpImageButtonForAccessibility, handles the click.
            if (properties.drawableOverload == null || imageView == null) {
                menuItem.setOnMenuItemClickListener { item ->
                    properties.clickListener.onMenuItemClick(item)
                }
            } else {
                imageView.setImageResource(properties.drawableOverload)
                properties.iconColor?.let {
                    imageView.drawable.setTint(it)
                }
            }
        }
    }

    /**
     * Entries are applied in argument order, so when two share an id, the later entry's settings
     * are written last.
     */
    fun updateMenuItems(vararg properties: MenuItemProperties) {
        activity.prepareOptionsMenu = { _, menu ->
            menu?.let {
                properties.forEach { menuItem ->
                    applyPropertyToMenu(menuItem, it)
                }
            }
        }
        activity.invalidateOptionsMenu()
    }

    fun updateMenuItems(properties: Iterable<MenuItemProperties>) {
        activity.prepareOptionsMenu = { _, menu ->
            menu?.let {
                properties.forEach { menuItem ->
                    applyPropertyToMenu(menuItem, it)
                }
            }
        }
        activity.invalidateOptionsMenu()
    }

    @SuppressLint("InflateParams")
    private fun imageButton(): View {
        return activity.layoutInflater.inflate(com.evtetec.mvi.android.R.layout.menu_item_image_button, null, false)
    }

    @SuppressLint("InflateParams")
    private fun indeterminateProgressBar(): View {
        return activity.layoutInflater.inflate(R.layout.menu_item_progressbar, null, false)
    }

    private fun setUpImageButtonForAccessibility(menuItem: MenuItem, properties: MenuItemProperties): ImageButton? {
        val imageButton = imageButton()
        if (imageButton !is ImageButton) return null

        imageButton.setImageDrawable(menuItem.icon)
        imageButton.setOnClickListener { properties.clickListener.onMenuItemClick(menuItem) }
        // The description falls back from the explicit value to the item's own description, then
        // to its title. For example, with contentDescription null on a SupportMenuItem whose
        // description is null, the title is used.
        imageButton.contentDescription = properties.contentDescription ?: when {
            menuItem is SupportMenuItem -> menuItem.contentDescription
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> menuItem.contentDescription
            else -> null
        } ?: menuItem.title

        menuItem.actionView = imageButton
        return imageButton
    }


    /**
     * When showProgressBar is true, drawableOverload is drawn beside the spinner and iconColor is
     * not applied.
     */
    data class MenuItemProperties(
        @IdRes val id: Int,
        val showItem: Boolean,
        val clickListener: MenuItem.OnMenuItemClickListener,
        @DrawableRes val drawableOverload: Int? = null,
        val title: String? = null,
        @ColorInt val iconColor: Int? = null,
        val showProgressBar: Boolean = false,
        val contentDescription: String? = null
    )
}
