/*
 * Wraps the given subject with a mutable enabled flag, initially true.
 */
package com.solrotix.fantasy.activity.browser.view

import io.reactivex.subjects.c

class SubjectHolder(val subject: c<Any>) {

    var enabled: Boolean = true

}
