/*
 * Stores restore claims as work input and AccessStatus values as work output in
 * CalvetraRetryWorkersDatabase, returning a random UUID string as each row's key. A caller
 * persists a value, passes the returned id along, and later reads it back with getInput or
 * getOutput, which give null when no row matches. The remaining methods delete rows either by id
 * or by an age threshold. Each call fetches the database from the Provider instead of holding one
 * instance.
 */
package com.fentatia.sdk4.internal.purchase.calvetra

import com.fentatia.sdk4.internal.purchase.calvetra.db.AccessStatusPersistenceModel
import com.fentatia.sdk4.internal.purchase.calvetra.db.CalvetraRestoreClaimPersistenceModel
import com.fentatia.sdk4.internal.purchase.calvetra.db.CalvetraRetryWorkersDatabase
import com.jalnovo.sdk.purchase.AccessStatus
import com.fentatia.sdk4.purchase.calvetra.CalvetraRestoreClaim
import com.fentatia.sdk4.workmanager.internal.WorkInputPersistence
import com.fentatia.sdk4.workmanager.internal.WorkOutputPersistence
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

internal class CalvetraRestoreWorkDataPersistence @Inject constructor(
    var databaseProvider: Provider<CalvetraRetryWorkersDatabase>
):
    WorkInputPersistence<CalvetraRestoreClaim>,
    WorkOutputPersistence<AccessStatus> {
    /**
     * Wraps the claim in a model with a fresh UUID string, writes it through the restore claim DAO
     * and returns that id, so repeated claims never overwrite one another.
     */
    override fun persistInput(input: CalvetraRestoreClaim): String {
        return CalvetraRestoreClaimPersistenceModel(
            UUID.randomUUID().toString(),
            input
        ).let {
            databaseProvider.get().restoreClaimDao().putRestoreClaim(it)
            it.id
        }
    }

    /**
     * Uses the same accessStatusDao as the redeem persistence, so outputs from both kinds of work
     * pass through one DAO.
     */
    override fun persistOutput(output: AccessStatus): String {
        return AccessStatusPersistenceModel(
            UUID.randomUUID().toString(),
            output
        ).let {
            databaseProvider.get().accessStatusDao().putAccessStatus(it)
            it.id
        }
    }

    override fun getInput(inputDataId: String): CalvetraRestoreClaim? {
        return databaseProvider
            .get()
            .restoreClaimDao()
            .restoreClaimById(inputDataId)
            ?.toCalvetraRestoreClaim()
    }

    override fun getOutput(outputDataId: String): AccessStatus? {
        return databaseProvider
            .get()
            .accessStatusDao()
            .accessStatusById(outputDataId)
            ?.toAccessStatus()
    }

    override fun pruneStaleInputData(staleDataThresholdTimestamp: Long) {
        databaseProvider.get().restoreClaimDao().deleteClaimsOlderThan(staleDataThresholdTimestamp)
    }

    override fun pruneStaleOutputData(staleDataThresholdTimestamp: Long) {
        databaseProvider.get().accessStatusDao().deleteStatusesOlderThan(staleDataThresholdTimestamp)
    }

    override fun deleteInputDataById(inputDataId: String) {
        databaseProvider.get().restoreClaimDao().deleteClaimById(inputDataId)
    }

    override fun deleteOutputDataById(outputDataId: String) {
        databaseProvider.get().accessStatusDao().deleteStatusById(outputDataId)
    }
}
