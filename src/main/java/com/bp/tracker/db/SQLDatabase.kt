/*
 * Declares the app's Room database: the entity classes it stores, its schema version with one
 * auto-migration per step, and an abstract accessor per DAO that Room implements. Properties wrap
 * some of those accessors under shorter names. A companion object keeps one instance behind a
 * synchronized getter. It builds that instance from the application context and rebuilds it
 * whenever the computed database name differs from the one last used.
 */
package com.bp.tracker.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.blankj.utilcode.util.Utils
import com.bp.tracker.db.entity.AIDoctorConversationDao
import com.bp.tracker.db.entity.AIDoctorConversationEntity
import com.bp.tracker.db.entity.AIDoctorFaqDao
import com.bp.tracker.db.entity.AIDoctorMessageDao
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import com.bp.tracker.db.entity.AiDoctorFaqEntity
import com.bp.tracker.db.entity.ArticlesContentDao
import com.bp.tracker.db.entity.ArticlesContentEntity
import com.bp.tracker.db.entity.ArticlesDao
import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.db.entity.BloodGlucoseDao
import com.bp.tracker.db.entity.BloodGlucoseEntity
import com.bp.tracker.db.entity.BloodPressureDao
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.db.entity.ClockDao
import com.bp.tracker.db.entity.ClockEntity
import com.bp.tracker.db.entity.DreamDao
import com.bp.tracker.db.entity.DreamEntity
import com.bp.tracker.db.entity.DrinkWaterDao
import com.bp.tracker.db.entity.DrinkWaterEntity
import com.bp.tracker.db.entity.FaqDao
import com.bp.tracker.db.entity.FaqEntity
import com.bp.tracker.db.entity.HeartRateDao
import com.bp.tracker.db.entity.HeartRateEntity
import com.bp.tracker.db.entity.MarkEntity
import com.bp.tracker.db.entity.MedicationInfoEntity
import com.bp.tracker.db.entity.MedicationTimeEntity
import com.bp.tracker.db.entity.NewsDao
import com.bp.tracker.db.entity.NewsEntity
import com.bp.tracker.db.entity.NewsPushStatusDao
import com.bp.tracker.db.entity.NewsPushStatusEntity
import com.bp.tracker.db.entity.NewsSourceDao
import com.bp.tracker.db.entity.NewsSourceEntity
import com.bp.tracker.db.entity.SleepClassifyEventEntity
import com.bp.tracker.db.entity.SleepDao
import com.bp.tracker.db.entity.SleepEntity
import com.bp.tracker.db.entity.StepDao
import com.bp.tracker.db.entity.StepEntity
import com.bp.tracker.db.entity.TreatmentEntity
import com.bp.tracker.db.entity.TreatmentsDao

import strings.StringDecoder

/**
 * Each listed entity becomes a table, so adding or changing one means raising version and adding a
 * migration from the previous version. Auto-migrations rely on the exported schema files, hence
 * exportSchema. The chain covers every step from 1 to 14, so a device on version 11 is upgraded
 * through 11→12, 12→13 and 13→14 in turn.
 */
@Database(
    entities = [
        BloodPressureEntity::class,
        HeartRateEntity::class,
        BloodGlucoseEntity::class,
        ArticlesEntity::class,
        ArticlesContentEntity::class,
        NewsEntity::class,
        NewsSourceEntity::class,
        TreatmentEntity::class,
        MarkEntity::class,
        MedicationInfoEntity::class,
        MedicationTimeEntity::class,
        NewsPushStatusEntity::class,
        StepEntity::class,
        DrinkWaterEntity::class,
        SleepEntity::class,
        FaqEntity::class,
        SleepClassifyEventEntity::class,
        ClockEntity::class,
        AiDoctorFaqEntity::class,
        AIDoctorMessageEntity::class,
        AIDoctorConversationEntity::class,
        DreamEntity::class
    ],
    version = 14,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8),
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10),
        AutoMigration(from = 10, to = 11),
        AutoMigration(from = 11, to = 12),
        AutoMigration(from = 12, to = 13),
        AutoMigration(from = 13, to = 14)
    ]
)
/**
 * Room generates the concrete subclass and the bodies of the abstract DAO accessors below.
 */
