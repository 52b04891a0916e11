/*
 * Builds a PeekCarouselModel from JSON. It reads an optional page margin, then the main content
 * items, which are passed to setContentItems, and the bottom content items. The shared fields come
 * first from the inherited fromJson. Width defaults to MATCH_PARENT and height to WRAP_CONTENT.
 */
package com.fentatia.dyna_ui.json.adapter

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.fentatia.dyna_ui.model.carousel.PeekCarouselModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class PeekCarouselModelAdapter(jsonDelegate: BamJsonDelegate) : BaseUIAdapter<PeekCarouselModel>(jsonDelegate) {
    companion object {
        const val KEY_PAGE_MARGIN = "pageMargin"
    }

    override val defWidth: Int = MATCH_PARENT
    override val defHeight: Int = WRAP_CONTENT
    override fun createViewModel(): PeekCarouselModel = PeekCarouselModel()

    @FromJson
    override fun fromJson(reader: JsonReader): PeekCarouselModel {
        val instance = reader.readJsonValue() as MutableMap<String, Any?>
        val vm = fromJson(instance)

        if (instance.containsKey(KEY_PAGE_MARGIN)) {
            // The JSON number arrives as Double, and toInt truncates toward zero, so 12.7 gives 12
            // and -3.9 gives -3.
            vm.pageMargin = (instance[KEY_PAGE_MARGIN] as Double).toInt()
        }

        // Main content goes through setContentItems rather than a direct assignment, while bottom
        // content is assigned directly.
        vm.setContentItems(deserializeMainContent(instance))
        vm.bottomContentItems = deserializeBottomContent(instance)
        return vm
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: PeekCarouselModel?) {
        super.toJson(writer, value)
    }

}
