package com.evtetec.permission

import io.reactivex.Single

interface PermissionRepository {

    /**
     * Get the permission for the given id.
     */
    fun permission(id: String): Single<Permission>

}
