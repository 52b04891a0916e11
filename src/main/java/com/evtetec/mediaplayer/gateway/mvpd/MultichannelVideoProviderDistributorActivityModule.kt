/*
 * Dagger module stub that declares the activity type it provides.
 */
package com.evtetec.mediaplayer.gateway.mvpd

abstract class MultichannelVideoProviderDistributorActivityModule {

    abstract fun provideMultichannelVideoProviderDistributorActivity(): MultichannelVideoProviderDistributorActivity

}
