package appstrings

import strings.StringDecoder

// The app's texts the ad SDK shows (its consent screen).
object AppStrings {
    fun description(): String = StringDecoder.decode("", "")
}
