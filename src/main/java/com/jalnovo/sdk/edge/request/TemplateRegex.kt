/*
 * Matches any text with an opening brace followed later by a closing brace.
 */
package com.jalnovo.sdk.edge.request

val templateRegex = Regex("\\{.*\\}")
