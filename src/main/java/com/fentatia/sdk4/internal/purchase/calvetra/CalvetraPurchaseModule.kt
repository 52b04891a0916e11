/*
 * Supplies the retry workers' database, built with Room on the component's context under the
 * database's fixed name.
 */
package com.fentatia.sdk4.internal.purchase.calvetra

import android.content.Context
import androidx.room.Room
import com.fentatia.sdk4.internal.purchase.calvetra.db.CalvetraRetryWorkersDatabase
import com.fentatia.shadow.dagger.Module
import com.fentatia.shadow.dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class CalvetraPurchaseModule {
    /**
     * In the companion, the provider is called statically, without an instance of the abstract
     * module.
     */
    @Module
    companion object {
        /**
         * The database that the retry workers keep their claims and access statuses in.
         */
        @Provides
        @JvmStatic
        fun retryWorkersDatabase(context: Context): CalvetraRetryWorkersDatabase =
            Room.databaseBuilder(context, CalvetraRetryWorkersDatabase::class.java, CalvetraRetryWorkersDatabase.DB_NAME)
                .build()
    }
}
