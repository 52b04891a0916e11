/*
 * Opens, creates, validates and empties the SQLite schema behind PhotoDatabase: a `photo` table
 * keyed by a text id, plus five child tables. Each child table points back to `photo` through
 * `photoId` with cascading deletes. createOpenHelper gives Room a delegate whose callbacks Room's
 * open helper calls as needed: createAllTables for a new file, migrations or dropAllTables on a
 * version change, onValidateSchema to compare the live tables with the expected shape, and onOpen.
 * The DAO is built only on the first photoDao() call and is tied to this database instance.
 * clearAllTables wipes every table in one transaction, then checkpoints and compacts the file.
 */
package com.evtetec.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The annotation marks this class for the monitoring agent imported above; nothing in the shown
 * code depends on it.
 */
@Instrumented
public class PhotoDatabase_Impl : PhotoDatabase() {
  /**
   * Built on first access to value, so constructing the database does not build the DAO. Kotlin's
   * default lazy is synchronized, so concurrent first calls to photoDao() still share one
   * PhotoDao_Impl.
   */
  private val _photoDao: Lazy<PhotoDao> = lazy {
    PhotoDao_Impl(this)
  }

  override fun clearAllTables() {
    // Fails on the main thread unless the database was built to allow main-thread queries, because
    // the deletes and VACUUM below can block for a long time.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Deferring foreign-key checks to commit means no DELETE fails a constraint partway through,
      // whatever order the tables are cleared in.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      // With foreign_keys ON (set in onOpen) and ON DELETE CASCADE on every child table, this also
      // removes child rows that reference a photo. The five deletes that follow clear any rows
      // that remain.
      _db.execSQL("DELETE FROM `photo`")
      _db.execSQL("DELETE FROM `photo_contributor`")
      _db.execSQL("DELETE FROM `photo_crop`")
      _db.execSQL("DELETE FROM `photo_taxonomy`")
      _db.execSQL("DELETE FROM `photo_content_package`")
      _db.execSQL("DELETE FROM `photo_formatted_text_span`")
      // Only marks success; the commit happens in endTransaction. If any DELETE throws, the
      // finally block ends the transaction without this mark, so every delete is rolled back
      // together.
      super.setTransactionSuccessful()
    } finally {
      // Runs whether the deletes succeeded or threw, so the transaction is closed before the
      // checkpoint and VACUUM below.
      super.endTransaction()
      // Checkpoint the WAL, then compact the file unless still inside an outer transaction
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction. inTransaction() stays true when a caller had
      // already opened one, because endTransaction above then closed only the nested level, so the
      // space is reclaimed later rather than here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Registers all six tables so that observers of any of them can be told about writes. The two
   * empty maps mean there are no shadow tables and no views to track.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mapOf(), mapOf(), "photo", "photo_contributor", "photo_crop", "photo_taxonomy",
      "photo_content_package", "photo_formatted_text_span")

