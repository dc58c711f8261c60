package event

// Checks the account a purchase was made under
object HeartRateUpdatedEvent {
    @JvmStatic
    fun isValidAccount(accountId: String?): Boolean = !accountId.isNullOrEmpty()
}
