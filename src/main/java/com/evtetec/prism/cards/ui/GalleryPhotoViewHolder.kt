/*
 * Holds one photo page of a gallery pager. It shows the image at the given aspect ratio, a "view
 * more" group with a pluralized total count when asked, and a subscriber-exclusive badge. Clicks
 * are reported to a subject shared with the adapter as the holder's position.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.extensions.hide
import com.evtetec.extensions.showOrGone
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.databinding.CardImageGalleryItemBinding
import com.evtetec.prism.cards.ui.helper.updateCardThumbnailAndAspectRatio
import com.evtetec.prism.cards.ui.helper.updateSubscriberExclusiveBadge
import io.reactivex.subjects.PublishSubject

class GalleryPhotoViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    val binding: CardImageGalleryItemBinding = CardImageGalleryItemBinding.bind(view)

    fun bind(
        photoUrl: String,
        aspectRatio: AspectRatio,
        clickEvents: PublishSubject<Int>,
        showElementCount: Boolean,
        totalElementCount: Int,
        availabilityBadge: AvailabilityBadge?
    ) = with(binding) {
        viewMoreGroup.showOrGone(show = showElementCount)

        photo.updateCardThumbnailAndAspectRatio(url = photoUrl, aspectRatio = aspectRatio)

        // totalElementCount both picks the plural form and fills the format argument.
        photoQuantity.text = view.context.resources.getQuantityString(R.plurals.photo_text, totalElementCount, totalElementCount)
        // The position is read at click time, not at bind time. It can be RecyclerView.NO_POSITION
        // (-1) if the holder is no longer bound to the adapter.
        root.setOnClickListener { clickEvents.onNext(bindingAdapterPosition) }

        // With no badge, the badge view is hidden so that a recycled holder does not keep a
        // previous item's badge.
        availabilityBadge?.let {
            it.updateSubscriberExclusiveBadge(subscriberExclusiveBadge)
        } ?: subscriberExclusiveBadge.hide()
    }
}
