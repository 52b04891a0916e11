/*
 * Declares a single contract: supply the ErrorFragment, marked with the ErrorScope annotation.
 */
package com.evtetec.brand.errorview.injection

import com.evtetec.brand.errorview.ErrorFragment

interface ErrorInjectorModule {

    @ErrorScope
    fun provideFragment(): ErrorFragment
}
