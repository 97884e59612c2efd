package com.dallario.gallerypicker.Utils

import android.net.Uri
import android.provider.MediaStore

object CursorUtils {

    /**
     * The external-volume table of MediaStore that holds items of this MEDIA_TYPE_* value. Types
     * without a table of their own (documents, none) map to the Files table.
     */
    fun getMediaContentUri(mediaType: Int): Uri {
        return when (mediaType) {
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
    }
}
