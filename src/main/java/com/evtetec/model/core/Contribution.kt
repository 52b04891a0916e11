/*
 * Fixed set of roles held by Contributor.contribution.
 */
package com.evtetec.model.core

enum class Contribution {
    AUTHOR,
    WRITER,
    PHOTOGRAPHER,
    VIDEOGRAPHER,
    INTERVIEWER,
    EDITOR,
    PRODUCER,
    ILLUSTRATOR,
    ARTIST,
    RESEARCHER,
    CREATOR,
    OTHER;

    /**
     * True only for OTHER, false for all eleven other constants.
     */
    val other: Boolean get() = this == OTHER
}
