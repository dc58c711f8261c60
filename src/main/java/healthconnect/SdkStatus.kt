package healthconnect

// Whether Health Connect can be used on this device
enum class SdkStatus { AVAILABLE, UNAVAILABLE, UPDATE_REQUIRED }
