/*
 * Stores enum names; a renamed constant makes valueOf fail on old rows.
 */
package com.evtetec.persistence

import com.evtetec.model.core.ViewPreference

class ViewPreferenceTypeConverter : StringTypeConverter<ViewPreference.Type>(
  serializeFunction = { it.name },
  deserializeFunction = { ViewPreference.Type.valueOf(it) }
)
