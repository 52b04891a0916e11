/*
 * Builds an ActivityMainBinding from the activity_main layout as a function of inflater, parent
 * and attach flag, so it can be passed wherever such a function is expected. The layout is
 * inflated unattached and only then added to the parent if asked. Each required child is then
 * looked up by ID. A missing child throws a NullPointerException naming the resource, so a layout
 * edit that drops or renames one of these views fails at inflation rather than later.
 */
package com.solrotix.fantasy.activity.main.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.solrotix.fantasy.databinding.ActivityMainBinding
import com.solrotix.fantasy.lm.football.R

object ActivityMainBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMainBinding {
        val root = inflater.inflate(R.layout.activity_main, parent, false)
        // When attachToParent is true the parent must be non-null, or the !! operator throws here.
        if (attachToParent) parent!!.addView(root)
        // The cast requires the layout's root to be a CoordinatorLayout; any other root type
        // throws ClassCastException.
        val view = root as CoordinatorLayout
        val loadingScreen: ConstraintLayout = ViewBindings.findChildViewById(root, R.id.loadingScreen) ?: run {
            val id = R.id.loadingScreen
            val resName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        val splashAnimationView: LottieAnimationView = ViewBindings.findChildViewById(root, R.id.splashAnimationView) ?: run {
            val id = R.id.splashAnimationView
            val resName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        val sponsorshipImageView: ImageView = ViewBindings.findChildViewById(root, R.id.sponsorshipImageView) ?: run {
            val id = R.id.sponsorshipImageView
            val resName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        // The same root view fills both of the first two constructor positions, followed by the
        // three looked-up children.
        return ActivityMainBinding(view, view, loadingScreen, splashAnimationView, sponsorshipImageView)
    }
}
