// The shaded Gson name of SerializedName: the served Gson annotation under its own name.
package com.fentatia.shadow.gson.annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
