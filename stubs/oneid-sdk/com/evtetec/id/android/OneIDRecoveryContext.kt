// Stands in for the newer sign-in SDK's recovery context (its source is not in the tree): the storage field that its
// generated members injector writes.
package com.evtetec.id.android

import com.evtetec.id.android.localdata.LocalStorage

class OneIDRecoveryContext {
    internal lateinit var storage: LocalStorage
}
