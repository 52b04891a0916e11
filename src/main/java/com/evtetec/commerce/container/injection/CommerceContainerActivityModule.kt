/*
 * Binding module interface that types the generic activity binding module to
 * CommerceContainerActivity and adds no members.
 */
package com.evtetec.commerce.container.injection

import com.evtetec.commerce.container.CommerceContainerActivity
import com.evtetec.dependencyinjection.TypedAppCompatActivityBindingModule

interface CommerceContainerActivityModule : TypedAppCompatActivityBindingModule<CommerceContainerActivity>
