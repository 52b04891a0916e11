/*
 * Stores a Uri as its string and parses it back.
 */
package com.evtetec.persistence

import android.net.Uri

class UriTypeConverter : StringTypeConverter<Uri>(
  serializeFunction = { it.toString() },
  deserializeFunction = { Uri.parse(it) }
)
