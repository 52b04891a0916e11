package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.Link
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.ComponentNoteBinding
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.setText
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class NoteComponentBinder(view: View) : ComponentViewBinder<ComponentDetail.Standard.Note> {

    private val binding = ComponentNoteBinding.bind(view)

    override fun bind(cardData: ComponentData<ComponentDetail.Standard.Note>): Observable<ComponentAction> {
        // Prepare a stream to catch click events
        val clickSubject = PublishSubject.create<ComponentAction>().toSerialized()

        // Style the component text
        setupStyledText(cardData, clickSubject)

        // Set the note header's title
        updateTitle(cardData.detail.title)

        // The style & links may emit click events, pass these through to the binder emissions
        return clickSubject
    }

    private fun setupStyledText(
        data: ComponentData<ComponentDetail.Standard.Note>,
        clickSubject: Subject<ComponentAction>
    ) {
        // Grab styles from our note's details
        val stylesList = data.detail.styles

        // Capture all links and convert them into styles
        val links = data.detail.links
        // Each link becomes a clickable underlined span over start and length of the note text.
        val linkStyles = links.map {
            StylingInfo(styleToStyling(it, clickSubject, data), it.start, it.length)
        }

        // Concatenate both the styles & our converted links, so we can apply them to our text
        val combinedStyles = stylesList + linkStyles

        // Finally apply the styles to our text
        if (combinedStyles.isNotEmpty() && data.detail.text.isNotEmpty()) {
            binding.noteText.setText(data.detail.text, combinedStyles)
        } else {
            binding.noteText.updateTextOrGone(data.detail.text)
        }
    }

    /**
     * Each click emits a fresh action built from the link URL and this card's data.
     */
    fun styleToStyling(
        link: Link,
        clickSubject: Subject<ComponentAction>,
        data: ComponentData<ComponentDetail.Standard.Note>
    ): Styling.Clickable {
        return Styling.Clickable(
            enableUnderline = true,
            onClick = {
                clickSubject.onNext(
                    ComponentAction(
                        uri = Uri.parse(link.url),
                        componentData = data
                    )
                )
            }
        )
    }

    private fun updateTitle(title: String?) {
        // Blank titles hide both the title and its separator so no lone divider remains.
        if (title.isNullOrBlank()) {
            binding.noteTitle.gone()
            binding.noteSeparator.gone()
        } else {
            binding.noteTitle.updateTextOrGone(title)
            binding.noteSeparator.show()
        }
    }
}
