package com.evtetec.persistence

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Describes an interface that provides a database cipher factory for encrypted
 * content databases
 */
interface DatabaseCypher {

    /**
     * @return an instance of an encrypted [SupportSQLiteOpenHelper.Factory]
     */
    fun provideEncryptedSQLiteFactory(): SupportSQLiteOpenHelper.Factory
}
