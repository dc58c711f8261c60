package ref

// A Boolean shared between a function and the callbacks it hands out.
class BooleanFlag {
    var value: Boolean = false
}
