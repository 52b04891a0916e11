/*
 * Binds the default customer service API, client and manager implementations to their interfaces.
 * Each binding is under SdkScope, so the component shares one instance of each within that scope.
 */
package com.fentatia.sdk4.internal.customerservice

import com.fentatia.sdk4.customerservice.CustomerServiceApi
import com.fentatia.sdk4.customerservice.DefaultCustomerServiceApi
import com.fentatia.sdk4.internal.annotations.SdkScope
import com.fentatia.shadow.dagger.Binds
import com.fentatia.shadow.dagger.Module

@Module
internal abstract class CustomerServiceServiceModule {

    @Binds
    @SdkScope
    abstract fun customerService(service: DefaultCustomerServiceApi): CustomerServiceApi


    /**
     * Callers of CustomerServiceClient receive DefaultCustomerServiceClient, which is injected
     * with configuration and converter providers.
     */
    @Binds
    @SdkScope
    abstract fun customerServiceClient(client: DefaultCustomerServiceClient): CustomerServiceClient

    @Binds
    @SdkScope
    abstract fun customerServiceManager(manager: DefaultCustomerServiceManager): CustomerServiceManager

}
