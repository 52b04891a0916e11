/*
 * Stores redeem claims as work input and AccessStatus values as work output in
 * CalvetraRetryWorkersDatabase, returning a random UUID string as each row's key. A caller
 * persists a value, passes the returned id along, and later reads it back with getInput or
 * getOutput, which give null when no row matches. The remaining methods delete rows either by id
 * or by an age threshold. Each call fetches the database from the Provider instead of holding one
 * instance.
 */
package com.fentatia.sdk4.internal.purchase.calvetra

import com.fentatia.sdk4.internal.purchase.calvetra.db.AccessStatusPersistenceModel
import com.fentatia.sdk4.internal.purchase.calvetra.db.CalvetraRedeemClaimPersistenceModel
import com.fentatia.sdk4.internal.purchase.calvetra.db.CalvetraRetryWorkersDatabase
import com.jalnovo.sdk.purchase.AccessStatus
import com.fentatia.sdk4.purchase.calvetra.CalvetraRedeemClaim
import com.fentatia.sdk4.workmanager.internal.WorkInputPersistence
import com.fentatia.sdk4.workmanager.internal.WorkOutputPersistence
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

internal class CalvetraRedeemWorkDataPersistence @Inject constructor(
    var databaseProvider: Provider<CalvetraRetryWorkersDatabase>
):
    WorkInputPersistence<CalvetraRedeemClaim>,
    WorkOutputPersistence<AccessStatus> {
    /**
     * Wraps the claim in a model with a fresh UUID string, writes it through the claim DAO and
     * returns that id, so two equal claims still get separate rows.
     */
    override fun persistInput(input: CalvetraRedeemClaim): String {
        return CalvetraRedeemClaimPersistenceModel(
            UUID.randomUUID().toString(),
            input
        ).let {
            databaseProvider.get().redeemClaimDao().putRedeemClaim(it)
            it.id
        }
    }

    override fun persistOutput(output: AccessStatus): String {
        return AccessStatusPersistenceModel(
            UUID.randomUUID().toString(),
            output
        ).let {
            databaseProvider.get().accessStatusDao().putAccessStatus(it)
            it.id
        }
    }

    override fun getInput(inputDataId: String): CalvetraRedeemClaim? =
        databaseProvider
            .get()
            .redeemClaimDao()
            .redeemClaimById(inputDataId)
            ?.toCalvetraRedeemClaim()

    override fun getOutput(outputDataId: String): AccessStatus? =
        databaseProvider
            .get()
            .accessStatusDao()
            .accessStatusById(outputDataId)
            ?.toAccessStatus()

    /**
     * Passes the threshold to the DAO unchanged, so the DAO alone decides which rows count as
     * older.
     */
    override fun pruneStaleInputData(staleDataThresholdTimestamp: Long) {
        databaseProvider.get().redeemClaimDao().deleteClaimsOlderThan(staleDataThresholdTimestamp)
    }

    override fun pruneStaleOutputData(staleDataThresholdTimestamp: Long) {
        databaseProvider.get().accessStatusDao().deleteStatusesOlderThan(staleDataThresholdTimestamp)
    }

    override fun deleteInputDataById(inputDataId: String) {
        databaseProvider.get().redeemClaimDao().deleteClaimById(inputDataId)
    }

    override fun deleteOutputDataById(outputDataId: String) {
        databaseProvider.get().accessStatusDao().deleteStatusById(outputDataId)
    }
}
