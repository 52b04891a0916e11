/*
 * Android MVI view for a commerce screen. It inflates one of three layouts chosen by screenStyle,
 * and initialize binds the recycler to the shared adapter and animator. Each render submits a
 * fresh card list, loads the background, configures the dismiss button and adds the spacing
 * decoration once. Intents come from two streams: card actions from the adapter, each first
 * reported to the courier as a tracking interaction, and clicks on the dismiss button. destroy
 * detaches the adapter and stops the animator's subscription.
 */
package com.evtetec.commerce.screen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.savedstate.SavedStateRegistry
import com.evtetec.commerce.customComponentMapper
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.DummyData
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.commerce.screen.viewmodel.ScreenViewState
import com.evtetec.courier.Courier
import com.evtetec.extensions.showOrGone
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libCommerce.R
import com.evtetec.libCommerce.databinding.ButtonDismissBinding
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.pinwheel.createCardList
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.purchase.CommerceTrackingEvent
import com.evtetec.ui.widgets.unison.loadUnisonImage
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.evtetec.libCommerce.databinding.FragmentCommerceScreenBinding
import com.evtetec.libCommerce.databinding.FragmentCommerceScreenCardBinding
import com.evtetec.libCommerce.databinding.FragmentCommerceScreenSheetBinding

class ScreenView(
    private val screenStyle: ScreenStyle,
    private val componentCatalog: ComponentCatalog,
    private val screenAdapter: ScreenAdapter,
    private val screenItemAnimator: ScreenItemAnimator,
    private val courier: Courier,
    private val activityHelper: ActivityHelper,
    private val screenBackgroundUrl: (backgroundImage: BackgroundImage, isLandscape: Boolean) -> String?,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (exception: Throwable) -> Unit
) : AndroidBindingMviView<ScreenViewBindingAdapter, ScreenIntent, ScreenViewState>(
    savedStateRegistry,
    SAVED_STATE_KEY,
    exceptionHandler
) {

    override val viewBindingFactory = { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
        inflateScreenViewBindingAdapter(inflater, parent, attachToParent, screenStyle)
    }
    override val themeId: Int = R.style.AppThemeDtci_Commerce

    /**
     * Carries Exit intents from the dismiss button's click listener, which is set up in
     * setupDismissButton during render.
     */
    private val buttonEvents = PublishSubject.create<ScreenIntent>()

    /**
     * Each card action is sent to the courier with its event detail and component data before it
     * is wrapped as an Event intent.
     */
    private fun screenEvents(): Observable<ScreenIntent> = screenAdapter.cardEvents()
        .doOnNext {
            courier.send(
                CommerceTrackingEvent.Interaction(
                    it.eventDetail,
                    it.componentData
                )
            )
        }
        .map<ScreenIntent> { ScreenIntent.Event(it) }

    /**
     * The animator is destroyed here so that toggle holders' finish reports stop being dispatched
     * once the view is gone.
     */
    override fun destroy() {
        binding.screenRecyclerView.adapter = null
        screenItemAnimator.destroy()
    }

    override fun initialize() {
        binding.screenRecyclerView.apply {
            adapter = screenAdapter
            itemAnimator = screenItemAnimator
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun intentSources(): List<Observable<ScreenIntent>> = listOf(screenEvents(), buttonEvents)

    override fun render(viewState: ScreenViewState, savedState: Bundle?) {
        // The list is rebuilt from filteredItems on every render and handed to the adapter, with
        // the adapter's customComponentMapper passed in as an extra mapping step.
        screenAdapter.submitList(
            createCardList(
                viewState.filteredItems().toList(),
                screenAdapter,
                componentCatalog
            ) { screenAdapter.customComponentMapper(it) }
        )

        // With no background image, the previously loaded one stays. The URL depends on
        // orientation, so rotating can pick a different image.
        viewState.backgroundImage?.let {
            binding.screenBackgroundImage?.loadUnisonImage(
                screenBackgroundUrl(
                    it,
                    activityHelper.landscape
                )
            )
        }

        setupDismissButton(viewState)
        binding.screenRecyclerView.run {
            // The decoration is added only once, so its header flag is fixed by the first render's
            // items: if any item is DummyData, the first card gets no top spacing from then on.
            if (itemDecorationCount == 0) {
                val height = resources.getDimension(R.dimen.commerce_decorator_height).toInt()
                val hasDummyContent = viewState.items.any { it.detail is DummyData }
                addItemDecoration(ScreenItemDecoration(height, hasDummyContent))
            }
        }
    }

    private fun setupDismissButton(viewState: ScreenViewState) {
        // Layouts without their own dismiss button get one inflated; a hero image first item uses the dark theme.
        (binding.dismiss ?: (binding.context.let { context ->
            ButtonDismissBinding.inflate(
                LayoutInflater.from(
                    viewState.items.firstOrNull()?.let {
                        // This cast is unchecked, so a first item whose detail isn't a
                        // CommerceComponentDetail throws ClassCastException; only the next cast is
                        // checked.
                        it.detail as CommerceComponentDetail
                    }
                        ?.let {
                            it as? ImageData.Hero
                        }?.run {
                            // For example, a first item of ImageData.Hero inflates the button with
                            // the dark theme, while any other first item, or an empty list, uses
                            // the plain context.
                            ContextThemeWrapper(context, R.style.AppThemeDtci_Commerce_Dark)
                        } ?: context
                ), binding.screenBackground, true
            ).dismiss.apply {
                setOnClickListener {
                    // The close interaction is tracked before the Exit intent is emitted.
                    courier.send(CommerceTrackingEvent.Interaction("close"))
                    buttonEvents.onNext(ScreenIntent.Exit)
                }
            }
        })).showOrGone(viewState.dismissible)
    }
}

/**
 * Key under which the base view keeps its saved state in the registry, built from this class's
 * qualified name.
 */
private val SAVED_STATE_KEY = ScreenView::class.qualifiedName + ".savedState"

internal fun inflateScreenViewBindingAdapter(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
    screenStyle: ScreenStyle
): ScreenViewBindingAdapter {
    // Exhaustive over the three styles: REGULAR inflates the screen layout, EMBEDDED the card
    // layout and BOTTOM_SHEET the sheet layout, each wrapped so the view sees a single binding
    // type.
    return when(screenStyle) {
        ScreenStyle.REGULAR -> ScreenViewBindingAdapter(
            FragmentCommerceScreenBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        )
        ScreenStyle.EMBEDDED -> ScreenViewBindingAdapter(
            FragmentCommerceScreenCardBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        )
        ScreenStyle.BOTTOM_SHEET -> ScreenViewBindingAdapter(
            FragmentCommerceScreenSheetBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        )
    }
}

/**
 * Matches the interaction string tracked when the dismiss button is clicked.
 */
internal const val COMMERCE_EVENT_CLOSE = "close"
