package permission

// Where a screen stands with a permission before it asks for it: held (onResult), or not held and whether the
// system can still ask the user for it (onRationale)
interface PermissionResultCallback {
    fun onRationale(shouldShowRationale: Boolean)

    fun onResult(shouldDeny: Boolean)
}
