/*
 * Implements the treatment DAO on Room, with adapters built once in the constructor binding
 * treatment, medication time, medication info and mark entities into prepared statements. Each
 * write method runs as a suspend call through CoroutinesRoom.execute inside its own transaction,
 * while insertOrUpdate hands a whole TreatmentsWithAll batch to the interface's default method
 * inside RoomDatabaseKt.withTransaction. Reads load treatment rows, collect their ids as keys in
 * three LongSparseArrays, fill those with three child queries, then pair each treatment row with
 * its lists. query does this once, blocking, and queryAll does it as a Flow that re-runs when
 * observed tables change. Private converters map the Frequency, ColorStyle and MarkState enums to
 * and from stored text.
 */
package com.bp.tracker.db.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.splash.ExceptionMessageBuilder;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public final class TreatmentsDao_Impl implements TreatmentsDao {
  /**
   * Every adapter, transaction and query in this class goes through this database; the adapters
   * are bound to it once at construction and reused on every call.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TreatmentEntity> __insertionAdapterOfTreatmentEntity;

  private final EntityInsertionAdapter<MedicationTimeEntity> __insertionAdapterOfMedicationTimeEntity;

  private final EntityInsertionAdapter<MedicationInfoEntity> __insertionAdapterOfMedicationInfoEntity;

  private final EntityInsertionAdapter<MarkEntity> __insertionAdapterOfMarkEntity;

  /**
   * Used only by delete; its bind step supplies the id alone, so rows are matched by primary key
   * whatever the entity's other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<TreatmentEntity> __deletionAdapterOfTreatmentEntity;

  public TreatmentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTreatmentEntity = new EntityInsertionAdapter<TreatmentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement text comes from StringDecoder; its placeholders must line up with the bind
        // positions below, name at 1 through id at 7.
        return StringDecoder.decode("",
            "");
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TreatmentEntity entity) {
        // A null name is bound as SQL NULL because bindString does not accept null; the reader in
        // query checks isNull on column 0 for the same reason.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        statement.bindLong(2, entity.getAddTime());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getEndTime());
        // Enums are stored as text through the private converters; a constant without a case there
        // throws IllegalArgumentException before the row is written.
        final String _tmp = __Frequency_enumToString(entity.getFrequency());
        statement.bindString(5, _tmp);
        final String _tmp_1 = __ColorStyle_enumToString(entity.getColorStyle());
        statement.bindString(6, _tmp_1);
        // The id takes the last position; changing the bind order without the statement text would
        // put values in the wrong columns.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__insertionAdapterOfMedicationTimeEntity = new EntityInsertionAdapter<MedicationTimeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return StringDecoder.decode("",
            "");
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MedicationTimeEntity entity) {
        statement.bindLong(1, entity.getTreatmentId());
        statement.bindLong(2, entity.getTime());
        // The boolean is stored as 1 or 0, and the time relationship fetch reads any nonzero value
        // back as true.
        final int _tmp = entity.isOn() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getId());
      }
    };
    this.__insertionAdapterOfMedicationInfoEntity = new EntityInsertionAdapter<MedicationInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return StringDecoder.decode("",
            "");
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MedicationInfoEntity entity) {
        statement.bindLong(1, entity.getTreatmentId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Bound as double but read back with getFloat in the medication info fetch, so a value
        // such as 0.5f round-trips unchanged through the widening and narrowing.
        statement.bindDouble(3, entity.getAll());
        statement.bindDouble(4, entity.getOnce());
        if (entity.getUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUnit());
        }
        statement.bindLong(6, entity.getId());
      }
    };
    this.__insertionAdapterOfMarkEntity = new EntityInsertionAdapter<MarkEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return StringDecoder.decode("",
            "");
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MarkEntity entity) {
        statement.bindLong(1, entity.getTreatmentId());
        statement.bindLong(2, entity.getTargetTimeId());
        statement.bindLong(3, entity.getMarkTime());
        // The stored text must be one that __MarkState_stringToEnum accepts, or loading this mark
        // later throws and aborts the whole read.
        final String _tmp = __MarkState_enumToString(entity.getState());
        statement.bindString(4, _tmp);
        statement.bindLong(5, entity.getId());
      }
    };
    this.__deletionAdapterOfTreatmentEntity = new EntityDeletionOrUpdateAdapter<TreatmentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return StringDecoder.decode("",
            "");
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TreatmentEntity entity) {
        // Only the primary key is bound, matching the single parameter of the delete statement.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Object insertOrUpdate(final TreatmentsWithAll[] treatment,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside a single transaction
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TreatmentsDao.DefaultImpls.insertOrUpdate(TreatmentsDao_Impl.this, treatment, __cont), $completion);
  }

  // The transaction body of insertOrUpdate: the interface's own insertOrUpdate (DaoCallDispatcher runs it).
  public static Object runTransaction(final TreatmentsDao_Impl dao, final TreatmentsWithAll[] treatment,
      final Continuation<? super Unit> $completion) {
    // Runs the same default body as insertOrUpdate but opens no transaction of its own.
    return TreatmentsDao.DefaultImpls.insertOrUpdate(dao, treatment, $completion);
  }

  @Override
  public Object insertOrUpdateTreatmentEntity(final TreatmentEntity[] treatmentEntity,
      final Continuation<? super List<Long>> $completion) {
    // The explicit begin and end make the whole array one unit: if any row throws, endTransaction
    // runs without setTransactionSuccessful and every row of this call is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Gives one row id per input entity, in array order; two entities yield a list of two
          // ids.
          final List<Long> _result = __insertionAdapterOfTreatmentEntity.insertAndReturnIdsList(treatmentEntity);
          // Must run before endTransaction in the finally block; without it the inserts would be
          // rolled back even though the ids were returned.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateMedicationTime(final MedicationTimeEntity[] treatmentTime,
      final Continuation<? super List<Long>> $completion) {
    // Same transactional batch insert as for treatments, applied to medication time rows; all rows
    // of the array commit together or not at all.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMedicationTimeEntity.insertAndReturnIdsList(treatmentTime);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateMedicationInfo(final MedicationInfoEntity[] medicationInfo,
      final Continuation<? super List<Long>> $completion) {
    // Same transactional batch insert, applied to medication info rows.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMedicationInfoEntity.insertAndReturnIdsList(medicationInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateMark(final MarkEntity[] mark,
      final Continuation<? super List<Long>> $completion) {
    // Same transactional batch insert, applied to mark rows.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMarkEntity.insertAndReturnIdsList(mark);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TreatmentEntity[] treatment,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the id-only delete once per entity in the array, all inside this one transaction.
          __deletionAdapterOfTreatmentEntity.handleMultiple(treatment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking load of every treatment with its info, time and mark lists.
   */
  @Override
  public List<TreatmentsWithAll> query() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("",
        "") + StringDecoder.decode("",
        ""), 0);
    // Throws if this thread is inside a suspending withTransaction block, where this blocking read
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // One transaction spans the parent read and the three child reads, so they all see the same
    // data.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<MedicationInfoEntity>> _collectionMedicationInfo = new LongSparseArray<ArrayList<MedicationInfoEntity>>();
        final LongSparseArray<ArrayList<MedicationTimeEntity>> _collectionTime = new LongSparseArray<ArrayList<MedicationTimeEntity>>();
        final LongSparseArray<ArrayList<MarkEntity>> _collectionMark = new LongSparseArray<ArrayList<MarkEntity>>();
        // The first pass only gathers keys, and containsKey keeps one list per distinct id at
        // column 6; ids 3, 3 and 7 give two keys, and both rows for id 3 later share the same list
        // objects.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(6);
          if (!_collectionMedicationInfo.containsKey(_tmpKey)) {
            _collectionMedicationInfo.put(_tmpKey, new ArrayList<MedicationInfoEntity>());
          }
          final long _tmpKey_1 = _cursor.getLong(6);
          if (!_collectionTime.containsKey(_tmpKey_1)) {
            _collectionTime.put(_tmpKey_1, new ArrayList<MedicationTimeEntity>());
          }
          final long _tmpKey_2 = _cursor.getLong(6);
          if (!_collectionMark.containsKey(_tmpKey_2)) {
            _collectionMark.put(_tmpKey_2, new ArrayList<MarkEntity>());
          }
        }
        // Rewinds to before the first row so the second loop visits every row again.
        _cursor.moveToPosition(-1);
        // The three fetches fill the lists in place; a treatment with no child rows keeps an empty
        // list, not null.
        __fetchRelationshipMedicationInfoEntityAscomBpTrackerDbEntityMedicationInfoEntity(_collectionMedicationInfo);
        __fetchRelationshipMedicationTimeEntityAscomBpTrackerDbEntityMedicationTimeEntity(_collectionTime);
        __fetchRelationshipMarkEntityAscomBpTrackerDbEntityMarkEntity(_collectionMark);
        // One result per cursor row, in cursor order, so the capacity is the row count.
        final List<TreatmentsWithAll> _result = new ArrayList<TreatmentsWithAll>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TreatmentsWithAll _item;
          final TreatmentEntity _tmpTreatment;
          final String _tmpName;
          // Only the name column is null-checked; the remaining columns are read as non-null
          // values.
          if (_cursor.isNull(0)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(0);
          }
          final long _tmpAddTime;
          _tmpAddTime = _cursor.getLong(1);
          final long _tmpStartTime;
          _tmpStartTime = _cursor.getLong(2);
          final long _tmpEndTime;
          _tmpEndTime = _cursor.getLong(3);
          final Frequency _tmpFrequency;
          final String _tmp;
          // Frequency and color style must convert back to constants; unknown text throws and the
          // transaction ends without success.
          _tmp = _cursor.getString(4);
          _tmpFrequency = __Frequency_stringToEnum(_tmp);
          final ColorStyle _tmpColorStyle;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(5);
          _tmpColorStyle = __ColorStyle_stringToEnum(_tmp_1);
          final long _tmpId;
          _tmpId = _cursor.getLong(6);
          _tmpTreatment = new TreatmentEntity(_tmpName,_tmpAddTime,_tmpStartTime,_tmpEndTime,_tmpFrequency,_tmpColorStyle,_tmpId);
          // These lookups always find a list, because the first pass put every row's id into all
          // three maps.
          final ArrayList<MedicationInfoEntity> _tmpMedicationInfoCollection = _collectionMedicationInfo.get(_cursor.getLong(6));
          final ArrayList<MedicationTimeEntity> _tmpTimeCollection = _collectionTime.get(_cursor.getLong(6));
          final ArrayList<MarkEntity> _tmpMarkCollection = _collectionMark.get(_cursor.getLong(6));
          _item = new TreatmentsWithAll(_tmpTreatment,_tmpMedicationInfoCollection,_tmpTimeCollection,_tmpMarkCollection);
          _result.add(_item);
        }
        // Marked successful only after every row has been built, so a throw anywhere above ends
        // the transaction unsuccessfully.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<TreatmentsWithAll>> queryAll() {
    // Acquired once and shared by every re-run of the callable below, so it is not released after
    // each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("",
        "") + StringDecoder.decode("",
        ""), 0);
    // Runs the callable in a transaction and re-runs it to emit a new list whenever one of the
    // four observed tables, named by decoded strings, changes.
    return CoroutinesRoom.createFlow(__db, true, new String[]{StringDecoder.decode("",
        ""),StringDecoder.decode("",
        ""),StringDecoder.decode("",
        ""),StringDecoder.decode("",
        "")}, new Callable<List<TreatmentsWithAll>>() {
      @Override
      @NonNull
      public List<TreatmentsWithAll> call() throws Exception {
        // Performs the same two-pass load as query, in its own transaction for each emission.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final LongSparseArray<ArrayList<MedicationInfoEntity>> _collectionMedicationInfo = new LongSparseArray<ArrayList<MedicationInfoEntity>>();
            final LongSparseArray<ArrayList<MedicationTimeEntity>> _collectionTime = new LongSparseArray<ArrayList<MedicationTimeEntity>>();
            final LongSparseArray<ArrayList<MarkEntity>> _collectionMark = new LongSparseArray<ArrayList<MarkEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(6);
              if (!_collectionMedicationInfo.containsKey(_tmpKey)) {
                _collectionMedicationInfo.put(_tmpKey, new ArrayList<MedicationInfoEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(6);
              if (!_collectionTime.containsKey(_tmpKey_1)) {
                _collectionTime.put(_tmpKey_1, new ArrayList<MedicationTimeEntity>());
              }
              final long _tmpKey_2 = _cursor.getLong(6);
              if (!_collectionMark.containsKey(_tmpKey_2)) {
                _collectionMark.put(_tmpKey_2, new ArrayList<MarkEntity>());
              }
            }
            // Rewinds so the building loop starts again from the first row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipMedicationInfoEntityAscomBpTrackerDbEntityMedicationInfoEntity(_collectionMedicationInfo);
            __fetchRelationshipMedicationTimeEntityAscomBpTrackerDbEntityMedicationTimeEntity(_collectionTime);
            __fetchRelationshipMarkEntityAscomBpTrackerDbEntityMarkEntity(_collectionMark);
            final List<TreatmentsWithAll> _result = new ArrayList<TreatmentsWithAll>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TreatmentsWithAll _item;
              final TreatmentEntity _tmpTreatment;
              final String _tmpName;
              if (_cursor.isNull(0)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(0);
              }
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(1);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(2);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(3);
              final Frequency _tmpFrequency;
              final String _tmp;
              _tmp = _cursor.getString(4);
              _tmpFrequency = __Frequency_stringToEnum(_tmp);
              final ColorStyle _tmpColorStyle;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(5);
              _tmpColorStyle = __ColorStyle_stringToEnum(_tmp_1);
              final long _tmpId;
              _tmpId = _cursor.getLong(6);
              _tmpTreatment = new TreatmentEntity(_tmpName,_tmpAddTime,_tmpStartTime,_tmpEndTime,_tmpFrequency,_tmpColorStyle,_tmpId);
              final ArrayList<MedicationInfoEntity> _tmpMedicationInfoCollection = _collectionMedicationInfo.get(_cursor.getLong(6));
              final ArrayList<MedicationTimeEntity> _tmpTimeCollection = _collectionTime.get(_cursor.getLong(6));
              final ArrayList<MarkEntity> _tmpMarkCollection = _collectionMark.get(_cursor.getLong(6));
              _item = new TreatmentsWithAll(_tmpTreatment,_tmpMedicationInfoCollection,_tmpTimeCollection,_tmpMarkCollection);
              _result.add(_item);
            }
            // Commits only after the full list is built; a conversion error aborts this emission
            // instead.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here, because the statement is reused by later emissions.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The shared statement is returned to the pool only when the garbage collector finalizes
        // this callable.
        _statement.release();
      }
    });
  }

  /**
   * Writes the stored text for each Frequency; the four cases must stay in step with
   * __Frequency_stringToEnum so a value written here reads back as the same constant.
   */
  private String __Frequency_enumToString(@NonNull final Frequency _value) {
    switch (_value) {
      case EVERY_DAY:
      return StringDecoder.decode("",
          "");
      case INTERVAL:
      return StringDecoder.decode("",
          "");
      case WORKDAY:
      return StringDecoder.decode("",
          "");
      case WEEKEND:
      return StringDecoder.decode("",
          "");
      default:
      // Reached only by a Frequency constant that has no case above; the value is appended to the
      // message.
      throw new IllegalArgumentException(StringDecoder.decode("",
          "") + _value);
    }
  }

  /**
   * Uses equals, so matching is exact and case-sensitive; any other text throws
   * IllegalArgumentException, which aborts the read calling it.
   */
  private Frequency __Frequency_stringToEnum(@NonNull final String _value) {
    if (_value.equals(StringDecoder.decode("", ""))) {
      return Frequency.EVERY_DAY;
    } else if (_value.equals(StringDecoder.decode("", ""))) {
      return Frequency.INTERVAL;
    } else if (_value.equals(StringDecoder.decode("", ""))) {
      return Frequency.WORKDAY;
    } else if (_value.equals(StringDecoder.decode("", ""))) {
      return Frequency.WEEKEND;
    }
    throw new IllegalArgumentException(ExceptionMessageBuilder.build("",
        "", new StringBuilder(), _value));
  }

  /**
   * Writes the stored text for each of the five ColorStyle constants; it must mirror
   * __ColorStyle_stringToEnum case for case.
   */
  private String __ColorStyle_enumToString(@NonNull final ColorStyle _value) {
    switch (_value) {
      case STYLE_1:
      return StringDecoder.decode("", "");
      case STYLE_2:
      return StringDecoder.decode("", "");
      case STYLE_3:
      return StringDecoder.decode("", "");
      case STYLE_4:
      return StringDecoder.decode("", "");
      case STYLE_5:
      return StringDecoder.decode("", "");
      default:
      // Reached only by a ColorStyle constant with no case above.
      throw new IllegalArgumentException(StringDecoder.decode("",
          "") + _value);
    }
  }

  /**
   * Exact-match reverse of __ColorStyle_enumToString; unmatched text throws and aborts the read.
   */
  private ColorStyle __ColorStyle_stringToEnum(@NonNull final String _value) {
    if (_value.equals(StringDecoder.decode("", ""))) {
      return ColorStyle.STYLE_1;
    } else if (_value.equals(StringDecoder.decode("", ""))) {
      return ColorStyle.STYLE_2;
    } else if (_value.equals(StringDecoder.decode("", ""))) {
      return ColorStyle.STYLE_3;
    } else if (_value.equals(StringDecoder.decode("", ""))) {
      return ColorStyle.STYLE_4;
    } else if (_value.equals(StringDecoder.decode("", ""))) {
      return ColorStyle.STYLE_5;
    }
    throw new IllegalArgumentException(ExceptionMessageBuilder.build("",
        "", new StringBuilder(), _value));
  }

  /**
   * Writes the stored text for the two MarkState constants; it must mirror
   * __MarkState_stringToEnum.
   */
  private String __MarkState_enumToString(@NonNull final MarkState _value) {
    switch (_value) {
      case OUT_OF_DATE:
      return StringDecoder.decode("",
          "");
      case MARK:
      return StringDecoder.decode("",
          "");
      default:
      throw new IllegalArgumentException(StringDecoder.decode("",
          "") + _value);
    }
  }

  /**
   * Called only from the mark relationship fetch; text matching neither constant throws and ends
   * the enclosing read.
   */
  private MarkState __MarkState_stringToEnum(@NonNull final String _value) {
    if (_value.equals(StringDecoder.decode("",
        ""))) {
      return MarkState.MARK;
    } else if (_value.equals(StringDecoder.decode("",
        ""))) {
      return MarkState.OUT_OF_DATE;
    }
    throw new IllegalArgumentException(ExceptionMessageBuilder.build("",
        "", new StringBuilder(), _value));
  }

  /**
   * Adds to each list in _map the medication info rows whose key column equals that list's
   * treatment id; both read paths call it inside their transaction.
   */
  private void __fetchRelationshipMedicationInfoEntityAscomBpTrackerDbEntityMedicationInfoEntity(
      @NonNull final LongSparseArray<ArrayList<MedicationInfoEntity>> _map) {
    // With no keys there is nothing to look up, and this also avoids a statement with zero
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchLongSparseArray hands this method chunks of at most MAX_BIND_PARAMETER_CNT
      // keys, so each nested call takes the single-statement path below.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipMedicationInfoEntityAscomBpTrackerDbEntityMedicationInfoEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The SQL is a decoded prefix, one placeholder per key, then a decoded suffix; three keys put
    // ?,?,? between them.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode("",
        ""));
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode("", ""));
    final String _sql = _stringBuilder.toString();
    // The keys are the only parameters, hence zero plus the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are 1-based, so the key at map index i binds at position i + 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is located by name; if the result lacks it, the method returns and every
      // list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode("", ""));
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions assume the child statement selects treatmentId, name, all, once,
      // unit and id in that order.
      final int _cursorIndexOfTreatmentId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfAll = 2;
      final int _cursorIndexOfOnce = 3;
      final int _cursorIndexOfUnit = 4;
      final int _cursorIndexOfId = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MedicationInfoEntity> _tmpRelation = _map.get(_tmpKey);
        // A row whose key was not requested is skipped instead of creating a new list.
        if (_tmpRelation != null) {
          final MedicationInfoEntity _item_1;
          final long _tmpTreatmentId;
          _tmpTreatmentId = _cursor.getLong(_cursorIndexOfTreatmentId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final float _tmpAll;
          _tmpAll = _cursor.getFloat(_cursorIndexOfAll);
          final float _tmpOnce;
          _tmpOnce = _cursor.getFloat(_cursorIndexOfOnce);
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1 = new MedicationInfoEntity(_tmpTreatmentId,_tmpName,_tmpAll,_tmpOnce,_tmpUnit,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally so the cursor is released even on the early return when the key column
      // is missing.
      _cursor.close();
    }
  }

  /**
   * Adds to each list in _map the medication time rows whose key column equals that list's
   * treatment id, using the same chunking and placeholder scheme as the medication info fetch.
   */
  private void __fetchRelationshipMedicationTimeEntityAscomBpTrackerDbEntityMedicationTimeEntity(
      @NonNull final LongSparseArray<ArrayList<MedicationTimeEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipMedicationTimeEntityAscomBpTrackerDbEntityMedicationTimeEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode("",
        ""));
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode("", ""));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result lacks the key column, the method returns with the lists left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode("", ""));
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions assume treatmentId, time, isOn and id are selected in that order.
      final int _cursorIndexOfTreatmentId = 0;
      final int _cursorIndexOfTime = 1;
      final int _cursorIndexOfIsOn = 2;
      final int _cursorIndexOfId = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MedicationTimeEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MedicationTimeEntity _item_1;
          final long _tmpTreatmentId;
          _tmpTreatmentId = _cursor.getLong(_cursorIndexOfTreatmentId);
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final boolean _tmpIsOn;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsOn);
          // Any nonzero integer counts as true, so a stored 2 reads as on, just like 1.
          _tmpIsOn = _tmp != 0;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1 = new MedicationTimeEntity(_tmpTreatmentId,_tmpTime,_tmpIsOn,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds to each list in _map the mark rows whose key column equals that list's treatment id,
   * chunking large key sets like the other fetches.
   */
  private void __fetchRelationshipMarkEntityAscomBpTrackerDbEntityMarkEntity(
      @NonNull final LongSparseArray<ArrayList<MarkEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipMarkEntityAscomBpTrackerDbEntityMarkEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode("",
        ""));
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode("", ""));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing key column ends the fetch early with no marks attached.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode("", ""));
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions assume treatmentId, targetTimeId, markTime, state and id are selected in
      // that order.
      final int _cursorIndexOfTreatmentId = 0;
      final int _cursorIndexOfTargetTimeId = 1;
      final int _cursorIndexOfMarkTime = 2;
      final int _cursorIndexOfState = 3;
      final int _cursorIndexOfId = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MarkEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MarkEntity _item_1;
          final long _tmpTreatmentId;
          _tmpTreatmentId = _cursor.getLong(_cursorIndexOfTreatmentId);
          final long _tmpTargetTimeId;
          _tmpTargetTimeId = _cursor.getLong(_cursorIndexOfTargetTimeId);
          final long _tmpMarkTime;
          _tmpMarkTime = _cursor.getLong(_cursorIndexOfMarkTime);
          final MarkState _tmpState;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfState);
          // An unknown state string throws here, and the exception passes out through the caller's
          // transaction, which then ends unsuccessfully.
          _tmpState = __MarkState_stringToEnum(_tmp);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1 = new MarkEntity(_tmpTreatmentId,_tmpTargetTimeId,_tmpMarkTime,_tmpState,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
