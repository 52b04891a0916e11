/*
 * Room database at schema version 3 holding the content-license and entitlement tables, exposing
 * one DAO per table for Room's generated implementation.
 */
package com.evtetec.entitlement.dtci.persistence

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    version = 3,
    entities = [
      ContentLicense::class,
      Entitlement::class
    ],
    views = [],
)
public abstract class AuthorizationDatabase : RoomDatabase() {

  internal abstract fun contentLicenseDao(): ContentLicenseDao

  internal abstract fun entitlementsDao(): EntitlementsDao
}
