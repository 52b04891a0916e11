/*
 * Acts on kind: 0 pairs a callback with a flag; any other kind appends a context element to a
 * comma-separated string, with no comma when the string is empty.
 */
package com.evtetec.telx

import kotlin.coroutines.CoroutineContext

class IndexedFunction2(val kind: Int) : Function2<Any?, Any?, Any?> { override fun invoke(p1: Any?, p2: Any?): Any? {
val acc: Any? = p1
val element: Any? = p2
when(kind) {
0 ->  return  Pair(acc as Function0<Unit?>, element as Boolean)
else ->  {
val acc  = acc as String
val element  = element as CoroutineContext.Element
return acc.toString() + if (acc.isEmpty()) element.toString() else ", " + element
} } }
  }
