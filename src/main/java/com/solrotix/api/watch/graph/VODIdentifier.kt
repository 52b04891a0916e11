/*
 * Extracts a video id from a deep link. The link is accepted only when one of its path segments
 * equals showVideo, and the id is then read from the videoID query parameter.
 */
package com.solrotix.api.watch.graph

import android.net.Uri
import com.solrotix.watchespn.sdk.LogUtils.LOGD
import com.solrotix.watchespn.sdk.LogUtils.LOGE
import com.solrotix.watchespn.sdk.LogUtils.makeLogTag

class VODIdentifier(
  deepLink: String
) {
  val videoId: String?
  
  init {
    LOGD(TAG, "Deep Link: $deepLink")
    val deepLinkUri = Uri.parse(deepLink)
    videoId = when {
      validVodDeepLink(deepLinkUri) -> {
        LOGD(TAG, "Valid Deep Link URL")
        deepLinkUri.getQueryParameter(QUERY_VIDEO_ID)
      }
      else -> {
        LOGE(TAG, "Invalid Deep Link URL")
        null
      }
    }
  }
  
  /**
   * Returns false when the link was rejected, or when videoID is missing or empty, for example a
   * showVideo link with no videoID parameter.
   */
  fun isValid() = !videoId.isNullOrEmpty()
  
  companion object {
    private val TAG = makeLogTag(VODIdentifier::class.java)
    
    private const val PATH_SHOW_VIDEO = "showVideo"
    
    private const val QUERY_VIDEO_ID = "videoID"
    
    private val validPaths = setOf(PATH_SHOW_VIDEO)
    
    // A match on any segment is enough, so a path like /a/showVideo passes, while an empty path
    // yields false.
    private fun validVodDeepLink(deepLinkUri: Uri) =
        deepLinkUri.pathSegments.takeIf {
          it.isNotEmpty()
        }?.any {
          validPaths.contains(it)
        } ?: false
  }
}
