// Stand-in for the Facebook SDK's crash shield: a feature or object that has thrown is switched off from then on.
package crash

object CrashGuard {
    private val crashed = mutableSetOf<Any>()

    fun isDisabled(type: Class<*>) = type in crashed

    fun isBlocked(type: Class<*>) = isDisabled(type)

    fun isCrashing(owner: Any) = owner in crashed

    fun handle(t: Throwable, owner: Any) {
        crashed += owner
    }

    fun handleException(t: Throwable, owner: Any) = handle(t, owner)

    fun handleThrowable(t: Throwable, owner: Any) = handle(t, owner)

    fun report(t: Throwable, owner: Any) = handle(t, owner)

    fun reportCrash(t: Throwable, owner: Any) = handle(t, owner)
}
