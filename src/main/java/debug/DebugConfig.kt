package debug

// Whether the extra debug checks and logs run; off unless a debug build turns it on.
object DebugConfig {
    var enabled: Boolean = false
}
