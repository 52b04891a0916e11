/*
 * Gives a Personalization a Permission held as a State<Permission>; the top-level helpers work on
 * any Personalization, answering null or false when it lacks this capability, while the accessor
 * and withValue go through withPermissionState.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.accessorUsing
import com.evtetec.permission.Permission
import com.evtetec.prism.card.personalization.Personalization.State
import com.evtetec.prism.card.personalization.Personalization.State.Value

/**
 * The explicit cast is needed because an interface property cannot be smart cast; an Unknown or
 * other non-Value state yields null.
 */
fun Personalization.permissionState(): Permission? =
    if (this is PersonalizationPermission && permissionState is Value) (permissionState as Value).data
    else null

fun Personalization.permissionStateUnknown(): Boolean =
    this is PersonalizationPermission && permissionState is State.Unknown

interface PersonalizationPermission : Personalization {
    val permissionState: Personalization.State<Permission>
    fun withPermissionState(value: Personalization.State<Permission>): PersonalizationPermission
}

fun createPropertyAccessorPersonalizationPermission(): PropertyAccessor<PersonalizationPermission, Personalization.State<Permission>> =
    accessorUsing(PersonalizationPermission::permissionState, PersonalizationPermission::withPermissionState)

fun PersonalizationPermission.withValue(value: Permission) =
    withPermissionState(Personalization.State.Value(value))
