/*
 * Stores assistant bootstrap sections in the assistant_bootstrap table under a type string. Each
 * section can be read back by that string, either once or as LiveData that follows later writes.
 * saveBootstrapData splits one response into six entities and writes them in a single insert
 * inside a transaction. REPLACE conflict handling lets each write overwrite an existing row with
 * the same key.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapSearch;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity.BootstrapTypesEnum;

/**
 * One row per bootstrap type; a new bootstrap response replaces the row of each type it carries.
 */
@Dao
public abstract class AssistantBootstrapDao {

    /**
     * Varargs lets saveBootstrapData pass all six entities in one call, which Room runs as one
     * insert operation.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(AssistantBootstrapEntity... entity);

    /**
     * Reads once on the calling thread and returns null when no row has the given type.
     */
    @Query("SELECT bootstrap_data FROM assistant_bootstrap WHERE bootstrap_type =:bootstrapType")
    public abstract AssistantBootStrap getBootstrapData(String bootstrapType);

    /**
     * Same query as getBootstrapData, but the LiveData is recomputed after writes to the table; it
     * holds null while no row matches.
     */
    @Query("SELECT bootstrap_data FROM assistant_bootstrap WHERE bootstrap_type =:bootstrapType")
    public abstract LiveData<AssistantBootStrap> getBootstrapLiveData(String bootstrapType);

    /**
     * The landing and quick access sections and the four search scopes are each stored under
     * their type; a missing search section stores the search types as empty.
     */
    @Transaction
    public void saveBootstrapData(AssistantBootStrapResponse response) {
        // The search section may be missing, and each of the four search getters below is guarded
        // against that.
        AssistantBootStrapSearch search = response.getSearch();
        // All six entities are written within the transaction, so either they are all stored or,
        // on failure, none are. A null search still writes four rows, each with null data.
        insert(entity(BootstrapTypesEnum.LANDING, response.getLanding()),
                entity(BootstrapTypesEnum.QUICK_ACCESS, response.getQuickAccess()),
                entity(BootstrapTypesEnum.SEARCH_DEFAULT, search == null ? null : search.getDefaultSearch()),
                entity(BootstrapTypesEnum.SEARCH_PEOPLE, search == null ? null : search.getPeople()),
                entity(BootstrapTypesEnum.SEARCH_CHANNELS, search == null ? null : search.getChannels()),
                entity(BootstrapTypesEnum.SEARCH_CONTENTS, search == null ? null : search.getContents()));
    }

    /**
     * The stored key is the enum's getType() string, so readers must query with that same string,
     * not the enum name.
     */
    private static AssistantBootstrapEntity entity(BootstrapTypesEnum type, AssistantBootStrap data) {
        return new AssistantBootstrapEntity(type.getType(), data);
    }
}
