/*
 * Builds an ErrorSubcomponent by handing its builder an ErrorFragmentModule that wraps the given
 * fragment, then calling build.
 */
package com.evtetec.brand.errorview.injection

import com.evtetec.brand.errorview.ErrorFragment

class ErrorModule {

    @ErrorScope
    fun subcomponent(builder: ErrorSubcomponent.Builder, fragment: ErrorFragment): ErrorSubcomponent {
        return builder.module(ErrorFragmentModule(fragment)).build()
    }
}
