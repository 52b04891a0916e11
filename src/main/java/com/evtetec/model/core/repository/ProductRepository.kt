/*
 * Supplies all product packages as one RxJava Single, which emits one result or an error.
 */
package com.evtetec.model.core.repository

import com.evtetec.model.core.ProductPackage
import io.reactivex.Single

interface ProductRepository {
    fun products(): Single<List<ProductPackage>>
}
