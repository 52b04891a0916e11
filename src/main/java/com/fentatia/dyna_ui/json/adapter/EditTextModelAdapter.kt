/*
 * Turns one JSON object into an EditTextModel. The whole value is read into a map, and the
 * inherited map-based fromJson and applyTextAttributes fill the shared fields. After that,
 * alignment, form name and the optional defaultValue, inputType and hint keys are applied. Input
 * type names are translated into Android InputType bit masks by mapInputType. Writing adds nothing
 * and delegates to the base toJson.
 */
package com.fentatia.dyna_ui.json.adapter

import android.text.InputType
import com.fentatia.dyna_ui.model.item.EditTextModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class EditTextModelAdapter(jsonDelegate: BamJsonDelegate) : BaseTextModelAdapter<EditTextModel>(jsonDelegate) {
    companion object {
        private const val KEY_INPUT_TYPE = "inputType"
        private const val KEY_HINT = "hint"
    }

    /**
     * Each name becomes a class constant combined by bitwise or with a flag or variation. For
     * example, "numberDecimal" gives TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_DECIMAL. Matching is
     * exact and case-sensitive, so "Number" or an unknown name falls through to TYPE_CLASS_TEXT.
     */
    private fun mapInputType(strType: String): Int {
        return when (strType) {
            "number" -> InputType.TYPE_CLASS_NUMBER
            "numberDecimal" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            "numberSigned" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            "numberPassword" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            "time" -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_TIME
            "date" -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            "dateTime" -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_NORMAL
            "text" -> InputType.TYPE_CLASS_TEXT
            "textMultiLine" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            "textAutoComplete" -> InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
            "textAutoCorrect" -> InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
            "textEmailAddress" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "textPersonName" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            "textPassword" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            "textPostalAddress" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
            "phone" -> InputType.TYPE_CLASS_PHONE
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    override fun createViewModel(): EditTextModel = EditTextModel()

    @FromJson
    override fun fromJson(reader: JsonReader): EditTextModel {
        // readJsonValue consumes the entire object into a map, so keys can be looked up in any
        // order. The cast fails if the JSON value is not an object.
        val instance = reader.readJsonValue() as MutableMap<String, Any?>
        val vm: EditTextModel = fromJson(instance)
        applyTextAttributes(instance, vm)

        vm.alignment = deserializeAlignemnt(instance)
        vm.form = deserializeFormName(instance)

        // A missing key and an explicit JSON null are treated alike: the model keeps whatever
        // value it started with. Moshi reads JSON numbers as Double, so a numeric default of 5 is
        // stored as "5.0".
        if (instance.containsKey("defaultValue") && instance["defaultValue"] != null) {
            vm.defaultValue = instance["defaultValue"].toString()
        }

        // inputType is overwritten only when the key is present. A non-string value is passed
        // through toString, so it usually lands in the else branch.
        if (instance.containsKey(KEY_INPUT_TYPE) && instance[KEY_INPUT_TYPE] != null) {
            vm.inputType = mapInputType(instance[KEY_INPUT_TYPE].toString())
        }

        if (instance.containsKey(KEY_HINT) && instance[KEY_HINT] != null) {
            vm.hint = instance[KEY_HINT].toString()
        }
        return vm
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: EditTextModel?) {
        // No edit-text specific keys are written here.
        super.toJson(writer, value)
    }
}
