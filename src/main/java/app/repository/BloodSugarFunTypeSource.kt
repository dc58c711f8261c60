package app.repository

import com.bp.tracker.db.SQLDatabase

// Blood-glucose helpers: the measuring occasion kept in a record's status, the two units (values are stored in
// mmol/L), and the history's status filter.
object BloodSugarFunTypeSource {
    suspend fun provide(refresh: Boolean): FunTypeScore = FunTypeScore(FunType.BLOOD_SUGAR).apply {
        SQLDatabase.getInstance().getBloodGlucoseDao().queryAllEffective(1).firstOrNull()?.let {
            score = 1
            timestamp = it.addTimeStamp
        }
    }


    enum class MeasureFun(val id: Int) { DEFAULT(0) }

    enum class GlucoseUnit(val unitName: String, val perMmolL: Float) {
        MMOL_L("mmol/L", 1f),
        MG_DL("mg/dL", 18f)
    }

    // The kinds of a stored setting (BloodGlucoseRecordDetailsModel.loadStoredValue)
    enum class Kind(val code: Int)

    // A measuring occasion found in the history, in order of its status
    data class Entry(val status: Int) : Comparable<Entry> {
        override fun compareTo(other: Entry) = status.compareTo(other.status)
    }

    // The history's status filter: the records of one measuring occasion
    class StatusOption(val status: Int)

    // A stored value (mmol/L) in the unit given; in mmol/L when none is
    fun convertValue(value: Float, unit: GlucoseUnit?): Pair<Float, GlucoseUnit> =
        (unit ?: GlucoseUnit.MMOL_L).let { value * it.perMmolL to it }

    fun convert(value: Float, unit: GlucoseUnit?) = convertValue(value, unit)
}
