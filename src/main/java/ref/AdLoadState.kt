package ref

// A value of any type shared between a function and the callbacks it hands out (null until set).
class AdLoadState {
    var value: Any? = null
}
