/*
 * Helpers that build an image gallery pager. buildCardEntitiesList turns gallery content into at
 * most six image URLs plus the total photo count. updateGalleryPager installs the adapter, a snap
 * helper and a tab indicator on a RecyclerView and keeps the indicator and pages in step.
 * bindAdapterTapEvents turns the adapter's tapped positions into actions. Callers build the list
 * first, pass it to updateGalleryPager, then hand the returned adapter to bindAdapterTapEvents.
 */
@file:JvmName("ImageGalleryBinderExtensionKt")

package com.evtetec.prism.cards.ui

import android.net.Uri
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.Content
import com.evtetec.model.core.Entity
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.R
import com.evtetec.ui.widgets.scrolling.OnSnapPositionChangeListener
import com.evtetec.ui.widgets.scrolling.SnapOnScrollListener
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable

/**
 * Appends the tapped index as a query parameter to the tap URI, keeping existing parameters. For
 * example, a tap on position 2 adds position=2.
 */
fun bindAdapterTapEvents(adapter: GalleryViewPagerAdapter, tapAction: Uri, data: ComponentData<*>): Observable<ComponentAction> = adapter.events().map { position ->
    ComponentAction(
            tapAction.buildUpon()
                    .appendQueryParameter(IMAGE_POSITION_PARAM_NAME, position.toString()).build()
            , data)
}

/**
 * take runs before the Instance filter, so non-instance entries among the first six reduce the URL
 * count, even if later photos exist. The count is the size of the whole photo list, not the URL
 * count. Non-instance content yields the default cover with a count of 0.
 */
fun buildCardEntitiesList(content: Content<ImageGallery>, defaultCoverUrl: String, aspectRatio: AspectRatio): Triple<List<String>, Int, AspectRatio> {
    return when (content) {
        is Content.Instance -> Triple(
                content.value.photos.asSequence()
                        .take(PHOTO_LIST_LIMIT)
                        .filterIsInstance<Entity.Instance<Photo>>()
                        .map { it.value }
                        .filterIsInstance<Photo>()
                        .map { it.image.urlFitOrDefault() }
                        .toList(),
                content.value.photos.size,
                aspectRatio
        )
        else -> Triple(listOf(defaultCoverUrl), 0, aspectRatio)
    }
}

fun updateGalleryPager(cardEntities: List<String>, aspectRatio: AspectRatio, totalDataCount: Int, viewPager: RecyclerView, indicator: TabLayout, availabilityBadge: AvailabilityBadge?, pageSelectedListener: (Int) -> Unit): GalleryViewPagerAdapter {
    GalleryViewPagerAdapter(cardEntities, totalDataCount, aspectRatio, availabilityBadge).run {
        initializeTabIndicator(indicator, cardEntities)
        viewPager.adapter = this
        val snapHelper = PagerSnapHelper()
        // attachToRecyclerView throws if an OnFlingListener is already set, so the one left by an
        // earlier bind is cleared first.
        viewPager.onFlingListener = null
        // This removes every scroll listener on the view, which drops the snap listener from a
        // previous bind along with any other listener.
        viewPager.clearOnScrollListeners()
        snapHelper.attachToRecyclerView(viewPager)
        viewPager.addOnScrollListener(SnapOnScrollListener(snapHelper, onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
            override fun onSnapPositionChange(position: Int) {
                // Moves the indicator to the page the snap helper settled on, then reports that
                // page to the caller.
                indicator.setScrollPosition(position, 0f, true, true)
                pageSelectedListener.invoke(position)
            }
        }))
        indicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // No need to handle tab reselection
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab selection jumps to the page without a smooth scroll.
                tab?.position?.let { viewPager.scrollToPosition(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // No need to handle tab un-selection
            }

        })
        return this
    }
}

/**
 * Rebuilds the tabs from scratch, one per URL. The last tab gets the forward-arrow icon and the
 * view-more description. An empty list runs no iterations, so indices.last() is never evaluated,
 * and a single URL gets only the arrow tab.
 */
private fun initializeTabIndicator(indicator: TabLayout, cardEntities: List<String>) {
    indicator.removeAllTabs()
    repeat((cardEntities.indices).count()) { position ->
        indicator.newTab()
                .apply { indicator.addTab(this) }
                .run {
                    if (position == cardEntities.indices.last()) {
                        setIcon(R.drawable.icon_arrow_forward)
                        contentDescription = indicator.context.getString(R.string.view_more)
                    } else {
                        setIcon(R.drawable.gallery_card_indicator)
                        contentDescription = indicator.context.getString(R.string.image_description)
                    }
                }
    }
}

const val IMAGE_POSITION_PARAM_NAME = "position"
private const val PHOTO_LIST_LIMIT = 6
