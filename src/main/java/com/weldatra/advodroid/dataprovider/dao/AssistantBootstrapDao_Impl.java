/*
 * Implements the assistant bootstrap DAO over one table keyed by bootstrap_type, whose
 * bootstrap_data column holds the bootstrap object as JSON via the shared RoomTypeConverter. The
 * constructor builds statement adapters that bind entity fields in placeholder order; insert runs
 * them inside a transaction. Reads run a query and convert the first row, and the LiveData read
 * re-runs its query whenever the table changes.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

import java.util.Set;

public class AssistantBootstrapDao_Impl extends AssistantBootstrapDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfAssistantBootstrapEntity;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfAssistantBootstrapEntity;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfAssistantBootstrapEntity;

  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  public AssistantBootstrapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantBootstrapEntity = new EntityInsertionAdapter<AssistantBootstrapEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE resolves a key conflict by removing the old row first, so saving the same
        // type again replaces its data instead of throwing.
        return "INSERT OR REPLACE INTO `"
            + "assistant_bootstrap"
            + "`(`"
            + "bootstrap_type"
            + "`,`"
            + "bootstrap_data"
            + "`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntity value) {
        if (value.getBootstrapType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBootstrapType());
        }
        // A null bootstrap object converts to null and is stored as SQL NULL rather than as JSON
        // text.
        final String _tmp;
        _tmp = __roomTypeConverter.toStringBootstrap(value.getBootstrapData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAssistantBootstrapEntity = new EntityDeletionOrUpdateAdapter<AssistantBootstrapEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `"
            + "assistant_bootstrap"
            + "` WHERE `"
            + "bootstrap_type"
            + "` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntity value) {
        if (value.getBootstrapType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBootstrapType());
        }
      }
    };
    this.__updateAdapterOfAssistantBootstrapEntity = new EntityDeletionOrUpdateAdapter<AssistantBootstrapEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 3 is the WHERE key, bound from the same bootstrap_type as placeholder 1, so
        // the key is rewritten with its own value; OR ABORT undoes just this statement on a
        // constraint failure.
        return "UPDATE OR ABORT `"
            + "assistant_bootstrap"
            + "` SET `"
            + "bootstrap_type"
            + "` = ?,`"
            + "bootstrap_data"
            + "` = ? WHERE `"
            + "bootstrap_type"
            + "` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntity value) {
        if (value.getBootstrapType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBootstrapType());
        }
        final String _tmp;
        _tmp = __roomTypeConverter.toStringBootstrap(value.getBootstrapData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getBootstrapType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBootstrapType());
        }
      }
    };
  }

  @Override
  public void saveBootstrapData(AssistantBootStrapResponse response) {
    // Opening the transaction here makes every write done by the inherited saveBootstrapData
    // commit or roll back together; endTransaction in finally commits only if
    // setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      super.saveBootstrapData(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(AssistantBootstrapEntity... entity) {
    __db.beginTransaction();
    try {
      // The adapter runs its statement once per entity in the varargs array; an empty array writes
      // nothing but still opens and commits a transaction.
      __insertionAdapterOfAssistantBootstrapEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AssistantBootStrap getBootstrapData(String bootstrapType) {
    final String _sql = "SELECT bootstrap_data FROM assistant_bootstrap WHERE bootstrap_type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL, and since NULL = NULL is never true, the query then matches no
    // row and the method returns null.
    if (bootstrapType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bootstrapType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final AssistantBootStrap _result;
      // Only the first matching row is read; no row yields null, and so does a row whose
      // bootstrap_data is NULL, because the converter maps null text to null.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        _tmp = _cursor.getString(0);
        _result = __roomTypeConverter.fromStringToBootstrap(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object comes from a shared pool, so it is released after the cursor is closed,
      // letting other queries reuse it.
      _statement.release();
    }
  }

  @Override
  public LiveData<AssistantBootStrap> getBootstrapLiveData(String bootstrapType) {
    final String _sql = "SELECT bootstrap_data FROM assistant_bootstrap WHERE bootstrap_type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bootstrapType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bootstrapType);
    }
    return new ComputableLiveData<AssistantBootStrap>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AssistantBootStrap compute() {
        // The observer is created on the first compute and registered weakly, so the tracker does
        // not keep this LiveData alive; any change to assistant_bootstrap calls invalidate, which
        // schedules compute again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("assistant_bootstrap") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          AssistantBootstrapDao_Impl.this.__db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final AssistantBootStrap _result;
        final Cursor _cursor = AssistantBootstrapDao_Impl.this.__db.query(_statement);
        try {
          if(_cursor.moveToFirst()) {
            final String _tmp;
            _tmp = _cursor.getString(0);
            _result = __roomTypeConverter.fromStringToBootstrap(_tmp);
          } else {
            _result = null;
          }
        } finally {
          _cursor.close();
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // Every recompute reuses the bound statement, so it goes back to the pool only when this
        // object is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
