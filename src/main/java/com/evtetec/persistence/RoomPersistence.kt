/*
 * Wraps Room.databaseBuilder so callers can set an optional open-helper factory and migrations,
 * each applied only when set. The fields are public because the inline reified build reads them. A
 * second addMigrations call replaces the stored array rather than adding to it.
 */
package com.evtetec.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

abstract class RoomPersistence : RoomDatabase() {
  class Builder(val applicationContext: Context, val name: String) {
    var factory: SupportSQLiteOpenHelper.Factory? = null
    var migrations: Array<out Migration>? = null

    fun openHelperFactory(factory: SupportSQLiteOpenHelper.Factory?) {
      this.factory = factory
    }

    fun addMigrations(migrations: Array<out Migration>) {
      this.migrations = migrations
    }

    inline fun <reified T : RoomPersistence> build(): T {
      val builder = Room.databaseBuilder(applicationContext, T::class.java, name)
      factory?.let { builder.openHelperFactory(it) }
      migrations?.let { builder.addMigrations(*it) }
      return builder.build()
    }
  }
}