abstract class SQLDatabase : RoomDatabase() {

    abstract fun getHeartRateDao(): HeartRateDao

    abstract fun getBloodPressureDao(): BloodPressureDao

    abstract fun getBloodGlucoseDao(): BloodGlucoseDao

    abstract fun getArticlesDao(): ArticlesDao

    abstract fun getArticlesContentDao(): ArticlesContentDao

    abstract fun getNewsDao(): NewsDao

    abstract fun getNewsPushStatusDao(): NewsPushStatusDao

    abstract fun getNewsSourceDao(): NewsSourceDao

    abstract fun getTreatmentsDao(): TreatmentsDao

    abstract fun getStepDao(): StepDao

    abstract fun getDrinkWaterDao(): DrinkWaterDao


    abstract fun getSleepDao(): SleepDao

    abstract fun getFaqDao(): FaqDao

    abstract fun getClockDao(): ClockDao

    abstract fun getAiDoctorFaqDao(): AIDoctorFaqDao

    abstract fun getAiDoctorMessageDao(): AIDoctorMessageDao

    abstract fun getAiDoctorConversationDao(): AIDoctorConversationDao

    abstract fun getDreamDao(): DreamDao

    // The names callers also use for the DAOs above
    val heartRateDao: HeartRateDao @JvmName("heartRateDaoValue") get() = getHeartRateDao()
    val bloodPressureDao: BloodPressureDao @JvmName("bloodPressureDaoValue") get() = getBloodPressureDao()
    val bloodGlucoseDao: BloodGlucoseDao @JvmName("bloodGlucoseDaoValue") get() = getBloodGlucoseDao()
    val stepDao: StepDao @JvmName("stepDao") get() = getStepDao()
    val faqDao: FaqDao @JvmName("faqDao") get() = getFaqDao()
    val clockDao: ClockDao @JvmName("clockDao") get() = getClockDao()
    val aiDoctorMessageDao: AIDoctorMessageDao @JvmName("aiDoctorMessageDao") get() = getAiDoctorMessageDao()
    /**
     * Same renaming as above, split over two lines only for length.
     */
    val aiDoctorConversationDao: AIDoctorConversationDao
        @JvmName("aiDoctorConversationDao") get() = getAiDoctorConversationDao()


    companion object {
        // The name the current instance was built with; getInstance compares it with a freshly
        // computed name to decide whether to rebuild.
        private var databaseName: String = StringDecoder.decode("", "")

        // @Volatile makes a newly assigned instance visible to other threads, while creation
        // itself is serialized by @Synchronized on getInstance.
        @Volatile
        private var database: SQLDatabase? = null

        // Rebuilds the database when none exists yet or the name has changed.
        @Synchronized
        fun getInstance(): SQLDatabase {
            // Recomputed on every call, so a changed name is picked up on the next request without
            // restarting the process.
            val curDbName = StringDecoder.decode("", "")
            if (database == null || databaseName != curDbName) {
                // Utils.getApp supplies the application context, so the database is not tied to an
                // activity's lifetime.
                val appContext = Utils.getApp()
                databaseName = curDbName
                // Replacing the reference gives later callers the database for the new name, while
                // callers still holding the previous object keep using it.
                database = Room.databaseBuilder(appContext, SQLDatabase::class.java, databaseName)
                    .build()
            }

            // Non-null here because the branch above assigns the instance whenever it was null.
            return database!!
        }

        // The name Kotlin callers also use for getInstance()
        val instance: SQLDatabase @JvmName("instance") get() = getInstance()

    }
}
