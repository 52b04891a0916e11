package com.evtetec.persistence;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.compose.runtime.saveable.k;
import androidx.compose.ui.text.input.l;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.w;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.model.core.Access;
import com.evtetec.model.core.AspectRatio;
import com.evtetec.model.core.ContentPackage;
import com.evtetec.model.core.Contribution;
import com.evtetec.model.core.Contributor;
import com.evtetec.model.core.Crop;
import com.evtetec.model.core.Dimensions;
import com.evtetec.model.core.FormattedTextSpan;
import com.evtetec.model.core.Image;
import com.evtetec.model.core.Metadata;
import com.evtetec.model.core.Photo;
import com.evtetec.model.core.PhotoFormattedTextSpan;
import com.evtetec.model.core.Taxonomy;
import com.evtetec.model.core.TextFormat;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements the abstract queries of PhotoDao against the one RoomDatabase given to the
 * constructor. Every adapter, statement and query below is created against that database and
 * reuses it.
 */
public final class PhotoDao_Impl extends PhotoDao {
  /**
   * Database that all adapters and queries use. Transactions are begun and ended on it directly by
   * each public method, never shared across calls.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Photo row and replaces any row it conflicts with; used by insertSync and by
   * insertCollection.
   */
  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto;

  /**
   * Child-table insert adapters. Each child row carries its parent's id as a plain photoId string,
   * which is the key the fetch methods later query with IN.
   */
  private final EntityInsertionAdapter<PhotoContributor> __insertionAdapterOfPhotoContributor;

  private final EntityInsertionAdapter<PhotoCrop> __insertionAdapterOfPhotoCrop;

  private final EntityInsertionAdapter<PhotoTaxonomy> __insertionAdapterOfPhotoTaxonomy;

  private final EntityInsertionAdapter<PhotoContentPackage> __insertionAdapterOfPhotoContentPackage;

  private final EntityInsertionAdapter<PhotoFormattedTextSpan> __insertionAdapterOfPhotoFormattedTextSpan;

  /**
   * Deletes by binding only the Photo's id, so any other field of the Photo passed in has no
   * effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Photo> __deletionAdapterOfPhoto;

  /**
   * Rewrites every column of an existing photo row, matched by id. It affects no row when the id
   * is not present.
   */
  private final EntityDeletionOrUpdateAdapter<Photo> __updateAdapterOfPhoto;

  /**
   * Shared statement for deleting by a bare id string, for callers that hold no Photo object;
   * acquired and released around each use in delete(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * One converter instance used in both directions: aspectRatioToValue, stringListToString,
   * accessToValue and contributionToValue when binding, and their valueTo counterparts when
   * reading. How each treats null is decided in CoreConverters, not here.
   */
  private final CoreConverters __coreConverters = new CoreConverters();

