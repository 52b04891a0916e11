/*
 * Reads and writes WizardAnalytics as a JSON object of fourteen nullable string members. fromJson
 * stores each recognised member in a local, clears one mask bit for each member it sees, and skips
 * unknown names. If every member was present it calls the primary constructor. Otherwise it finds
 * the Kotlin defaults constructor by reflection, caches it in constructorRef, and passes the mask
 * so absent members take their declared defaults. toJson writes all fourteen names.
 */
package com.evtetec.wizard.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WizardAnalyticsJsonAdapter(moshi: Moshi) : JsonAdapter<WizardAnalytics?>() {
    @Volatile
    private var constructorRef: Constructor<WizardAnalytics>? = null
    /**
     * This order fixes the index selectName returns: index n matches the when branch n and clears
     * mask bit 1 shl n, so all three must stay aligned.
     */
    private val options = JsonReader.Options.of(
        "pageName",
        "pageDetail",
        "pageType",
        "pageNavMethod",
        "products",
        "togglePlanDefault",
        "monthlySku",
        "annualSku",
        "isBundle",
        "contentType",
        "plan",
        "packageName",
        "accountBlockType",
        "shouldIncludeProgramData"
    )
    /**
     * One adapter serves all fourteen members because each is a String?, and every result is
     * stored as it is read.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "pageName")
    /**
     * The reader must be at an object, since beginObject fails on any other token, including null.
     */
    override fun fromJson(reader: JsonReader): WizardAnalytics? {
        var pageName: String? = null
        var pageDetail: String? = null
        var pageType: String? = null
        var pageNavMethod: String? = null
        var products: String? = null
        var togglePlanDefault: String? = null
        var monthlySku: String? = null
        var annualSku: String? = null
        var isBundle: String? = null
        var contentType: String? = null
        var plan: String? = null
        var packageName: String? = null
        var accountBlockType: String? = null
        var shouldIncludeProgramData: String? = null
        // -0x1 sets all 32 bits, and a bit still set among the low 14 means that member never
        // appeared.
        var mask = -0x1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the name's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    pageName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as present and is passed on instead of being replaced by the default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    pageDetail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    pageType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    pageNavMethod = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    products = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    togglePlanDefault = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    monthlySku = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    annualSku = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    isBundle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    plan = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    accountBlockType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    shouldIncludeProgramData = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x4000 is all ones with the low 14 bits cleared, meaning every member was seen. For
        // example, if only pageName and plan appear, bits 0x1 and 0x400 are cleared from -1,
        // giving -0x402, so the else branch runs.
        return if (mask == -0x4000) {
            WizardAnalytics(
                pageName = pageName,
                pageDetail = pageDetail,
                pageType = pageType,
                pageNavMethod = pageNavMethod,
                products = products,
                togglePlanDefault = togglePlanDefault,
                monthlySku = monthlySku,
                annualSku = annualSku,
                isBundle = isBundle,
                contentType = contentType,
                plan = plan,
                packageName = packageName,
                accountBlockType = accountBlockType,
                shouldIncludeProgramData = shouldIncludeProgramData,
            )
        } else {
            // Some properties were absent: the synthetic defaults constructor fills them in from the mask.
            val localConstructor: Constructor<WizardAnalytics> = this.constructorRef
                ?: WizardAnalytics::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the fourteen values, then the mask, whose set bits choose which
            // parameters take their declared default, then null for the trailing marker parameter
            // that sets this constructor's signature apart.
            localConstructor
                .newInstance(
                    pageName,
                    pageDetail,
                    pageType,
                    pageNavMethod,
                    products,
                    togglePlanDefault,
                    monthlySku, annualSku,
                    isBundle,
                    contentType,
                    plan,
                    packageName,
                    accountBlockType,
                    shouldIncludeProgramData,
                    mask,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, wizardAnalytics: WizardAnalytics?) {
        if (wizardAnalytics == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen names are written. With Moshi's usual behaviour, a null property is dropped
        // from the output unless the writer has serializeNulls turned on.
        writer.beginObject()
        writer.name("pageName")
        nullableStringAdapter.toJson(writer, wizardAnalytics.pageName)
        writer.name("pageDetail")
        nullableStringAdapter.toJson(writer, wizardAnalytics.pageDetail)
        writer.name("pageType")
        nullableStringAdapter.toJson(writer, wizardAnalytics.pageType)
        writer.name("pageNavMethod")
        nullableStringAdapter.toJson(writer, wizardAnalytics.pageNavMethod)
        writer.name("products")
        nullableStringAdapter.toJson(writer, wizardAnalytics.products)
        writer.name("togglePlanDefault")
        nullableStringAdapter.toJson(writer, wizardAnalytics.togglePlanDefault)
        writer.name("monthlySku")
        nullableStringAdapter.toJson(writer, wizardAnalytics.monthlySku)
        writer.name("annualSku")
        nullableStringAdapter.toJson(writer, wizardAnalytics.annualSku)
        writer.name("isBundle")
        nullableStringAdapter.toJson(writer, wizardAnalytics.isBundle)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, wizardAnalytics.contentType)
        writer.name("plan")
        nullableStringAdapter.toJson(writer, wizardAnalytics.plan)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, wizardAnalytics.packageName)
        writer.name("accountBlockType")
        nullableStringAdapter.toJson(writer, wizardAnalytics.accountBlockType)
        writer.name("shouldIncludeProgramData")
        nullableStringAdapter.toJson(writer, wizardAnalytics.shouldIncludeProgramData)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 37 is exactly the 21-character prefix, the 15-character type name and the
        // closing parenthesis.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(")
        sb.append("WizardAnalytics")
        sb.append(')')
        return sb.toString()
    }
}
