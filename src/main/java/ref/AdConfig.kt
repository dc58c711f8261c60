package ref

// The time (ms) an ad show was asked for, shared with the callbacks that measure how long it took.
class AdConfig {
    var timestamp: Long = 0L
}
