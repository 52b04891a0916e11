/*
 * Renders a list of HTML strings as stacked bullet item views inside a container, with a spacer
 * view of fixed height between consecutive items. The last bound data is kept in bullets. When the
 * new list has the same item count, the existing child views are reused and only their text
 * changes; otherwise all children are removed and rebuilt. Children alternate item and decorator,
 * so the lookup by index relies on that layout, and bind never emits actions.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import com.evtetec.commerce.prism.components.data.PrismBulletsData
import com.evtetec.commerce.prism.components.extensions.applyTextAppearance
import com.evtetec.libCommerce.R
import com.evtetec.libCommerce.databinding.CommerceBulletItemBinding
import com.evtetec.libCommerce.databinding.CommerceBulletsViewBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import io.reactivex.Observable

class PrismBulletsComponentBinder(view: View) : ComponentViewBinder<PrismBulletsData> {
    private val binding = CommerceBulletsViewBinding.bind(view)

    private val context get() = binding.root.context

    /**
     * Starts as an empty list, so a first bind with any items clears the container, while a first
     * bind with zero items removes nothing.
     */
    private var bullets = PrismBulletsData(textItems = emptyList())

    override fun bind(cardData: ComponentData<PrismBulletsData>): Observable<ComponentAction> {
        setupView(cardData.detail)
        return Observable.never()
    }

    internal fun setupView(bullets: PrismBulletsData) {

        // Drop the existing views when the new list has a different number of items than the current one
        if (this.bullets.textItems.size != bullets.textItems.size) {
            binding.content.removeAllViews()
        }

        this.bullets = bullets
        bullets.textItems.forEachIndexed { index, text ->
            val view = binding.content.getChildAt(index * 2)
            val spanned = text.parseAsHtml()
            view?.let {
                // A reused child only gets the new text; the text appearance it received when it
                // was inflated stays as it was.
                val bulletTextBinding = CommerceBulletItemBinding.bind(it)
                bulletTextBinding.bulletText.text = spanned
            } ?: run {
                val bulletTextBinding = CommerceBulletItemBinding.inflate(LayoutInflater.from(context))
                bulletTextBinding.bulletText.text = spanned
                bulletTextBinding.bulletText.applyTextAppearance(bullets.textAppearance)
                binding.content.addView(bulletTextBinding.root)
                // No decorator follows the last item, so n items produce 2n - 1 children, which
                // keeps the i * 2 lookup valid.
                if (index < bullets.textItems.size - 1) {
                    val decorator = View(context)
                    decorator.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.resources.getDimension(R.dimen.commerce_decorator_height).toInt()
                    )
                    binding.content.addView(decorator)
                }
            }
        }
    }

    /**
     * Returns the data last passed to setupView, or the empty initial list if nothing has been
     * bound yet.
     */
    internal fun bullets(): PrismBulletsData = bullets
}
