package user

// The signed-in user; 0 until the user centre signs one in.
object UserSession {
    var id = 0L

    fun userId() = id
}
