/*
 * Room DAO over content_licenses: inserts replace any row with the same content_id and
 * content_type pair, and deletes and lookups go by that pair. The allotment update charges elapsed
 * time against licenses. The two open methods run an allotment update first and then read, so
 * their result reflects the deduction.
 */
package com.evtetec.entitlement.dtci.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtetec.entitlement.dtci.persistence.ContentLicense.Key
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Deducts the time since the stored elapsedTime, clamps the result at 0, then stores the new
 * reading. For example, elapsedTime 1000, allotment 5000 and current 3000 give 5000 - 3000 + 1000
 * = 3000. When current is not greater than the stored value, all of current is deducted, so
 * current 500 gives 4500.
 */
private const val QUERY_UPDATE_ELAPSED_TIME_REMAINING_ALLOTMENT = """
        UPDATE $TABLE_NAME_CONTENT_LICENSE SET
            elapsedTimeRemainingAllotment = MAX(CASE WHEN :currentElapsedTime > elapsedTime THEN elapsedTimeRemainingAllotment - :currentElapsedTime + elapsedTime ELSE elapsedTimeRemainingAllotment - :currentElapsedTime END, 0),
            elapsedTime = :currentElapsedTime
        """

@Dao
public abstract class ContentLicenseDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract fun insert(license: ContentLicense): Completable

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract fun insert(licenses: List<ContentLicense>)

  @Query(
      """
        DELETE FROM $TABLE_NAME_CONTENT_LICENSE 
        WHERE content_id = :contentId 
        AND content_type = :contentType
        """
  )
  public abstract fun delete(contentId: String, contentType: String): Completable

  public fun delete(key: Key): Completable = with(key) {
    delete(contentId, contentType)
  }

  @Query("DELETE FROM $TABLE_NAME_CONTENT_LICENSE")
  public abstract fun deleteAll(): Completable

  @Query(
      """
        SELECT * FROM $TABLE_NAME_CONTENT_LICENSE 
        WHERE content_id = :contentId 
        AND content_type = :contentType
        """
  )
  public abstract fun license(contentId: String, contentType: String): ContentLicense?

  public fun license(key: Key): ContentLicense? = with(key) {
    license(contentId, contentType)
  }

  /**
   * Returns null when no row has this key, since the update then touches nothing.
   */
  public open fun licenseWithUpdatedElapsedTime(key: Key, currentElapsedTime: Long): ContentLicense? {
    updateElapsedTimeRemainingAllotment(key.contentId, key.contentType, currentElapsedTime)
    return license(key)
  }

  @Query("SELECT content_id, content_type FROM $TABLE_NAME_CONTENT_LICENSE")
  public abstract fun allKeys(): Single<List<Key>>

  /**
   * Has no WHERE clause, so every row is charged.
   */
  @Query(QUERY_UPDATE_ELAPSED_TIME_REMAINING_ALLOTMENT)
  abstract fun updateElapsedTimeRemainingAllotment(currentElapsedTime: Long)

  @Query("$QUERY_UPDATE_ELAPSED_TIME_REMAINING_ALLOTMENT WHERE content_id = :contentId AND content_type = :contentType")
  abstract fun updateElapsedTimeRemainingAllotment(contentId: String, contentType: String, currentElapsedTime: Long)

  /**
   * A non-negative allotment expires once (elapsedTime - endsAt) / 1000 reaches it. A negative
   * allotment switches to the second test: for example, expirationMillis 10000 and endsAt 4000
   * give 6 by integer division, which counts as expired when millisToExpiration is below 6.
   */
  @Query(
      """
        SELECT * FROM $TABLE_NAME_CONTENT_LICENSE 
        WHERE (elapsedTimeRemainingAllotment >= 0 AND ((elapsedTime - endsAt) / 1000) >= elapsedTimeRemainingAllotment)
        OR (elapsedTimeRemainingAllotment < 0 AND (( :expirationMillis - endsAt ) / 1000) > :millisToExpiration)
        """
  )
  public abstract fun allExpiredAt(expirationMillis: Long, millisToExpiration: Long): List<Key>

  public open fun allExpiredAfterElapsedTimeUpdate(expirationMillis: Long, millisToExpiration: Long, currentElapsedTime: Long): List<Key> {
    updateElapsedTimeRemainingAllotment(currentElapsedTime)
    return allExpiredAt(expirationMillis, millisToExpiration)
  }

  @Query("SELECT * FROM $TABLE_NAME_CONTENT_LICENSE")
  public abstract fun all(): List<ContentLicense>
}
