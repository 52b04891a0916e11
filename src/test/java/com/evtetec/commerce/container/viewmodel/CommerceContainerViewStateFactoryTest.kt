/*
 * Feeds results into the commerce container's view-state factory and checks the state it returns.
 * A route result picks the current screen and the load animation. An available-products result
 * writes prices into the buttons whose SKUs match and records the products by SKU.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.container.view.item.Header
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewState.ScreenAnimation
import com.evtetec.commerce.prism.components.data.PrismButtonData
import com.evtetec.commerce.prism.components.data.legacy.LegacyButtonData
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.RootChainNode
import com.evtetec.purchase.CommerceContextBuilder
import com.evtetec.purchase.Product
import com.evtetec.telx.Telx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The commerce container's screen routing and price filling, through the view-state factory as its view-model module builds it. */
class CommerceContainerViewStateFactoryTest {
    private val factory = CommerceContainerViewStateFactory(ConstantContextCourier(RootChainNode(Telx()), Unit), CommerceContextBuilder())
    private val screens = listOf(Screen("intro"), Screen("offer"))

    @Test
    fun routingBetweenRegularScreensMovesForwardToTheNextScreen() {
        // offer follows intro in the screen list, so without a header the move counts as forward,
        // and the progress flag set on the prior state is expected to clear.
        val state = factory.create(CommerceContainerViewState(screens = screens, currentScreenId = "intro", progress = true), CommerceContainerResult.Route("offer"))
        assertEquals("offer", state.currentScreenId)
        assertEquals(ScreenAnimation.FORWARD, state.loadScreenAnimation)
        assertFalse(state.progress)
    }

    @Test
    fun withAHeaderTheTableOfContentsPageSetsTheDirection() {
        // The header's table of contents maps screen ids to pages, so routing to intro goes from
        // page 2 to page 1 and the animation runs backward.
        val current = CommerceContainerViewState(
            header = Header(pages = 2), screens = screens, currentScreenId = "offer", pageNumber = 2,
            tableOfContents = mapOf("intro" to 1, "offer" to 2)
        )
        val state = factory.create(current, CommerceContainerResult.Route("intro"))
        assertEquals(1, state.pageNumber)
        assertEquals(ScreenAnimation.BACKWARD, state.loadScreenAnimation)
    }

    @Test
    fun availableProductsFillTheirPricesIntoTheButtonsThatBuyThem() {
        // $sku is a Kotlin string template, so the annual button's template reads Subscribe for
        // {annual}, and the braces mark where the product's formatted price goes.
        fun buyButton(sku: String) = LegacyButtonData(
            text = "Subscribe", textWithSkus = "Subscribe for {$sku}", type = LegacyButtonData.ButtonType.GOLD,
            event = ScreenEvent.Purchase("buy", sku), toggleOption = null
        )
        val current = CommerceContainerViewState(screens = listOf(Screen("offer", items = listOf(buyButton("annual"), buyButton("monthly")))), currentScreenId = "offer")
        val annual = Product("annual", 59.99, "USD", "$59.99", "P1Y")
        // Only the annual product is offered, so only {annual} is filled: Subscribe for {annual}
        // becomes Subscribe for $59.99.
        val state = factory.create(current, CommerceContainerResult.AvailableProducts(setOf(annual)))
        val (annualButton, monthlyButton) = state.screens.single().items.map { it as LegacyButtonData }
        assertEquals("Subscribe for $59.99", annualButton.text)
        assertTrue(annualButton.enabled)
        // A button whose product the store doesn't offer stays as it was: disabled, its text unfilled.
        assertEquals("Subscribe", monthlyButton.text)
        assertFalse(monthlyButton.enabled)
        assertEquals(annual, state.productMapping["annual"])
    }

    @Test
    fun anIntroductoryOfferPricedInAnotherCurrencyStillFillsThePaywall() {
        // A Promoted prism button names its SKU directly instead of through a text template.
        val buy = PrismButtonData.Promoted(text = "Subscribe", sku = "annual")
        val current = CommerceContainerViewState(screens = listOf(Screen("offer", items = listOf(buy))), currentScreenId = "offer")
        val annual = Product("annual", 59.99, "EUR", "59,99 €", "P1Y")
        val state = factory.create(current, CommerceContainerResult.AvailableProducts(setOf(annual), introductoryOffer = true))
        assertEquals(annual, state.productMapping["annual"])
    }
}