  /**
   * Builds every adapter eagerly. Each adapter's createQuery text and its bind method must agree
   * position by position, because bind fills the ? slots by 1-based index; adding or moving a
   * column means changing both together.
   */
  public PhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns, with the Image fields stored under an image_ prefix and the Metadata
        // fields unprefixed. OR REPLACE means an insert that hits a uniqueness conflict, such as
        // an id already stored, deletes the old row and writes this one.
        return "INSERT OR REPLACE INTO `photo` (`id`,`title`,`caption`,`image_url`,`image_placeholder`,`image_imageTokenRequired`,`image_credit`,`image_ratio`,`canonicalUrl`,`excerpt`,`accessibilityCaption`,`flags`,`created`,`published`,`modified`,`access`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        // id, flags and access are bound with no null branch, unlike the optional strings, which
        // fall back to bindNull.
        stmt.bindString(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCaption());
        }
        // Image and Metadata are dereferenced without a check, so a Photo lacking either throws
        // NullPointerException here. The enclosing transaction is then rolled back, because
        // setTransactionSuccessful is never reached.
        final Image _tmpImage = value.getImage();
        if (_tmpImage.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpImage.getUrl());
        }
        if (_tmpImage.getPlaceholder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpImage.getPlaceholder());
        }
        // The boolean is stored as an integer: true is bound as 1 and false as 0. On read, any
        // nonzero value comes back as true.
        stmt.bindLong(6, _tmpImage.getImageTokenRequired() ? 1L : 0L);
        if (_tmpImage.getCredit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpImage.getCredit());
        }
        final String _tmp;
        // The ratio is turned into a string by the converter; a null result is stored as SQL NULL
        // in image_ratio.
        _tmp = __coreConverters.aspectRatioToValue(_tmpImage.getRatio());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final Metadata _tmpMetadata = value.getMetadata();
        if (_tmpMetadata.getCanonicalUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpMetadata.getCanonicalUrl());
        }
        if (_tmpMetadata.getExcerpt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpMetadata.getExcerpt());
        }
        if (_tmpMetadata.getAccessibilityCaption() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpMetadata.getAccessibilityCaption());
        }
        // The whole flags list is packed into one string column by stringListToString and unpacked
        // on read by valueToStringList.
        stmt.bindString(12, __coreConverters.stringListToString(_tmpMetadata.getFlags()));
        if (_tmpMetadata.getCreated() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpMetadata.getCreated());
        }
        if (_tmpMetadata.getPublished() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpMetadata.getPublished());
        }
        if (_tmpMetadata.getModified() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpMetadata.getModified());
        }
        // Access is stored as the converter's string form and read back with valueToAccess.
        stmt.bindString(16, __coreConverters.accessToValue(_tmpMetadata.getAccess()));
      }
    };
    this.__insertionAdapterOfPhotoContributor = new EntityInsertionAdapter<PhotoContributor>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0 and any other id unchanged: a bound 0
        // becomes NULL, while a bound 7 stays 7 and replaces the row with id 7 on conflict.
        return "INSERT OR REPLACE INTO `photo_contributor` (`id`,`photoId`,`contribution`,`name`,`affiliation`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoContributor value) {
        // Bound as a long, so an unsaved contributor whose id is 0 reaches the id column as NULL
        // through nullif.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPhotoId());
        final Contributor _tmpContributor = value.getContributor();
        // Contribution and name are bound with no null branch; only affiliation may be stored as
        // NULL.
        stmt.bindString(3, __coreConverters.contributionToValue(_tmpContributor.getContribution()));
        stmt.bindString(4, _tmpContributor.getName());
        if (_tmpContributor.getAffiliation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpContributor.getAffiliation());
        }
      }
    };
    this.__insertionAdapterOfPhotoCrop = new EntityInsertionAdapter<PhotoCrop>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `photo_crop` (`id`,`photoId`,`aspectRatio`,`url`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoCrop value) {
        // Crop rows take their key from getCropId rather than a getId accessor; the nullif rule on
        // 0 applies the same way.
        stmt.bindLong(1, value.getCropId());
        stmt.bindString(2, value.getPhotoId());
        final Crop _tmpCrop = value.getCrop();
        final String _tmp;
        // A null converter result is stored as NULL here, while fetchCrops requires the converted
        // value to be non-null when it reads the row back.
        _tmp = __coreConverters.aspectRatioToValue(_tmpCrop.getAspectRatio());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindString(4, _tmpCrop.getUrl());
        // Width and height are nullable boxed integers. Each one becomes NULL when absent and is
        // otherwise unboxed into bindLong.
        final Dimensions _tmpSize = _tmpCrop.getSize();
        if (_tmpSize.getWidth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpSize.getWidth());
        }
        if (_tmpSize.getHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpSize.getHeight());
        }
      }
    };
    this.__insertionAdapterOfPhotoTaxonomy = new EntityInsertionAdapter<PhotoTaxonomy>(__db) {
      @Override
      public String createQuery() {
        // All three taxonomy strings are optional and may be stored as NULL; only id and photoId
        // are always set.
        return "INSERT OR REPLACE INTO `photo_taxonomy` (`id`,`photoId`,`identifier`,`type`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoTaxonomy value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPhotoId());
        final Taxonomy _tmpTaxonomy = value.getTaxonomy();
        if (_tmpTaxonomy.getIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpTaxonomy.getIdentifier());
        }
        if (_tmpTaxonomy.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpTaxonomy.getType());
        }
        if (_tmpTaxonomy.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpTaxonomy.getTitle());
        }
      }
    };
    this.__insertionAdapterOfPhotoContentPackage = new EntityInsertionAdapter<PhotoContentPackage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `photo_content_package` (`id`,`photoId`,`identifier`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoContentPackage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPhotoId());
        final ContentPackage _tmpContentPackage = value.getContentPackage();
        // The identifier is required and bound directly, while the package name may be NULL.
        stmt.bindString(3, _tmpContentPackage.getIdentifier());
        if (_tmpContentPackage.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpContentPackage.getName());
        }
      }
    };
    this.__insertionAdapterOfPhotoFormattedTextSpan = new EntityInsertionAdapter<PhotoFormattedTextSpan>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `photo_formatted_text_span` (`id`,`photoId`,`start`,`length`,`style`,`url`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoFormattedTextSpan value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPhotoId());
        final FormattedTextSpan _tmpSpan = value.getSpan();
        // Start and length are bound as longs and read back with getInt, so values outside the int
        // range would not survive the round trip.
        stmt.bindLong(3, _tmpSpan.getStart());
        stmt.bindLong(4, _tmpSpan.getLength());
        // The style goes through the private switch, which stores the constant's name, for example
        // BOLD as "BOLD".
        stmt.bindString(5, __TextFormat_enumToString(_tmpSpan.getStyle()));
        stmt.bindString(6, _tmpSpan.getUrl());
      }
    };
    this.__deletionAdapterOfPhoto = new EntityDeletionOrUpdateAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // Keyed only on id, matching the single parameter bound below.
        return "DELETE FROM `photo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfPhoto = new EntityDeletionOrUpdateAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // SET writes the id column with the same value that WHERE matches on, so the key never
        // changes through this statement. OR ABORT stops this statement if a constraint is
        // violated.
        return "UPDATE OR ABORT `photo` SET `id` = ?,`title` = ?,`caption` = ?,`image_url` = ?,`image_placeholder` = ?,`image_imageTokenRequired` = ?,`image_credit` = ?,`image_ratio` = ?,`canonicalUrl` = ?,`excerpt` = ?,`accessibilityCaption` = ?,`flags` = ?,`created` = ?,`published` = ?,`modified` = ?,`access` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        // Parameters 1 to 16 follow the insert adapter's binding order exactly, with the same null
        // handling for each column.
        stmt.bindString(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCaption());
        }
        final Image _tmpImage = value.getImage();
        if (_tmpImage.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpImage.getUrl());
        }
        if (_tmpImage.getPlaceholder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpImage.getPlaceholder());
        }
        stmt.bindLong(6, _tmpImage.getImageTokenRequired() ? 1L : 0L);
        if (_tmpImage.getCredit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpImage.getCredit());
        }
        final String _tmp;
        _tmp = __coreConverters.aspectRatioToValue(_tmpImage.getRatio());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final Metadata _tmpMetadata = value.getMetadata();
        if (_tmpMetadata.getCanonicalUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpMetadata.getCanonicalUrl());
        }
        if (_tmpMetadata.getExcerpt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpMetadata.getExcerpt());
        }
        if (_tmpMetadata.getAccessibilityCaption() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpMetadata.getAccessibilityCaption());
        }
        stmt.bindString(12, __coreConverters.stringListToString(_tmpMetadata.getFlags()));
        if (_tmpMetadata.getCreated() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpMetadata.getCreated());
        }
        if (_tmpMetadata.getPublished() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpMetadata.getPublished());
        }
        if (_tmpMetadata.getModified() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpMetadata.getModified());
        }
        stmt.bindString(16, __coreConverters.accessToValue(_tmpMetadata.getAccess()));
        // The 17th parameter is the WHERE key. handle reports 1 when a row with this id exists and
        // 0 when none does.
        stmt.bindString(17, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but it takes the id directly instead of reading it
        // from a Photo.
        final String _query = "DELETE FROM photo WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Runs on the caller's thread in its own transaction. The long returned is the rowid SQLite
   * reports for the insert, not the Photo's string id. If binding or the insert throws,
   * endTransaction runs without setTransactionSuccessful and the write is rolled back.
   */
  @Override
  public long insertSync(final Photo item) {
    // Room check that this blocking call is not being made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPhoto.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in under one transaction, so a failure on any element rolls back every
   * element before it. The ids come back in input order, one per element, and an empty list yields
   * an empty result.
   */
  @Override
  public List<Long> insertPhotoContributors$libModelsCore_release(
      final List<PhotoContributor> contributors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPhotoContributor.insertAndReturnIdsList(contributors);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern as the contributor insert: one transaction for all spans, and one returned rowid
   * per span in input order.
   */
  @Override
  public List<Long> insertPhotoFormattedTextSpans(
      final List<PhotoFormattedTextSpan> spans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPhotoFormattedTextSpan.insertAndReturnIdsList(spans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all crops atomically. Each crop with a cropId of 0 gets its id column set to NULL by
   * nullif rather than to 0.
   */
  @Override
  public List<Long> insertPhotoCrops$libModelsCore_release(final List<PhotoCrop> crops) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPhotoCrop.insertAndReturnIdsList(crops);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all taxonomies in one transaction and returns their rowids in the order given.
   */
  @Override
  public List<Long> insertPhotoTaxonomies$libModelsCore_release(
      final List<PhotoTaxonomy> taxonomies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPhotoTaxonomy.insertAndReturnIdsList(taxonomies);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all content packages in one transaction and returns their rowids in the order given.
   */
  @Override
  public List<Long> insertPhotoContentPackages$libModelsCore_release(
      final List<PhotoContentPackage> contentPackages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPhotoContentPackage.insertAndReturnIdsList(contentPackages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The delete runs each time the Completable is subscribed, on whatever thread the subscription
   * uses. It completes normally even when no row matched, because the count from handle is not
   * returned.
   */
  @Override
  public Completable delete(final Photo entity) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPhoto.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking variant of delete(Photo); the caller's thread does the work and nothing reports how
   * many rows went.
   */
  @Override
  public void deleteSync(final Photo photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhoto.handle(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the number of rows changed, for example 1 when a photo with this id is stored and 0 when
   * none is.
   */
  @Override
  public Single<Integer> update(final Photo entity) {
    return new SingleFromCallable<>(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the affected row count, which is added to a total starting at 0.
          _total +=__updateAdapterOfPhoto.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits one rowid per element, in the collection's iteration order, with all inserts committed
   * together or not at all.
   */
  @Override
  public Single<List<Long>> insertCollection(final Collection<? extends Photo> entity) {
    return new SingleFromCallable<>(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPhoto.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * All listed photos are deleted in one transaction; if any delete throws, none of them are
   * removed.
   */
  @Override
  public Completable delete(final List<? extends Photo> entities) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPhoto.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * handleMultiple adds up the rows changed across the list, so updating three photos of which two
   * are stored emits 2.
   */
  @Override
  public Single<Integer> update(final List<? extends Photo> entities) {
    return new SingleFromCallable<>(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // The summed count from every element is added in one step rather than per element.
          _total +=__updateAdapterOfPhoto.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Borrows the shared statement, binds the id, and hands it back in the outer finally, so the
   * statement is released whether or not the transaction body throws.
   */
  @Override
  public Completable delete(final String photoId) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindString(1, photoId);
        try {
          __db.beginTransaction();
          try {
            _stmt.I();
            // Reached only when the preceding statement call returns normally; otherwise
            // endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  /**
   * Builds and binds the query once, when findPhoto is called, and then runs it on each
   * subscription without a transaction. A missing row makes call return null, which
   * MaybeFromCallable turns into an empty completion rather than an error.
   */
  @Override
  public Maybe<Photo> findPhoto(final String id) {
    final String _sql = "SELECT * FROM photo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return new MaybeFromCallable<>(new Callable<Photo>() {
      @Override
      public void finalize() {
        _statement.f();
      }

      @Override
      public Photo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indexes are looked up by name because SELECT * does not fix the column order; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "image_placeholder");
          final int _cursorIndexOfImageTokenRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "image_imageTokenRequired");
          final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "image_credit");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ratio");
          final int _cursorIndexOfCanonicalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalUrl");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfAccessibilityCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityCaption");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
          final Photo _result;
          // Only the first row is turned into a Photo; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            // The id column is read with no isNull check, in line with the insert binding it with
            // no null branch.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPlaceholder;
            if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
              _tmpPlaceholder = null;
            } else {
              _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
            }
            final boolean _tmpImageTokenRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfImageTokenRequired);
            // Nonzero means true, so a stored 1 gives true and a stored 0 gives false.
            _tmpImageTokenRequired = _tmp != 0;
            final String _tmpCredit;
            if (_cursor.isNull(_cursorIndexOfCredit)) {
              _tmpCredit = null;
            } else {
              _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
            }
            final AspectRatio _tmpRatio;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRatio)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRatio);
            }
            // A NULL image_ratio is passed to the converter as null; what comes back is whatever
            // valueToAspectRatio makes of it.
            _tmpRatio = __coreConverters.valueToAspectRatio(_tmp_1);
            final Image _tmpImage;
            // The constructor arguments follow the same field order that the insert adapter binds
            // for Image.
            _tmpImage = new Image(_tmpUrl,_tmpPlaceholder,_tmpImageTokenRequired,_tmpCredit,_tmpRatio);
            final Metadata _tmpMetadata;
            final String _tmpCanonicalUrl;
            if (_cursor.isNull(_cursorIndexOfCanonicalUrl)) {
              _tmpCanonicalUrl = null;
            } else {
              _tmpCanonicalUrl = _cursor.getString(_cursorIndexOfCanonicalUrl);
            }
            final String _tmpExcerpt;
            if (_cursor.isNull(_cursorIndexOfExcerpt)) {
              _tmpExcerpt = null;
            } else {
              _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            }
            final String _tmpAccessibilityCaption;
            if (_cursor.isNull(_cursorIndexOfAccessibilityCaption)) {
              _tmpAccessibilityCaption = null;
            } else {
              _tmpAccessibilityCaption = _cursor.getString(_cursorIndexOfAccessibilityCaption);
            }
            final List<String> _tmpFlags;
            final String _tmp_2;
            // flags and access are read without an isNull check, so these two columns are assumed
            // to hold a value.
            _tmp_2 = _cursor.getString(_cursorIndexOfFlags);
            _tmpFlags = __coreConverters.valueToStringList(_tmp_2);
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final String _tmpPublished;
            if (_cursor.isNull(_cursorIndexOfPublished)) {
              _tmpPublished = null;
            } else {
              _tmpPublished = _cursor.getString(_cursorIndexOfPublished);
            }
            final String _tmpModified;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmpModified = null;
            } else {
              _tmpModified = _cursor.getString(_cursorIndexOfModified);
            }
            final Access _tmpAccess;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAccess);
            _tmpAccess = __coreConverters.valueToAccess(_tmp_3);
            _tmpMetadata = new Metadata(_tmpCanonicalUrl,_tmpExcerpt,_tmpAccessibilityCaption,_tmpFlags,_tmpCreated,_tmpPublished,_tmpModified,_tmpAccess);
            // The Photo is rebuilt from the id, title, caption and the two nested values,
            // mirroring how the insert adapter took it apart.
            _result = new Photo(_tmpId,_tmpTitle,_tmpCaption,_tmpImage,_tmpMetadata);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Synchronous lookup of every span whose photoId matches. There is no ORDER BY, so the list
   * comes back in whatever order SQLite returns the rows, and a photo with no spans gives an empty
   * list rather than null.
   */
  @Override
  public List<PhotoFormattedTextSpan> findPhotoTextSpans(final String photoId) {
    final String _sql = "SELECT * FROM photo_formatted_text_span WHERE photoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, photoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Sized from the row count up front, so the list does not need to grow while rows are added.
      final List<PhotoFormattedTextSpan> _result = new ArrayList<PhotoFormattedTextSpan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoFormattedTextSpan _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPhotoId;
        _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
        final FormattedTextSpan _tmpSpan;
        final int _tmpStart;
        _tmpStart = _cursor.getInt(_cursorIndexOfStart);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        final TextFormat _tmpStyle;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStyle);
        // The stored style name is turned back into a constant; a name not listed in the switch
        // throws IllegalArgumentException and aborts the whole read.
        _tmpStyle = __TextFormat_stringToEnum(_tmp);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _tmpSpan = new FormattedTextSpan(_tmpStart,_tmpLength,_tmpStyle,_tmpUrl);
        _item = new PhotoFormattedTextSpan(_tmpId,_tmpPhotoId,_tmpSpan);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cleanup sits in finally, so it runs even when mapping a row throws.
      _statement.f();
    }
  }

  /**
   * Reads the photo row and all five kinds of child rows in one transaction, so every query sees
   * the same state of the tables. No row gives a null result, which the Maybe emits as an empty
   * completion.
   */
  @Override
  public Maybe<PhotoWithRelationData> findPhotoWithRelationData$libModelsCore_release(
      final String id) {
    final String _sql = "SELECT * FROM photo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return new MaybeFromCallable<>(new Callable<PhotoWithRelationData>() {
      @Override
      public void finalize() {
        _statement.f();
      }

      @Override
      public PhotoWithRelationData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "image_placeholder");
            final int _cursorIndexOfImageTokenRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "image_imageTokenRequired");
            final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "image_credit");
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ratio");
            final int _cursorIndexOfCanonicalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalUrl");
            final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
            final int _cursorIndexOfAccessibilityCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityCaption");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
            // One map per relation, keyed by photo id. An empty list is put under each id before
            // any child query runs.
            final ArrayMap<String, ArrayList<PhotoContributor>> _collectionContributors = new ArrayMap<String, ArrayList<PhotoContributor>>();
            final ArrayMap<String, ArrayList<PhotoCrop>> _collectionCrops = new ArrayMap<String, ArrayList<PhotoCrop>>();
            final ArrayMap<String, ArrayList<PhotoTaxonomy>> _collectionTaxonomies = new ArrayMap<String, ArrayList<PhotoTaxonomy>>();
            final ArrayMap<String, ArrayList<PhotoContentPackage>> _collectionContentPackages = new ArrayMap<String, ArrayList<PhotoContentPackage>>();
            final ArrayMap<String, ArrayList<PhotoFormattedTextSpan>> _collectionTextSpans = new ArrayMap<String, ArrayList<PhotoFormattedTextSpan>>();
            // First pass: registers every photo id in all five maps, so a photo with no children
            // still ends up with an empty list, not a missing entry.
            while (_cursor.moveToNext()) {
              final String _tmpContributorsKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionContributors.containsKey(_tmpContributorsKey)) {
                _collectionContributors.put(_tmpContributorsKey, new ArrayList<PhotoContributor>());
              }
              final String _tmpCropsKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionCrops.containsKey(_tmpCropsKey)) {
                _collectionCrops.put(_tmpCropsKey, new ArrayList<PhotoCrop>());
              }
              final String _tmpTaxonomiesKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionTaxonomies.containsKey(_tmpTaxonomiesKey)) {
                _collectionTaxonomies.put(_tmpTaxonomiesKey, new ArrayList<PhotoTaxonomy>());
              }
              final String _tmpContentPackagesKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionContentPackages.containsKey(_tmpContentPackagesKey)) {
                _collectionContentPackages.put(_tmpContentPackagesKey, new ArrayList<PhotoContentPackage>());
              }
              final String _tmpTextSpansKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionTextSpans.containsKey(_tmpTextSpansKey)) {
                _collectionTextSpans.put(_tmpTextSpansKey, new ArrayList<PhotoFormattedTextSpan>());
              }
            }
            // Rewinds the cursor so the photo rows can be read again after the child queries run.
            _cursor.moveToPosition(-1);
            // Each fetch fills the lists already in its map in place; none of them replaces the
            // lists or adds keys.
            PhotoDao_Impl.this.fetchContributors(_collectionContributors);
            PhotoDao_Impl.this.fetchCrops(_collectionCrops);
            PhotoDao_Impl.this.fetchTaxonomies(_collectionTaxonomies);
            PhotoDao_Impl.this.fetchContentPackages(_collectionContentPackages);
            PhotoDao_Impl.this.fetchTextSpans(_collectionTextSpans);
            final PhotoWithRelationData _result;
            // Only the first photo row is assembled, even though the first pass registered the ids
            // of every row.
            if(_cursor.moveToFirst()) {
              final Photo _tmpPhoto;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpCaption;
              if (_cursor.isNull(_cursorIndexOfCaption)) {
                _tmpCaption = null;
              } else {
                _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
              }
              final Image _tmpImage;
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpPlaceholder;
              if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
                _tmpPlaceholder = null;
              } else {
                _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
              }
              final boolean _tmpImageTokenRequired;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfImageTokenRequired);
              _tmpImageTokenRequired = _tmp != 0;
              final String _tmpCredit;
              if (_cursor.isNull(_cursorIndexOfCredit)) {
                _tmpCredit = null;
              } else {
                _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
              }
              final AspectRatio _tmpRatio;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRatio)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfRatio);
              }
              _tmpRatio = __coreConverters.valueToAspectRatio(_tmp_1);
              _tmpImage = new Image(_tmpUrl,_tmpPlaceholder,_tmpImageTokenRequired,_tmpCredit,_tmpRatio);
              final Metadata _tmpMetadata;
              final String _tmpCanonicalUrl;
              if (_cursor.isNull(_cursorIndexOfCanonicalUrl)) {
                _tmpCanonicalUrl = null;
              } else {
                _tmpCanonicalUrl = _cursor.getString(_cursorIndexOfCanonicalUrl);
              }
              final String _tmpExcerpt;
              if (_cursor.isNull(_cursorIndexOfExcerpt)) {
                _tmpExcerpt = null;
              } else {
                _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
              }
              final String _tmpAccessibilityCaption;
              if (_cursor.isNull(_cursorIndexOfAccessibilityCaption)) {
                _tmpAccessibilityCaption = null;
              } else {
                _tmpAccessibilityCaption = _cursor.getString(_cursorIndexOfAccessibilityCaption);
              }
              final List<String> _tmpFlags;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfFlags);
              _tmpFlags = __coreConverters.valueToStringList(_tmp_2);
              final String _tmpCreated;
              if (_cursor.isNull(_cursorIndexOfCreated)) {
                _tmpCreated = null;
              } else {
                _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
              }
              final String _tmpPublished;
              if (_cursor.isNull(_cursorIndexOfPublished)) {
                _tmpPublished = null;
              } else {
                _tmpPublished = _cursor.getString(_cursorIndexOfPublished);
              }
              final String _tmpModified;
              if (_cursor.isNull(_cursorIndexOfModified)) {
                _tmpModified = null;
              } else {
                _tmpModified = _cursor.getString(_cursorIndexOfModified);
              }
              final Access _tmpAccess;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfAccess);
              _tmpAccess = __coreConverters.valueToAccess(_tmp_3);
              _tmpMetadata = new Metadata(_tmpCanonicalUrl,_tmpExcerpt,_tmpAccessibilityCaption,_tmpFlags,_tmpCreated,_tmpPublished,_tmpModified,_tmpAccess);
              _tmpPhoto = new Photo(_tmpId,_tmpTitle,_tmpCaption,_tmpImage,_tmpMetadata);
              // Each lookup finds the list created for this id in the first pass, so it is
              // non-null. For example, a photo with two contributors and no crops gets a
              // two-element contributor list and an empty crop list.
              final ArrayList<PhotoContributor> _tmpContributorsCollection;
              _tmpContributorsCollection = _collectionContributors.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<PhotoCrop> _tmpCropsCollection;
              _tmpCropsCollection = _collectionCrops.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<PhotoTaxonomy> _tmpTaxonomiesCollection;
              _tmpTaxonomiesCollection = _collectionTaxonomies.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<PhotoContentPackage> _tmpContentPackagesCollection;
              _tmpContentPackagesCollection = _collectionContentPackages.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<PhotoFormattedTextSpan> _tmpTextSpansCollection;
              _tmpTextSpansCollection = _collectionTextSpans.get(_cursor.getString(_cursorIndexOfId));
              _result = new PhotoWithRelationData(_tmpPhoto,_tmpContributorsCollection,_tmpCropsCollection,_tmpTaxonomiesCollection,_tmpContentPackagesCollection,_tmpTextSpansCollection);
            } else {
              _result = null;
            }
            // Marked successful even though nothing was written, so endTransaction commits rather
            // than rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits how many photo rows carry this id, for example 0 when none does and 1 when one does.
   */
  @Override
  public Single<Long> count(final String id) {
    final String _sql = "SELECT COUNT(1) FROM photo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return Single.f(new w(new Callable<Long>() {
      @Override
      public void finalize() {
        _statement.f();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // A NULL count becomes null here, and that null is what leads to the exception below.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A cursor with no row, or a NULL value, is reported as EmptyResultSetException instead
          // of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }));
  }

  /**
   * Fills each list in _map with the contributor rows whose photoId equals that list's key, and
   * returns nothing. Keys with no matching rows keep the empty list they came in with.
   */
  private void fetchContributors(final ArrayMap<String, ArrayList<PhotoContributor>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // Split the lookup into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Copies entries in index order into a reusable inner map and recurses each time it reaches
      // the limit, then once more for any remainder. With a limit of L and 2L+3 keys, the three
      // calls get L, L and 3 keys. The lists are shared references, so filling them through the
      // inner map also fills them in _map.
      final ArrayMap<String, ArrayList<PhotoContributor>> _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoContributor>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchContributors(_tmpInnerMap);
          _tmpIndex = 0;
          // Clearing only drops the inner map's own entries; the lists it passed on stay reachable
          // from _map with their rows.
          _tmpInnerMap.clear();
        }
      }
      if (_tmpIndex > 0) {
        fetchContributors(_tmpInnerMap);
      }
      return;
    }
    // The column order in this SELECT is what the fixed indexes further down depend on.
    StringBuilder _stringBuilder = l.a("SELECT `id`,`photoId`,`contribution`,`name`,`affiliation` FROM `photo_contributor` WHERE `photoId` IN (");
    final int _inputSize = _keySet.size();
    k.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key. For example, three photo ids are bound at positions 1, 2 and 3
    // in the key set's iteration order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.d(_argCount, _sql);
    int _argIndex = 1;
    for (String _item : _keySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "photoId");
      // If photoId is not in the result, the lists are left as they are and nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are fixed rather than looked up, because the SELECT names its columns in exactly
      // this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPhotoId = 1;
      final int _cursorIndexOfContribution = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfAffiliation = 4;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose photoId has no list in the map is skipped; a photo with several contributors
        // gets each one appended in cursor order.
        final ArrayList<PhotoContributor> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PhotoContributor _item_1;
          final int _tmpId;
          // The id is read as an int even though it was bound as a long on insert.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpPhotoId;
          _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
          final Contributor _tmpContributor;
          final Contribution _tmpContribution;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfContribution);
          // The stored contribution string is turned back into a Contribution by the converter,
          // without an isNull check on the column.
          _tmpContribution = __coreConverters.valueToContribution(_tmp);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpAffiliation;
          if (_cursor.isNull(_cursorIndexOfAffiliation)) {
            _tmpAffiliation = null;
          } else {
            _tmpAffiliation = _cursor.getString(_cursorIndexOfAffiliation);
          }
          _tmpContributor = new Contributor(_tmpContribution,_tmpName,_tmpAffiliation);
          _item_1 = new PhotoContributor(_tmpId,_tmpPhotoId,_tmpContributor);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching, IN query and in-place fill as fetchContributors, applied to photo_crop rows.
   */
  private void fetchCrops(final ArrayMap<String, ArrayList<PhotoCrop>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // Split the lookup into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches of at most the bind limit, each handled by a recursive call on the shared inner
      // map, exactly as in the contributor fetch.
      final ArrayMap<String, ArrayList<PhotoCrop>> _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoCrop>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchCrops(_tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap.clear();
        }
      }
      if (_tmpIndex > 0) {
        fetchCrops(_tmpInnerMap);
      }
      return;
    }
    // The column order here must match the fixed indexes 0 to 5 below.
    StringBuilder _stringBuilder = l.a("SELECT `id`,`photoId`,`aspectRatio`,`url`,`width`,`height` FROM `photo_crop` WHERE `photoId` IN (");
    final int _inputSize = _keySet.size();
    k.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.d(_argCount, _sql);
    int _argIndex = 1;
    for (String _item : _keySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "photoId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPhotoId = 1;
      final int _cursorIndexOfAspectRatio = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfWidth = 4;
      final int _cursorIndexOfHeight = 5;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<PhotoCrop> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PhotoCrop _item_1;
          final int _tmpCropId;
          // The key is read into the crop's own id field, matching getCropId used on insert.
          _tmpCropId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpPhotoId;
          _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
          final Crop _tmpCrop;
          final AspectRatio _tmpAspectRatio;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAspectRatio)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAspectRatio);
          }
          _tmpAspectRatio = __coreConverters.valueToAspectRatio(_tmp);
          // A crop whose ratio converts to null is not tolerated: the whole read fails with
          // IllegalStateException instead of skipping the row.
          if (_tmpAspectRatio == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.evtetec.model.core.AspectRatio', but it was NULL.");
          }
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final Dimensions _tmpSize;
          final Integer _tmpWidth;
          // Width and height may each be NULL, independently of each other, and are kept as null
          // Integers in Dimensions.
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          }
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          }
          _tmpSize = new Dimensions(_tmpWidth,_tmpHeight);
          _tmpCrop = new Crop(_tmpAspectRatio,_tmpUrl,_tmpSize);
          _item_1 = new PhotoCrop(_tmpCropId,_tmpPhotoId,_tmpCrop);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and in-place fill as the other fetch methods, for photo_taxonomy rows.
   */
  private void fetchTaxonomies(final ArrayMap<String, ArrayList<PhotoTaxonomy>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // Split the lookup into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<PhotoTaxonomy>> _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoTaxonomy>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchTaxonomies(_tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap.clear();
        }
      }
      if (_tmpIndex > 0) {
        fetchTaxonomies(_tmpInnerMap);
      }
      return;
    }
    // The five selected columns map to fixed indexes 0 to 4 below.
    StringBuilder _stringBuilder = l.a("SELECT `id`,`photoId`,`identifier`,`type`,`title` FROM `photo_taxonomy` WHERE `photoId` IN (");
    final int _inputSize = _keySet.size();
    k.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.d(_argCount, _sql);
    int _argIndex = 1;
    for (String _item : _keySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "photoId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPhotoId = 1;
      final int _cursorIndexOfIdentifier = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfTitle = 4;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<PhotoTaxonomy> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PhotoTaxonomy _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpPhotoId;
          _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
          final Taxonomy _tmpTaxonomy;
          final String _tmpIdentifier;
          // Every taxonomy field is nullable, so a row with all three NULL still becomes a
          // Taxonomy with null fields.
          if (_cursor.isNull(_cursorIndexOfIdentifier)) {
            _tmpIdentifier = null;
          } else {
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpTaxonomy = new Taxonomy(_tmpIdentifier,_tmpType,_tmpTitle);
          _item_1 = new PhotoTaxonomy(_tmpId,_tmpPhotoId,_tmpTaxonomy);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and in-place fill as the other fetch methods, for photo_content_package rows.
   */
  private void fetchContentPackages(
      final ArrayMap<String, ArrayList<PhotoContentPackage>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // Split the lookup into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<PhotoContentPackage>> _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoContentPackage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchContentPackages(_tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap.clear();
        }
      }
      if (_tmpIndex > 0) {
        fetchContentPackages(_tmpInnerMap);
      }
      return;
    }
    // The four selected columns map to fixed indexes 0 to 3 below.
    StringBuilder _stringBuilder = l.a("SELECT `id`,`photoId`,`identifier`,`name` FROM `photo_content_package` WHERE `photoId` IN (");
    final int _inputSize = _keySet.size();
    k.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.d(_argCount, _sql);
    int _argIndex = 1;
    for (String _item : _keySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "photoId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPhotoId = 1;
      final int _cursorIndexOfIdentifier = 2;
      final int _cursorIndexOfName = 3;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<PhotoContentPackage> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PhotoContentPackage _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpPhotoId;
          _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
          final ContentPackage _tmpContentPackage;
          final String _tmpIdentifier;
          // The identifier is read with no isNull check, matching the insert side, which binds it
          // with no null branch.
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpContentPackage = new ContentPackage(_tmpIdentifier,_tmpName);
          _item_1 = new PhotoContentPackage(_tmpId,_tmpPhotoId,_tmpContentPackage);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and in-place fill as the other fetch methods, for photo_formatted_text_span
   * rows; it reads the same columns as findPhotoTextSpans.
   */
  private void fetchTextSpans(
      final ArrayMap<String, ArrayList<PhotoFormattedTextSpan>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // Split the lookup into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<PhotoFormattedTextSpan>> _tmpInnerMap = new ArrayMap<String, ArrayList<PhotoFormattedTextSpan>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchTextSpans(_tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap.clear();
        }
      }
      if (_tmpIndex > 0) {
        fetchTextSpans(_tmpInnerMap);
      }
      return;
    }
    // The six selected columns map to fixed indexes 0 to 5 below.
    StringBuilder _stringBuilder = l.a("SELECT `id`,`photoId`,`start`,`length`,`style`,`url` FROM `photo_formatted_text_span` WHERE `photoId` IN (");
    final int _inputSize = _keySet.size();
    k.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.d(_argCount, _sql);
    int _argIndex = 1;
    for (String _item : _keySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "photoId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPhotoId = 1;
      final int _cursorIndexOfStart = 2;
      final int _cursorIndexOfLength = 3;
      final int _cursorIndexOfStyle = 4;
      final int _cursorIndexOfUrl = 5;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<PhotoFormattedTextSpan> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PhotoFormattedTextSpan _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpPhotoId;
          _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
          final FormattedTextSpan _tmpSpan;
          final int _tmpStart;
          _tmpStart = _cursor.getInt(_cursorIndexOfStart);
          final int _tmpLength;
          _tmpLength = _cursor.getInt(_cursorIndexOfLength);
          final TextFormat _tmpStyle;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfStyle);
          // An unlisted or NULL style stops the whole relation read, since the switch throws
          // instead of skipping the row.
          _tmpStyle = __TextFormat_stringToEnum(_tmp);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _tmpSpan = new FormattedTextSpan(_tmpStart,_tmpLength,_tmpStyle,_tmpUrl);
          _item_1 = new PhotoFormattedTextSpan(_tmpId,_tmpPhotoId,_tmpSpan);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Stores each TextFormat as its constant name, for example ITALIC as "ITALIC". A null argument
   * throws NullPointerException from the switch itself, while the default branch is reached only
   * for a constant that is not listed here.
   */
  private String __TextFormat_enumToString(final TextFormat _value) {
    switch (_value) {
      case UPPERCASE: return "UPPERCASE";
      case LOWERCASE: return "LOWERCASE";
      case UNDERLINE: return "UNDERLINE";
      case BOLD: return "BOLD";
      case ITALIC: return "ITALIC";
      case LINK: return "LINK";
      case STRIKETHROUGH: return "STRIKETHROUGH";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Exact inverse of the method above, and case-sensitive: "BOLD" gives TextFormat.BOLD, while
   * "bold" throws IllegalArgumentException and null throws NullPointerException.
   */
  private TextFormat __TextFormat_stringToEnum(final String _value) {
    switch (_value) {
      case "UPPERCASE": return TextFormat.UPPERCASE;
      case "LOWERCASE": return TextFormat.LOWERCASE;
      case "UNDERLINE": return TextFormat.UNDERLINE;
      case "BOLD": return TextFormat.BOLD;
      case "ITALIC": return TextFormat.ITALIC;
      case "LINK": return TextFormat.LINK;
      case "STRIKETHROUGH": return TextFormat.STRIKETHROUGH;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Empty because the only converter this class uses, CoreConverters, is created by the class
   * itself in a field instead of being supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
