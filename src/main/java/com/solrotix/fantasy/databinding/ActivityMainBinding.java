package com.solrotix.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solrotix.fantasy.activity.main.view.ActivityMainBindingInflater;

/**
 * View binding for MainActivity's layout (R.layout.activity_main): the root, which is also the
 * container whose background follows the theme, the splash background, its animation and the
 * sponsorship logo. ActivityMainBindingInflater inflates the layout and looks the views up.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout layoutContainer;
    public final ConstraintLayout viewSplashScreenBackground;
    public final LottieAnimationView lavAnimation;
    public final ImageView ivVenomLogo;

    public ActivityMainBinding(CoordinatorLayout rootView, CoordinatorLayout layoutContainer, ConstraintLayout viewSplashScreenBackground, LottieAnimationView lavAnimation, ImageView ivVenomLogo) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.viewSplashScreenBackground = viewSplashScreenBackground;
        this.lavAnimation = lavAnimation;
        this.ivVenomLogo = ivVenomLogo;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ActivityMainBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
