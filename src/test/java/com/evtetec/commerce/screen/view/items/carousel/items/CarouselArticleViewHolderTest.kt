/*
 * Binds a carousel article whose last two fields are empty to a view holder over the real inflated
 * layout. It expects the item to stay visible while its logo view is gone.
 */
package com.evtetec.commerce.screen.view.items.carousel.items

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evtetec.commerce.screen.view.CarouselArticle
import com.evtetec.libCommerce.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CarouselArticleViewHolderTest {

    @Test
    fun anArticleWithoutALogoHidesOnlyTheLogo() {
        val context = RuntimeEnvironment.getApplication()
        // Inflating against a FrameLayout without attaching gives the root view that parent's
        // layout params but no parent.
        val view = LayoutInflater.from(context).inflate(R.layout.commerce_carousel_article_view, FrameLayout(context), false)

        CarouselArticleViewHolder(view).bind(CarouselArticle("Title", "Subtitle", "", ""))

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.logo).visibility)
    }
}
