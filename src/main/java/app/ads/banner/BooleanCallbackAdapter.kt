/*
 * Adapts a Boolean lambda to BooleanCallback, calling it with true from onTrue and false from
 * onFalse.
 */
package app.ads.banner

import callbacks.Callbacks.BooleanCallback

class BooleanCallbackAdapter(
    val callback: (Boolean) -> Unit) : BooleanCallback {

    override fun onTrue() = callback(true)
    override fun onFalse() = callback(false)
}
