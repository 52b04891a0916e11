// Stands in for the newer sign-in SDK's activity flag parser (its source is not in the tree): the logger field that
// its generated members injector writes.
package com.evtetec.id.android.utils

import com.evtetec.id.android.logging.Logger

class ActivityFlagParser {
    internal lateinit var logger: Logger
}
