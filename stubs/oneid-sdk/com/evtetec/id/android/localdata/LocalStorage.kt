// Stands in for the newer sign-in SDK's local storage (its source is not in the tree): the type that its recovery
// context is injected with. The sign-in service is not rebuilt, so nobody signs in and it holds nothing.
package com.evtetec.id.android.localdata

class LocalStorage
