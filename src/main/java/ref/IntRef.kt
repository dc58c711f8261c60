package ref

// An Int shared between a function and the callbacks it hands out.
class IntRef {
    var value: Int = 0
}
