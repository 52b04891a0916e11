/*
 * Components exposing a nullable action URL and mapping component data to an Observable of
 * ComponentAction.
 */
package com.evtetec.commerce.prism.components

import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

import io.reactivex.Observable

interface ActionComponent {
  val actionUrl: String?

  fun toComponentActionObservable(data: ComponentData<*>): Observable<ComponentAction>
}
