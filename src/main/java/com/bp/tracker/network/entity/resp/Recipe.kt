package com.bp.tracker.network.entity.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// A recipe: its title and image, ingredients, steps and nutrition facts.
class Recipe(
    @SerializedName("id")                       var id: Long,
    @SerializedName("title")                    var title: String?,
    @SerializedName("img_url")                  var imgUrl: String?,
    @SerializedName("foods")                    var foods: List<String>,
    @SerializedName("steps")                    var steps: List<String>,
    @SerializedName("nc_list")                  var ncList: List<NutritionalComposition>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(imgUrl)
        dest.writeStringList(foods)
        dest.writeStringList(steps)
        dest.writeSerializable(ArrayList(ncList))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Recipe> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(source: Parcel) = Recipe(source.readLong(), source.readString(), source.readString(),
            source.createStringArrayList()!!, source.createStringArrayList()!!,
            source.readSerializable() as ArrayList<NutritionalComposition>)

        override fun newArray(size: Int) = arrayOfNulls<Recipe>(size)
    }
}
