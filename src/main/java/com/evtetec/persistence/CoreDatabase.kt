/*
 * Room database with the ViewPreference table as its only entity at schema version 1.
 * ContributionTypeConverter handles Contribution columns, and viewPreferenceDao gives access to
 * the DAO.
 */
package com.evtetec.persistence

import androidx.room.Database
import androidx.room.TypeConverters
import com.evtetec.model.core.ViewPreference

@Database(
        entities = [ViewPreference::class],
        version = 1,
        exportSchema = true
)
@TypeConverters(ContributionTypeConverter::class)
internal abstract class CoreDatabase : RoomPersistence() {
    abstract fun viewPreferenceDao(): ViewPreferenceDao
}
