package com.dallario.gallerypicker.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One image of the device's gallery, as the picker lists it and hands it back: its MediaStore id,
 * the file path (pathRaw), display name, album (bucket) name, size in bytes and the time it was
 * added, in seconds.
 */
class MediaItemObj(
    val id: Long,
    val pathRaw: String?,
    val name: String?,
    val albumName: String?,
    val size: Long,
    val dateAdded: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(pathRaw)
        dest.writeString(name)
        dest.writeString(albumName)
        dest.writeLong(size)
        dest.writeLong(dateAdded)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaItemObj> {
            override fun createFromParcel(source: Parcel) = MediaItemObj(source.readLong(),
                source.readString(), source.readString(), source.readString(), source.readLong(),
                source.readLong())

            override fun newArray(size: Int): Array<MediaItemObj?> = arrayOfNulls(size)
        }
    }
}
