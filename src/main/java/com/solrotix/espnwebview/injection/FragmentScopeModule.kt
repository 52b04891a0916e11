/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.solrotix.espnwebview.injection

import dagger.Module

@Module
class FragmentScopeModule {
}
