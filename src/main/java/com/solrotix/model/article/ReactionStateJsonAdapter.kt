/*
 * Reads and writes ReactionState as a JSON object with nine named properties through Moshi.
 * fromJson walks the object once, matches each name against the options table by index and records
 * in a bit mask which properties it saw. The mask then picks between the plain constructor and a
 * defaults-aware constructor found by reflection, which is looked up once and cached. toJson
 * writes all nine names back in the same fixed order.
 */
package com.solrotix.model.article

class ReactionStateJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.solrotix.model.article.ReactionState>() {
    /**
     * Cached reflected constructor. It is volatile so a value stored by one thread is seen by
     * others; two threads racing on the first lookup both fetch the same constructor.
     */
    @kotlin.jvm.Volatile
    private var constructorRef: java.lang.reflect.Constructor<com.solrotix.model.article.ReactionState>? = null

    /**
     * The position of each name here is what selectName returns in fromJson, so this order must
     * match the when branches and the mask bits (index n clears bit 1 shl n).
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("articleID", "articleTitle", "emojiAction", "emojiExpand", "emojiID", "emojiName", "postID", "postAuthor", "programData")

    /**
     * One adapter instance serves all eight String properties.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "articleID")

    /**
     * Uses the boxed Integer type so emojiID can hold null.
     */
    private val integerAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int?> = moshi.adapter(kotlin.Int::class.javaObjectType, kotlin.collections.emptySet(), "emojiID")

    override fun toString(): kotlin.String = buildString(35) { append("GeneratedJsonAdapter(ReactionState)") }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.solrotix.model.article.ReactionState {
        var articleID: kotlin.String? = null
        var articleTitle: kotlin.String? = null
        var emojiAction: kotlin.String? = null
        var emojiExpand: kotlin.String? = null
        var emojiID: kotlin.Int? = null
        var emojiName: kotlin.String? = null
        var postID: kotlin.String? = null
        var postAuthor: kotlin.String? = null
        var programData: kotlin.String? = null
        reader.beginObject()
        // A set bit marks a property that was not read and keeps its default value
        var mask: kotlin.Int = -1
        while (reader.hasNext()) {
            // Gives the index in options, or -1 when the name is not in the table.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A property counts as read even when its JSON value is null, so an explicit
                    // null clears its bit just as a real value does.
                    articleID = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    articleTitle = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    emojiAction = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    emojiExpand = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    emojiID = this.integerAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    emojiName = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    postID = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    postAuthor = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    programData = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                -1 -> {
                    // Unknown names and their values are discarded, so extra fields in the input
                    // do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, meaning every property was present. With only
        // articleID and emojiID present the mask is -1 and not 0x1 and not 0x10 = -18, so the
        // default path below runs instead.
        if (mask == -512) {
            return ReactionState(articleID, articleTitle, emojiAction, emojiExpand, emojiID, emojiName, postID, postAuthor, programData)
        } else {
            // Reads the volatile field once into a local, so the null check and the later use see
            // the same reference.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list is the nine properties followed by an Int mask and a marker.
                // In that Kotlin default-arguments constructor, each set mask bit makes its
                // property take the declared default instead of the passed argument.
                constructorRef = ReactionState::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaObjectType, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
                localConstructor = constructorRef
            }
            // The trailing null fills the marker parameter.
            return localConstructor!!.newInstance(articleID, articleTitle, emojiAction, emojiExpand, emojiID, emojiName, postID, postAuthor, programData, mask, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.solrotix.model.article.ReactionState?) {
        // A null ReactionState is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names go out in the same order as the options table, one for every property.
        writer.name("articleID")
        this.stringAdapter.toJson(writer, value_.articleID)
        writer.name("articleTitle")
        this.stringAdapter.toJson(writer, value_.articleTitle)
        writer.name("emojiAction")
        this.stringAdapter.toJson(writer, value_.emojiAction)
        writer.name("emojiExpand")
        this.stringAdapter.toJson(writer, value_.emojiExpand)
        writer.name("emojiID")
        this.integerAdapter.toJson(writer, value_.emojiID)
        writer.name("emojiName")
        this.stringAdapter.toJson(writer, value_.emojiName)
        writer.name("postID")
        this.stringAdapter.toJson(writer, value_.postID)
        writer.name("postAuthor")
        this.stringAdapter.toJson(writer, value_.postAuthor)
        writer.name("programData")
        this.stringAdapter.toJson(writer, value_.programData)
        writer.endObject()
    }
}
