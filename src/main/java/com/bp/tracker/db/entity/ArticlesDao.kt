/*
 * Saves articles, replacing any row with the same id; a blocking call, not suspend.
 */
package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface ArticlesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg entities: ArticlesEntity)
}
