package com.evtetec.dmp

/**
 * The text builder of the generated JSON adapters' toString, under the names the minified build gave
 * it: the given text, built in a buffer of the given capacity as the adapters' buildString does.
 */
object StringDecoder {
    fun a(capacity: Int, text: String): String = build(capacity, text)

    fun build(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()

    fun buildString(capacity: Int, text: String): String = build(capacity, text)

    fun decode(capacity: Int, text: String): String = build(capacity, text)
}
