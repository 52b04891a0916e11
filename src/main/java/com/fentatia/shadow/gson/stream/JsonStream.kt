// The shaded Gson stream names: the served Gson types under their own names.
package com.fentatia.shadow.gson.stream

typealias JsonReader = com.google.gson.stream.JsonReader
typealias JsonToken = com.google.gson.stream.JsonToken
typealias JsonWriter = com.google.gson.stream.JsonWriter
