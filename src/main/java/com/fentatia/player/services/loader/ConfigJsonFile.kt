/*
 * Reads and writes the stream rule list as JSON under an app-private directory, and reads an
 * optional override from a helper app's content provider. The saved file is parsed first; on any
 * failure a bundled raw resource is parsed instead. The override is read only when the helper app
 * passes the signature check, and is reshaped into the same list-of-maps form as the file rules.
 * Writes go to a temporary file that is then renamed over the target.
 */
package com.fentatia.player.services.loader

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okio.BufferedSource
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import timber.log.Timber
import java.io.File

/**
 * Decodes one JSON object as a map from string keys to arbitrary values; it is used for the
 * single-object override.
 */
private val mapType = Types.newParameterizedType(
    MutableMap::class.java,
    String::class.java,
    Any::class.java
)

/**
 * By default, rules are decoded as a JSON array of objects and the override as one object.
 */
class ConfigJsonFile(
    private val context: Context,
    private val moshi: Moshi = Moshi.Builder().build(),
    private val rulesAdapter: JsonAdapter<List<Map<String, Any?>>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            MutableMap::class.java
        )
    ),
    private val jarvisRulesAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        mapType
    )
) {

    // Resolves the path under filesDir/ruleStore and creates any missing parent directories. It
    // does not create the file, so readers check isFile and writers open a sink.
    internal fun makeOrOpenFile(path: String): File {
        val file = File(context.filesDir, "ruleStore${File.separator}$path")
        if (!file.parentFile!!.exists()) {
            file.parentFile!!.mkdirs()
        }
        return file
    }

    fun configSource(configId: String): BufferedSource? {
        return try {
            // Returns null when the helper app is absent or signed with another certificate, so no
            // provider query is made.
            if (!HelperAppSignatureCheck.isInstalled(context, "com.evtetec.disneyplus.jarvis")) {
                return null
            }

            // The config id becomes the last path segment of the provider URI, for example
            // ".../PROVIDER/btmp-rules".
            val configContentProvider = ConfigLoader.CONTENT_URI.buildUpon().appendPath(configId).build()
            val afd = context.contentResolver.openAssetFileDescriptor(configContentProvider, "r")

            afd?.createInputStream()?.source()?.buffer()
        } catch (e: Exception) {
            null
        }
    }

    internal fun readJson(
        fallbackRes: Int,
        filePath: String
    ) = try {
        // A missing file or a null parse result hitting the non-null assertion throws, so both
        // fall through to the catch. If the fallback resource itself fails to parse, that
        // exception escapes.
        getBufferedSource(filePath).use {
            rulesAdapter.fromJson(it)
        }!!
    } catch (e: Exception) {
        handleBufferedSourceException("Failed to parse from $filePath, using fallback res", fallbackRes)
    }
    
    // Unlike readJson, this method has no fallback, so a malformed override throws to the caller.
    // The "matcher" key is overwritten with "base" on a mutable copy of the parsed object.
    internal fun readOverrideJson(): List<Map<String, Any?>> {
        val bufferedSource = configSource("btmp-rules")
        // A null source skips the parse here, so an absent override gives an empty
        // list.
        return bufferedSource?.use { jarvisRulesAdapter.fromJson(it) }?.toMutableMap()
            ?.also { it["matcher"] = "base" }?.let {
                listOf(it)
            } ?: emptyList()
    }
    
    private fun handleBufferedSourceException(
        errorMessage: String,
        fallbackJsonRes: Int?
    ): List<Map<String, Any?>>? {
        Timber.d(errorMessage)
        // Null is returned only when no fallback resource id is given.
        fallbackSource(fallbackJsonRes)?.buffer()?.use {
            return rulesAdapter.fromJson(it)!!
        }
        return null
    }
    
    internal fun fallbackSource(fallbackRes: Int? = null): Source? {
        return fallbackRes?.let {
            context.resources.openRawResource(it).source()
        }
    }

    private fun getBufferedSource(filePath: String): BufferedSource? {
        val file = makeOrOpenFile(filePath).takeIf { it.isFile }
        return file?.source()?.buffer()
    }

    internal fun writeJson(content: List<Map<String, Any?>>, filePath: String) {
        // Writing to a ".tmp" sibling before the rename leaves the previous file in place if
        // serialization fails.
        val tmpFile = makeOrOpenFile("$filePath.tmp")
        try {
            tmpFile.sink().buffer().use {
                rulesAdapter.toJson(it, content)
            }
            tmpFile.renameTo((makeOrOpenFile(filePath)))
        } catch (e: Exception) {
            // The partial temporary file is marked for removal at process exit, and the exception
            // is rethrown so the caller still sees the failure.
            tmpFile.deleteOnExit()
            throw e
        }
    }
}
