// Stand-in for the third-party sign-in service (Google Sign-In): signs the device's account in and hands back a
// token for it.
package socialsdk

import java.util.UUID

object SignInClient {
    // The account on the device (set by whoever holds the device)
    var deviceAccount: String? = null

    var signedIn: String? = null

    // The token for the account, or null with no account on the device
    fun signIn(): String? {
        val account = deviceAccount ?: return null
        signedIn = account
        return UUID.nameUUIDFromBytes(account.toByteArray()).toString()
    }

    fun signOut() {
        signedIn = null
    }
}
