package util

// The clock: now in ms, also used as a fresh record id.
object IdGenerator {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun now(): Long = currentTimeMillis()

    fun nowMillis(): Long = currentTimeMillis()

    fun generate(): Long = currentTimeMillis()

    fun nextId(): Long = currentTimeMillis()

    fun generateId(): Long = currentTimeMillis()
}
