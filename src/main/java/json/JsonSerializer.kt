package json

import com.google.gson.Gson

// The app's one Gson, under each name its callers use.
object JsonSerializer {
    private val gson = Gson()

    @JvmStatic
    fun getInstance(): Gson = gson

    fun instance(): Gson = gson

    fun get(): Gson = gson

    fun getGson(): Gson = gson

    fun toJson(value: Any?): String = gson.toJson(value)
}
