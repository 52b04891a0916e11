/*
 * Feeds a list of photo URLs into GalleryPhotoViewHolder pages. Every page shares one aspect ratio
 * and one availability badge, and clicks from every holder go into a single PublishSubject that
 * callers read through events().
 */
package com.evtetec.prism.cards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.prism.cards.databinding.CardImageGalleryItemBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class GalleryViewPagerAdapter constructor(
    private val elements: List<String>,
    private val totalElementCount: Int,
    private val aspectRatios: AspectRatio,
    private val availabilityBadge: AvailabilityBadge?
) : RecyclerView.Adapter<GalleryPhotoViewHolder>() {

    private val clickEvents = PublishSubject.create<Int>()

    /**
     * hide() exposes only the Observable side, so callers cannot push positions into the subject.
     */
    fun events(): Observable<Int> = clickEvents.hide()

    /**
     * The page count is the size of the URL list, not totalElementCount, which can differ.
     */
    override fun getItemCount(): Int = elements.size

    /**
     * Only the last page shows the count group, and only when totalElementCount is positive. For
     * example, with 3 URLs and a total of 10, only position 2 shows it, with the count 10.
     */
    override fun onBindViewHolder(holder: GalleryPhotoViewHolder, position: Int) = holder.bind(
        photoUrl = elements[position],
        aspectRatio = aspectRatios,
        clickEvents = clickEvents,
        showElementCount = totalElementCount > 0 && position == elements.lastIndex,
        totalElementCount = totalElementCount,
        availabilityBadge = availabilityBadge
    )

    /**
     * The item is inflated without being attached to parent, as RecyclerView requires; the holder
     * binds its own binding again from root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryPhotoViewHolder = with(
        CardImageGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {
        GalleryPhotoViewHolder(root)
    }
}
