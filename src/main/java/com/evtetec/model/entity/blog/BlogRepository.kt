/*
 * Looks up a blog or blog entry by id, each delivered as an RxJava Single.
 */
package com.evtetec.model.entity.blog

import io.reactivex.Single

interface BlogRepository {
    fun blog(id: String): Single<Blog>
    fun blogEntry(id: String): Single<BlogEntry>
}
