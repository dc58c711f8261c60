package app.repository

// The kinds of measurement. MeasureNotification reads the ordinal: 1 is blood pressure, 3 blood sugar, any other
// heart rate. Each has its FunTypeSource (BloodPressureFunTypeSource, HeartRateFunTypeSource, BloodSugarFunTypeSource).
// The key names a kind in a notification's extras.
enum class FunType {
    NONE, BLOOD_PRESSURE, HEART_RATE, BLOOD_SUGAR;

    val key: String get() = name
}
