package usercenter.init

// The user's paid state. Minimal for the home chart cards (the user-center step completes it).
object UserPowerManager {
    // VIP only with a paid power; nothing grants one here (purchases answer unpaid)
    fun isVip(): Boolean = false
}
