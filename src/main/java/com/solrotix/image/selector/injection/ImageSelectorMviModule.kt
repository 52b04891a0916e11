package com.solrotix.image.selector.injection

import com.evtetec.dependencyinjection.AndroidMviCycleConnectIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.solrotix.image.selector.view.SelectorIntent
import com.solrotix.image.selector.view.SelectorView
import com.solrotix.image.selector.viewmodel.ImageSelectorViewModel
import com.solrotix.image.selector.viewmodel.ImageSelectorViewState
import dagger.Module

/**
 * Connects SelectorIntent, ImageSelectorViewState, SelectorView and ImageSelectorViewModel into
 * one MVI cycle.
 */
@Module
class ImageSelectorMviModule :
    AndroidMviModule<SelectorIntent, ImageSelectorViewState, SelectorView, ImageSelectorViewModel>(),
    AndroidMviCycleConnectIntentSourceModule
