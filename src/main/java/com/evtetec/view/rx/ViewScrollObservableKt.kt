/*
 * Each call wraps the receiver view in a new ViewScrollObservable.
 */
package com.evtetec.view.rx

import android.view.View
import io.reactivex.Observable

fun View.scrollChangeEvents() : Observable<ViewScrollObservable.ScrollEvent> = ViewScrollObservable(this)
