/*
 * A common view over InfoSingle and InfoCompletable for reading a call's NetEventInfo.
 */
package com.evtetec.dmp.sgai.netlog.calladapter

import com.evtetec.dmp.sgai.netlog.event.NetEventInfo

interface InfoStream {

    fun info(): NetEventInfo
}
