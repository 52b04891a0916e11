// The shaded Gson names that the code uses, each the served Gson type under its own name.
package com.fentatia.shadow.gson

typealias Gson = com.google.gson.Gson
typealias JsonDeserializationContext = com.google.gson.JsonDeserializationContext
typealias JsonDeserializer<T> = com.google.gson.JsonDeserializer<T>
typealias JsonElement = com.google.gson.JsonElement
typealias JsonNull = com.google.gson.JsonNull
typealias JsonObject = com.google.gson.JsonObject
typealias JsonPrimitive = com.google.gson.JsonPrimitive
typealias JsonSerializationContext = com.google.gson.JsonSerializationContext
typealias JsonSerializer<T> = com.google.gson.JsonSerializer<T>
typealias TypeAdapter<T> = com.google.gson.TypeAdapter<T>
typealias TypeAdapterFactory = com.google.gson.TypeAdapterFactory
