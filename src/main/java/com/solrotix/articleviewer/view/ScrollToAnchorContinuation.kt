package com.solrotix.articleviewer.view

import android.provider.Settings
import kotlin.coroutines.suspendCoroutine

suspend fun ArticleViewerView.scrollToAnchor(
    viewHolder: ArticleViewHolder?,
    anchor: String)
{
    // Null when there is no view holder, and then nothing scrolls.
    val top = viewHolder?.let { holder ->
        suspendCoroutine { continuation ->
            holder.binding.webView.evaluateJavascript(
                holder.articleScriptProvider.getScrollToSectionScript(anchor),
                EvaluateJsCallback(continuation)
            )
        }
    }

    top?.let { t ->
        val recyclerView = binding.articleRecyclerView
        val scale = binding.rootView.resources.displayMetrics.density
        val scrollHeight = binding.rootView.resources.displayMetrics.heightPixels / 2
        val itemTop = viewHolder!!.itemView.y
        // The script's offset is in CSS pixels, so density converts it; half the screen height is
        // subtracted. E.g. itemTop 100, offset 50, density 2, height 1920 gives 100 + 100 - 960 = -760.
        val top = (itemTop + t * scale - scrollHeight).toInt()
        val animatorDurationScale = Settings.Global.getFloat(
            binding.rootView.context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        )
        // Jump directly when system animations are disabled
        if(animatorDurationScale == 0f) {
            recyclerView.scrollBy(0, top)
        } else {
            recyclerView.l0(0, top, false)
        }
    }

}
