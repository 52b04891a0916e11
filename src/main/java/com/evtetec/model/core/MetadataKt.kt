/*
 * Maps each Contribution to the credit prefix shown before a name. The file is exposed to Java as
 * MetadataKt.
 */
@file:JvmName("MetadataKt")

package com.evtetec.model.core

/**
 * AUTHOR, WRITER and CREATOR all map to "By", so they are indistinguishable in the output.
 */
fun Contribution.toDisplayText(): String {
    // There is no else branch, so every Contribution value must be listed; adding one breaks
    // compilation until it is mapped. OTHER yields an empty prefix.
    return when (this) {
        Contribution.AUTHOR -> "By"
        Contribution.WRITER -> "By"
        Contribution.PHOTOGRAPHER -> "Photographed by"
        Contribution.VIDEOGRAPHER -> "Video by"
        Contribution.INTERVIEWER -> "As told to"
        Contribution.EDITOR -> "Edited by"
        Contribution.PRODUCER -> "Produced by"
        Contribution.ILLUSTRATOR -> "Illustrations by"
        Contribution.ARTIST -> "Art by"
        Contribution.RESEARCHER -> "Research by"
        Contribution.CREATOR -> "By"
        Contribution.OTHER -> ""
    }
}
