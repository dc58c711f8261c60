package app.repository

// The kinds of measurement, each with its FunTypeSource (BloodPressureFunTypeSource, HeartRateFunTypeSource,
// BloodSugarFunTypeSource). The key names a kind in a notification's extras.
enum class FunType {
    NONE, BLOOD_PRESSURE, HEART_RATE, BLOOD_SUGAR;

    val key: String get() = name
}
