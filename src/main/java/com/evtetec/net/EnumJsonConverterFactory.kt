package com.evtetec.net

import com.squareup.moshi.Json
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * [Converter.Factory] that converts [Enum] to
 * a [String] using the name value of [Json] annotation present
 * on the target enum value, or the value of [Enum.toString] if annotation is not present.
 */
class EnumJsonConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<Enum<*>, String>? {
        if (type is Class<*> && type.isEnum) {
            return Converter { value ->
                runCatching {
                    // The enum constant's field carries the Json annotation; a missing annotation
                    // or a reflection failure both fall back to toString().
                    value.javaClass.getField(value.name)
                        .getAnnotation(Json::class.java)
                        ?.let { it.name }
                }.getOrNull() ?: value.toString()
            }
        }

        // Returning null lets Retrofit try the next converter factory for non-enum types.
        return null
    }
}
