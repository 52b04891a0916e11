/*
 * Builds an ImageModel from JSON and announces it through jsonDelegate.onViewModelCreated. If
 * "enabled" is false, only the inherited fromJson fields are filled, and the model is published
 * and returned at once. Otherwise the base properties, centerCrop, res, image URL, href and
 * fallbackUrl are applied before the model is published. Each path publishes exactly once, just
 * before returning.
 */
package com.fentatia.dyna_ui.json.adapter

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.fentatia.dyna_ui.model.DynaUiAction
import com.fentatia.dyna_ui.model.item.ImageModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class ImageModelAdapter(jsonDelegate: BamJsonDelegate) : BaseUIAdapter<ImageModel>(jsonDelegate) {
    override val defWidth: Int = WRAP_CONTENT
    override val defHeight: Int = WRAP_CONTENT
    override fun createViewModel(): ImageModel = ImageModel()

    @FromJson
    override fun fromJson(reader: JsonReader): ImageModel {
        val instance = reader.readJsonValue() as MutableMap<String, Any?>
        val vm: ImageModel = fromJson(instance)

        // The cast needs a JSON boolean. If the key is absent or true, full parsing continues.
        if (instance.containsKey("enabled") && !(instance["enabled"] as Boolean)) {
            jsonDelegate.onViewModelCreated.onNext(vm)
            return vm
        }

        deserializeBaseProperties(vm, instance)

        if (instance.containsKey("centerCrop")) {
            vm.isCenterCrop = instance["centerCrop"] as Boolean
        }

        if (instance.containsKey("res")) {
            vm.srcRes = instance["res"].toString()
        }

        // The URL is read by jsonDelegate.deserializeImageUrl from the same map.
        vm.srcUrl = jsonDelegate.deserializeImageUrl(instance)
        vm.href = deserializeUri(instance)

        // A non-null href adds the DynaUiAction.view action; without an href, no action is added
        // here.
        if (vm.href != null) {
            vm.addAction(DynaUiAction.view)
        }

        if (instance.containsKey("fallbackUrl") && instance["fallbackUrl"] != null) {
            vm.fallbackUrl = instance["fallbackUrl"].toString()
        }
        // Publishing happens after every field is set, so subscribers see the finished model.
        jsonDelegate.onViewModelCreated.onNext(vm)
        return vm
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ImageModel?) {
        super.toJson(writer, value)
    }

}
