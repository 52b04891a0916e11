package com.solrotix.everscroll.utils

import android.os.Parcelable

/**
 * Subclasses must supply their own Parcelable writing and a CREATOR to be parcelled.
 */
abstract class ArticleData: Parcelable
