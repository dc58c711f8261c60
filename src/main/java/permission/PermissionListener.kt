package permission

// The user's answer to a permission request
interface PermissionListener {
    fun onGranted()

    fun onDenied()
}
