// The shaded Gson name of TypeToken: the served Gson type under its own name.
package com.fentatia.shadow.gson.reflect

typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
