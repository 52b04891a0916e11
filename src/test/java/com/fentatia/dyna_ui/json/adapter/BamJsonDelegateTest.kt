/*
 * Feeds JSON strings to BamJsonDelegate.fromJson and checks the content and bottom content lists
 * of the configuration it returns. The first test shows which items survive parsing and which
 * density's image is picked. The second passes a data document as the second argument, whose
 * values replace item properties through the paths listed under mutableProperties, keyed by item
 * id.
 */
package com.fentatia.dyna_ui.json.adapter

import android.util.DisplayMetrics
import com.fentatia.dyna_ui.model.item.ImageModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.fentatia.dyna_ui.model.item.TextModel
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dynamic UI's JSON reading, through the delegate that DynaUi.createView builds (here for an xhdpi screen). */
@RunWith(RobolectricTestRunner::class)
class BamJsonDelegateTest {
    /**
     * The density is xhdpi, so image items take their xhdpi entry; the remaining arguments are
     * passed as they stand.
     */
    private val delegate = BamJsonDelegate(DisplayMetrics.DENSITY_XHIGH, 2f, null, BehaviorSubject.create<ItemModel>())

    @Test
    fun readsTheEnabledTypedItemsWithTheImageForTheScreenDensity() {
        // An empty second argument gives no data for any path to read.
        val config = delegate.fromJson(
            """{"content": [
                 {"type": "text", "id": "title", "text": "Welcome"},
                 {"type": "image", "id": "logo", "xxhdpi": "logo-xxh.png", "xhdpi": "logo-xh.png", "hdpi": "logo-h.png"},
                 {"type": "text", "id": "hidden", "enabled": false, "text": "Hidden"},
                 {"id": "untyped", "text": "No type"}],
               "bottomContent": [{"type": "text", "text": "Terms"}]}""",
            ""
        )!!
        // Four content items go in and two come out: the one with enabled false and the one with
        // no type are dropped.
        assertEquals(2, config.contentItems.size)
        val title = config.contentItems[0] as TextModel
        assertEquals("title", title.itemId)
        assertEquals("Welcome", title.text)
        val logo = config.contentItems[1] as ImageModel
        // Source and fallback are both the xhdpi file, even though xxhdpi and hdpi entries are
        // present.
        assertEquals("logo-xh.png", logo.srcUrl)
        assertEquals("logo-xh.png", logo.fallbackUrl)
        // A bottom content item without an id is still read.
        assertEquals("Terms", (config.bottomContentItems.single() as TextModel).text)
    }

    @Test
    fun mutationsReplaceTheValuesTheirPathsFind() {
        // ${'$'} writes a literal dollar sign inside the raw string, so the paths read as
        // $.headline, $.absent and $.logo.url.
        val config = delegate.fromJson(
            """{"mutableProperties": {"title": {"text": "${'$'}.headline", "textColor": "${'$'}.absent"},
                                      "logo": {"xhdpi": ["${'$'}.absent", "${'$'}.logo.url"]}},
               "content": [
                 {"type": "text", "id": "title", "text": "Welcome", "textColor": "#FFFFFF"},
                 {"type": "image", "id": "logo", "xhdpi": "logo-xh.png"}]}""",
            """{"headline": "Welcome back", "logo": {"url": "promo-xh.png"}}"""
        )!!
        val title = config.contentItems[0] as TextModel
        assertEquals("Welcome back", title.text)
        // A path that finds nothing leaves the configured value.
        assertEquals("#FFFFFF", title.textColor)
        // The first path of a list that finds a value wins.
        assertEquals("promo-xh.png", (config.contentItems[1] as ImageModel).srcUrl)
    }
}