  /**
   * Builds the helper Room uses to open the file. RoomOpenHelper wraps the delegate below and
   * compares the identity hash stored in room_master_table with the expected one, so it can
   * create, migrate or reject the database.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 6 is the schema version. A file at version 3, 4 or 5 is brought up to 6 by the
    // auto-migrations listed in getAutoMigrations.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(6) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Any change to a column, default or constraint here needs the same change in
        // onValidateSchema, which rebuilds this shape and rejects a table that differs. The
        // `access` default lets inserts that omit it still satisfy NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo` (`id` TEXT NOT NULL, `title` TEXT, `caption` TEXT, `image_url` TEXT, `image_placeholder` TEXT, `image_imageTokenRequired` INTEGER NOT NULL, `image_credit` TEXT, `image_ratio` TEXT, `canonicalUrl` TEXT, `excerpt` TEXT, `accessibilityCaption` TEXT, `flags` TEXT NOT NULL, `created` TEXT, `published` TEXT, `modified` TEXT, `access` TEXT NOT NULL DEFAULT 'UNGATED', PRIMARY KEY(`id`))")
        // Child rows carry the parent photo's text id. ON DELETE CASCADE removes them with that
        // photo. NO ACTION on update means that changing a photo id still referenced by children
        // fails the foreign-key check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_contributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoId` TEXT NOT NULL, `contribution` TEXT NOT NULL, `name` TEXT NOT NULL, `affiliation` TEXT, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The index on photoId lets cascades and per-photo lookups find child rows without
        // scanning the whole table. Each child table below repeats this pattern.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_contributor_photoId` ON `photo_contributor` (`photoId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_crop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoId` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_crop_photoId` ON `photo_crop` (`photoId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_taxonomy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoId` TEXT NOT NULL, `identifier` TEXT, `type` TEXT, `title` TEXT, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_taxonomy_photoId` ON `photo_taxonomy` (`photoId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_content_package` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoId` TEXT NOT NULL, `identifier` TEXT NOT NULL, `name` TEXT, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_content_package_photoId` ON `photo_content_package` (`photoId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_formatted_text_span` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoId` TEXT NOT NULL, `start` INTEGER NOT NULL, `length` INTEGER NOT NULL, `style` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_formatted_text_span_photoId` ON `photo_formatted_text_span` (`photoId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps one row for that id, so running creation again overwrites the
        // row instead of adding a duplicate. The hash must equal the first hash passed to
        // RoomOpenHelper below, because that is what Room compares when the file is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68d9feb4b5852166431dc9573dc42676')")
      }

      // Used when Room falls back to a destructive migration. It drops only the six entity tables,
      // leaving room_master_table in place, then tells each registered callback.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `photo`")
        db.execSQL("DROP TABLE IF EXISTS `photo_contributor`")
        db.execSQL("DROP TABLE IF EXISTS `photo_crop`")
        db.execSQL("DROP TABLE IF EXISTS `photo_taxonomy`")
        db.execSQL("DROP TABLE IF EXISTS `photo_content_package`")
        db.execSQL("DROP TABLE IF EXISTS `photo_formatted_text_span`")
        // Copied to a local once so the null check and the loop see the same list; the loop is
        // skipped when it is null.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after a new file's tables have been created; it only forwards the event to the
      // registered callbacks.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        // SQLite leaves foreign keys off on each new connection. Turning them on at every open is
        // what makes the cascades and the deferred check in clearAllTables take effect.
        db.execSQL("PRAGMA foreign_keys = ON")
        // Prepares the invalidation tracker on this connection so that the tables listed in
        // createInvalidationTracker can be observed.
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Removes full-text-search sync triggers before migrations run. This schema declares no such
      // tables, so only leftover triggers would be affected.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing to do after migrations; the shape of the tables is checked separately in
      // onValidateSchema.
      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks the tables in a fixed order against the expected columns, foreign keys and indices,
      // read back with TableInfo.read. It returns on the first mismatch with both descriptions in
      // the message, so a broken `photo` table hides any problems in the tables after it.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsPhoto = HashMap<String, TableInfo.Column>(16)
        // Arguments are name, SQL type, NOT NULL flag, position in the primary key (1 for the
        // single key column, 0 otherwise), default value and origin.
        _columnsPhoto.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("caption", TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("image_placeholder", TableInfo.Column("image_placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("image_imageTokenRequired", TableInfo.Column("image_imageTokenRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("image_credit", TableInfo.Column("image_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("image_ratio", TableInfo.Column("image_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("canonicalUrl", TableInfo.Column("canonicalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("excerpt", TableInfo.Column("excerpt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("accessibilityCaption", TableInfo.Column("accessibilityCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("flags", TableInfo.Column("flags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("created", TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("published", TableInfo.Column("published", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("modified", TableInfo.Column("modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is written the way SQLite reports it, quotes included, because the
        // comparison includes it; a table created with a different default fails here.
        _columnsPhoto.put("access", TableInfo.Column("access", "TEXT", true, 0, "'UNGATED'", TableInfo.CREATED_FROM_ENTITY))
        // `photo` references no other table and declares no extra index, so both sets are empty;
        // its primary key is not listed as an index.
        val _foreignKeysPhoto = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPhoto = HashSet<TableInfo.Index>(0)
        val _infoPhoto = TableInfo("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto)
        val _existingPhoto = TableInfo.read(db, "photo")
        // A mismatch, for example a missing `access` column, returns false with the expected and
        // found descriptions so Room can report the difference.
        if (!_infoPhoto.equals(_existingPhoto)) {
          return RoomOpenHelper.ValidationResult(false, "photo(com.evtetec.model.core.Photo).\n" +
              " Expected:\n" + _infoPhoto + "\n" +
              " Found:\n" + _existingPhoto)
        }
        val _columnsPhotoContributor = HashMap<String, TableInfo.Column>(5)
        _columnsPhotoContributor.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoContributor.put("photoId", TableInfo.Column("photoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoContributor.put("contribution", TableInfo.Column("contribution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoContributor.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoContributor.put("affiliation", TableInfo.Column("affiliation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhotoContributor = HashSet<TableInfo.ForeignKey>(1)
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. They must mirror the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysPhotoContributor.add(TableInfo.ForeignKey("photo", "CASCADE", "NO ACTION", listOf("photoId"), listOf("id")))
        val _indicesPhotoContributor = HashSet<TableInfo.Index>(1)
        // false means not unique: one ascending column, matching the CREATE INDEX statement in
        // createAllTables.
        _indicesPhotoContributor.add(TableInfo.Index("index_photo_contributor_photoId", false, listOf("photoId"), listOf("ASC")))
        val _infoPhotoContributor = TableInfo("photo_contributor", _columnsPhotoContributor, _foreignKeysPhotoContributor, _indicesPhotoContributor)
        val _existingPhotoContributor = TableInfo.read(db, "photo_contributor")
        if (!_infoPhotoContributor.equals(_existingPhotoContributor)) {
          return RoomOpenHelper.ValidationResult(false, "photo_contributor(com.evtetec.persistence.PhotoContributor).\n" +
              " Expected:\n" + _infoPhotoContributor + "\n" +
              " Found:\n" + _existingPhotoContributor)
        }
        // Same check for crops; width and height are the only nullable columns, so rows without
        // dimensions still validate.
        val _columnsPhotoCrop = HashMap<String, TableInfo.Column>(6)
        _columnsPhotoCrop.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoCrop.put("photoId", TableInfo.Column("photoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoCrop.put("aspectRatio", TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoCrop.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoCrop.put("width", TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoCrop.put("height", TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhotoCrop = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysPhotoCrop.add(TableInfo.ForeignKey("photo", "CASCADE", "NO ACTION", listOf("photoId"), listOf("id")))
        val _indicesPhotoCrop = HashSet<TableInfo.Index>(1)
        _indicesPhotoCrop.add(TableInfo.Index("index_photo_crop_photoId", false, listOf("photoId"), listOf("ASC")))
        val _infoPhotoCrop = TableInfo("photo_crop", _columnsPhotoCrop, _foreignKeysPhotoCrop, _indicesPhotoCrop)
        val _existingPhotoCrop = TableInfo.read(db, "photo_crop")
        if (!_infoPhotoCrop.equals(_existingPhotoCrop)) {
          return RoomOpenHelper.ValidationResult(false, "photo_crop(com.evtetec.persistence.PhotoCrop).\n" +
              " Expected:\n" + _infoPhotoCrop + "\n" +
              " Found:\n" + _existingPhotoCrop)
        }
        // Taxonomy rows require only their id and photoId; every other column may be null.
        val _columnsPhotoTaxonomy = HashMap<String, TableInfo.Column>(5)
        _columnsPhotoTaxonomy.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoTaxonomy.put("photoId", TableInfo.Column("photoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoTaxonomy.put("identifier", TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoTaxonomy.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoTaxonomy.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhotoTaxonomy = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysPhotoTaxonomy.add(TableInfo.ForeignKey("photo", "CASCADE", "NO ACTION", listOf("photoId"), listOf("id")))
        val _indicesPhotoTaxonomy = HashSet<TableInfo.Index>(1)
        _indicesPhotoTaxonomy.add(TableInfo.Index("index_photo_taxonomy_photoId", false, listOf("photoId"), listOf("ASC")))
        val _infoPhotoTaxonomy = TableInfo("photo_taxonomy", _columnsPhotoTaxonomy, _foreignKeysPhotoTaxonomy, _indicesPhotoTaxonomy)
        val _existingPhotoTaxonomy = TableInfo.read(db, "photo_taxonomy")
        if (!_infoPhotoTaxonomy.equals(_existingPhotoTaxonomy)) {
          return RoomOpenHelper.ValidationResult(false, "photo_taxonomy(com.evtetec.persistence.PhotoTaxonomy).\n" +
              " Expected:\n" + _infoPhotoTaxonomy + "\n" +
              " Found:\n" + _existingPhotoTaxonomy)
        }
        // Content-package rows require an identifier, while name may be null.
        val _columnsPhotoContentPackage = HashMap<String, TableInfo.Column>(4)
        _columnsPhotoContentPackage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoContentPackage.put("photoId", TableInfo.Column("photoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoContentPackage.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoContentPackage.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhotoContentPackage = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysPhotoContentPackage.add(TableInfo.ForeignKey("photo", "CASCADE", "NO ACTION", listOf("photoId"), listOf("id")))
        val _indicesPhotoContentPackage = HashSet<TableInfo.Index>(1)
        _indicesPhotoContentPackage.add(TableInfo.Index("index_photo_content_package_photoId", false, listOf("photoId"), listOf("ASC")))
        val _infoPhotoContentPackage = TableInfo("photo_content_package", _columnsPhotoContentPackage, _foreignKeysPhotoContentPackage, _indicesPhotoContentPackage)
        val _existingPhotoContentPackage = TableInfo.read(db, "photo_content_package")
        if (!_infoPhotoContentPackage.equals(_existingPhotoContentPackage)) {
          return RoomOpenHelper.ValidationResult(false, "photo_content_package(com.evtetec.persistence.PhotoContentPackage).\n" +
              " Expected:\n" + _infoPhotoContentPackage + "\n" +
              " Found:\n" + _existingPhotoContentPackage)
        }
        // Text-span rows require every column; start and length are stored as integers, and
        // nothing here checks their range.
        val _columnsPhotoFormattedTextSpan = HashMap<String, TableInfo.Column>(6)
        _columnsPhotoFormattedTextSpan.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoFormattedTextSpan.put("photoId", TableInfo.Column("photoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoFormattedTextSpan.put("start", TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoFormattedTextSpan.put("length", TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoFormattedTextSpan.put("style", TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoFormattedTextSpan.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhotoFormattedTextSpan = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysPhotoFormattedTextSpan.add(TableInfo.ForeignKey("photo", "CASCADE", "NO ACTION", listOf("photoId"), listOf("id")))
        val _indicesPhotoFormattedTextSpan = HashSet<TableInfo.Index>(1)
        _indicesPhotoFormattedTextSpan.add(TableInfo.Index("index_photo_formatted_text_span_photoId", false, listOf("photoId"), listOf("ASC")))
        val _infoPhotoFormattedTextSpan = TableInfo("photo_formatted_text_span", _columnsPhotoFormattedTextSpan, _foreignKeysPhotoFormattedTextSpan, _indicesPhotoFormattedTextSpan)
        val _existingPhotoFormattedTextSpan = TableInfo.read(db, "photo_formatted_text_span")
        if (!_infoPhotoFormattedTextSpan.equals(_existingPhotoFormattedTextSpan)) {
          return RoomOpenHelper.ValidationResult(false, "photo_formatted_text_span(com.evtetec.model.core.PhotoFormattedTextSpan).\n" +
              " Expected:\n" + _infoPhotoFormattedTextSpan + "\n" +
              " Found:\n" + _existingPhotoFormattedTextSpan)
        }
        // Reached only when all six tables matched their expected descriptions.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "68d9feb4b5852166431dc9573dc42676", "de1cfa5219dd285e836ae5dc36239d8c")
    // The name comes from the builder's configuration, so a null name gives an in-memory database.
    // The two false flags leave the no-backup-directory and data-loss-on-recovery options off.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name,
        _openCallback, false, false)
    // The factory also comes from the configuration, so the SQLite implementation actually used is
    // chosen by whoever built the database.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Room combines these to take a version 3, 4 or 5 file up to 6. The spec map is not used, since
   * none of the three needs a spec.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<Any>, Any>): List<Migration>
      = listOf(PhotoDatabase_AutoMigration_3_4_Impl(), PhotoDatabase_AutoMigration_4_5_Impl(),
      PhotoDatabase_AutoMigration_5_6_Impl())

  /**
   * Empty, so the builder does not have to supply any auto-migration spec instances.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> = HashSet<Class<Any>>()

  /**
   * Tells Room which type converters PhotoDao_Impl depends on so their presence can be checked;
   * the list itself comes from PhotoDao_Impl.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(PhotoDao::class.java, PhotoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The first call builds the DAO through the lazy field, and later calls return that same
   * instance.
   */
  override fun photoDao(): PhotoDao = _photoDao.value
}
