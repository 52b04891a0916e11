/*
 * Aggregate module that only pulls in the customer service bindings from
 * CustomerServiceServiceModule.
 */
package com.fentatia.sdk4.internal.customerservice

import com.fentatia.shadow.dagger.Module

@Module(
        includes = [
            CustomerServiceServiceModule::class
        ]
)
class CustomerServiceModule
