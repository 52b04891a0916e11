/*
 * Converts GoogleIAPPurchase to and from a JSON object whose keys match its eleven properties.
 * fromJson matches each key against the options table and stores its value in a nullable local,
 * skipping unknown keys. Once the object closes, it checks that every property without a default
 * was seen. Only purchaseTime has a default, so the _mask0 bit for it picks between the primary
 * constructor and Kotlin's reflective default-argument constructor, which is looked up once and
 * cached in constructorRef. toJson writes all eleven keys in declaration order, so reading its
 * output back always takes the primary-constructor path.
 */
package com.jalvivik.iap.google

import com.jalnovo.iap.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleIAPPurchaseJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleIAPPurchase>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson; a key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "skus", 
        "originalJson", 
        "developerPayload", 
        "signature",
        "token", 
        "packageName", 
        "isAcknowledged", 
        "purchaseTime", 
        "orderId",
        "purchaseState", 
        "productType"
    )
    /**
     * The element type String is part of the requested type, so Moshi supplies an adapter that
     * reads a JSON array of strings.
     */
    private val skusAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), 
        "skus"
    )
    /**
     * This one String adapter serves all six string properties, not just originalJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), 
        "originalJson"
    )
    /**
     * javaPrimitiveType is non-null for Boolean, Long and Int, so the !! on these lookups cannot
     * fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), 
        "isAcknowledged"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), 
        "purchaseTime"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), 
        "purchaseState"
    )
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(
        ProductType::class.java,
        emptySet(), 
        "productType"
    )

    @Volatile
    private var constructorRef: Constructor<GoogleIAPPurchase>? = null

    override fun fromJson(reader: JsonReader): GoogleIAPPurchase {
        // One bit per constructor parameter; a set bit asks the default-argument constructor to
        // use that parameter's default, and only bit 7, for purchaseTime, is ever cleared below.
        var _mask0 = -1
        reader.beginObject()
        
        var skus: List<String>? = null
        var originalJson: String? = null
        var developerPayload: String? = null
        var signature: String? = null
        var token: String? = null
        var packageName: String? = null
        var isAcknowledged: Boolean? = null
        // Starts as a non-null 0 because a primitive long must be passed even when the key is
        // absent; with bit 7 still set, the constructor replaces it with the declared default of
        // -1.
        var purchaseTime: Long = 0L
        var orderId: String? = null
        var purchaseState: Int? = null
        var productType: ProductType? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any property throws unexpectedNull at once, while a missing
                    // key is reported only after the whole object has been read.
                    skus = skusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "skus",
                        "skus", 
                        reader
                    )
                }
                1 -> {
                    originalJson = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "originalJson",
                        "originalJson", 
                        reader
                    )
                }
                2 -> {
                    developerPayload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "developerPayload",
                        "developerPayload", 
                        reader
                    )
                }
                3 -> {
                    signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "signature",
                        "signature", 
                        reader
                    )
                }
                4 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token",
                        "token", 
                        reader
                    )
                }
                5 -> {
                    packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "packageName",
                        "packageName", 
                        reader
                    )
                }
                6 -> {
                    isAcknowledged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAcknowledged",
                        "isAcknowledged", 
                        reader
                    )
                }
                7 -> {
                    purchaseTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "purchaseTime",
                        "purchaseTime", 
                        reader
                    )
                    // -129 is the complement of 128, so this clears bit 7, purchaseTime's
                    // parameter index; for example, -1 and -129 gives -129.
                    _mask0 = _mask0 and -129
                }
                8 -> {
                    orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orderId",
                        "orderId", 
                        reader
                    )
                }
                9 -> {
                    purchaseState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "purchaseState",
                        "purchaseState", 
                        reader
                    )
                }
                10 -> {
                    productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productType",
                        "productType", 
                        reader
                    )
                }
                -1 -> {
                    // For an unknown key, both the name and the whole value, including any nested
                    // object or array, are skipped so the reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // All defaulted properties present: call the primary constructor, otherwise the synthetic default-args one
        return if (_mask0 == -129) {
            // Example: an object containing purchaseTime 5000 leaves _mask0 at -129 and lands here
            // with 5000, while without that key _mask0 stays -1 and the else branch runs. The null
            // checks run in argument order, so the first absent property in that order is the one
            // reported.
            GoogleIAPPurchase(
                skus = skus ?: throw Util.missingProperty("skus", "skus", reader),
                originalJson = originalJson ?: throw Util.missingProperty("originalJson", "originalJson", reader),
                developerPayload = developerPayload ?: throw Util.missingProperty("developerPayload", "developerPayload", reader),
                signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader),
                packageName = packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
                isAcknowledged = isAcknowledged ?: throw Util.missingProperty("isAcknowledged", "isAcknowledged", reader),
                purchaseTime = purchaseTime,
                orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                purchaseState = purchaseState ?: throw Util.missingProperty("purchaseState", "purchaseState", reader),
                productType = productType ?: throw Util.missingProperty("productType", "productType", reader)
            )
        } else {
            // The synthetic constructor takes the eleven declared parameter types, then an Int
            // mask and Kotlin's DefaultConstructorMarker; these types must match the data class
            // exactly or getDeclaredConstructor throws NoSuchMethodException.
            val constructor: Constructor<GoogleIAPPurchase> = constructorRef
                ?: GoogleIAPPurchase::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ProductType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            
            // Passes _mask0 (here -1) so purchaseTime takes its default of -1, plus null for the
            // marker parameter; exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            constructor.newInstance(
                skus ?: throw Util.missingProperty("skus", "skus", reader),
                originalJson ?: throw Util.missingProperty("originalJson", "originalJson", reader),
                developerPayload ?: throw Util.missingProperty("developerPayload", "developerPayload", reader),
                signature ?: throw Util.missingProperty("signature", "signature", reader),
                token ?: throw Util.missingProperty("token", "token", reader),
                packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
                isAcknowledged ?: throw Util.missingProperty("isAcknowledged", "isAcknowledged", reader),
                purchaseTime,
                orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                purchaseState ?: throw Util.missingProperty("purchaseState", "purchaseState", reader),
                productType ?: throw Util.missingProperty("productType", "productType", reader),
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GoogleIAPPurchase?) {
        // A null value is rejected here; wrapping this adapter with nullSafe() handles null before
        // this method is called.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // Every property is written, including a purchaseTime that holds the default -1, so
        // reading the output back restores the same values through the primary constructor.
        writer.beginObject()
        
        writer.name("skus")
        skusAdapter.toJson(writer, value.skus)
        
        writer.name("originalJson")
        stringAdapter.toJson(writer, value.originalJson)
        
        writer.name("developerPayload")
        stringAdapter.toJson(writer, value.developerPayload)
        
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)
        
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        
        writer.name("packageName")
        stringAdapter.toJson(writer, value.packageName)
        
        writer.name("isAcknowledged")
        booleanAdapter.toJson(writer, value.isAcknowledged)
        
        writer.name("purchaseTime")
        longAdapter.toJson(writer, value.purchaseTime)
        
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        
        writer.name("purchaseState")
        intAdapter.toJson(writer, value.purchaseState)
        
        writer.name("productType")
        productTypeAdapter.toJson(writer, value.productType)
        
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(GoogleIAPPurchase)")
    }
}
