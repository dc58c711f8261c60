package app.repository

// The kinds of measurement. MeasureNotification reads the ordinal: 1 is blood pressure, 3 blood sugar, any other
// heart rate. The files also name them by their sources: LOCAL (LocalFunTypeSource) and TYPE_BLOOD_PRESSURE are
// blood pressure, REMOTE (RemoteFunTypeSource) is heart rate, HISTORY (HistoryFunTypeSource) and TYPE_BLOOD_SUGAR
// are blood sugar. The key names a kind in a notification's extras.
enum class FunType {
    NONE, BLOOD_PRESSURE, HEART_RATE, BLOOD_SUGAR;

    val key: String get() = name

    companion object {
        val LOCAL = BLOOD_PRESSURE
        val TYPE_BLOOD_PRESSURE = BLOOD_PRESSURE
        val REMOTE = HEART_RATE
        val HISTORY = BLOOD_SUGAR
        val TYPE_BLOOD_SUGAR = BLOOD_SUGAR
    }
}
