// The shaded Dagger names that Kotlin code uses, each the served Dagger type under its own name.
package com.fentatia.shadow.dagger

typealias Module = dagger.Module
typealias Binds = dagger.Binds
typealias BindsInstance = dagger.BindsInstance
typealias BindsOptionalOf = dagger.BindsOptionalOf
typealias Component = dagger.Component
typealias Provides = dagger.Provides
typealias Lazy<T> = dagger.Lazy<T>
