/*
 * A function object that passes any throwable to DevLog.error.
 */
package com.solrotix.articleviewer.view

import com.evtetec.log.DevLog

class ArticleErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        DevLog.error(throwable)
    }
}
