/*
 * Builds a TextModel from JSON. It fills the inherited and text attributes, alignment, parent
 * alignment and href, adding the view action when an href exists. The model is published through
 * onViewModelCreated before the gone-versus-invisible flag, the out direction and
 * selectedBackground are read. A subscriber that reads the model at once therefore sees those
 * three fields before they are assigned.
 */
package com.fentatia.dyna_ui.json.adapter

import com.fentatia.dyna_ui.model.BackgroundEntity
import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.DynaUiAction
import com.fentatia.dyna_ui.model.GradientModel
import com.fentatia.dyna_ui.model.item.TextModel
import com.fentatia.dyna_ui.view.support.AutoInOutSupport
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class TextModelAdapter(jsonDelegate: BamJsonDelegate) : BaseTextModelAdapter<TextModel>(jsonDelegate) {
    companion object {
        const val KEY_RIBBON = "ribbon"
    }

    override fun createViewModel(): TextModel = TextModel()

    @FromJson
    override fun fromJson(reader: JsonReader): TextModel {
        val instance = reader.readJsonValue() as MutableMap<String, Any>
        val vm = fromJson(instance)
        applyTextAttributes(instance, vm)

        // Both alignments come from the same map: deserializeAlignemnt and
        // deserializeParentAlignment each read their own value from it.
        vm.alignment = deserializeAlignemnt(instance)
        vm.parentAlignment = deserializeParentAlignment(instance)
        vm.href = deserializeUri(instance)

        if (vm.href != null) {
            vm.addAction(DynaUiAction.view)
        }

        jsonDelegate.onViewModelCreated.onNext(vm)

        // Both deserializers read from the same map and are given true as their second argument.
        val goneVsInvisibleControl = AutoInOutSupport.GoneVsInvisibleControl.Deserializer.deserialize(instance, true)
        val directionControl = AutoInOutSupport.DirectionControl.Deserializer.deserialize(instance, true)
        vm.isUseGoneForOut = goneVsInvisibleControl
        vm.isOutLeft = directionControl

        if (instance.containsKey("selectedBackground")) {
            val models = BackgroundModel()
            // selectedBackground is parsed with Moshi's GradientModel adapter and wrapped as the
            // drawableEntity of a new BackgroundModel. The cast to BackgroundEntity? needs the
            // parsed value to be of that type. Without the key, selectedBackground is not
            // assigned.
            models.drawableEntity = jsonDelegate.moshi.adapter(GradientModel::class.java).fromJsonValue(instance["selectedBackground"]) as BackgroundEntity?
            vm.selectedBackground = models
        }
        return vm
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: TextModel?) {
        super.toJson(writer, value)
    }

}
