/*
 * Mutable, serializable description of one playlist track; every field except order and imageUrl
 * may be null.
 */
package de.selvivo.videoplayer.player_lib

import java.io.Serializable

class TrackMetadata(

        var order: Int,

        var trackName: String?,

        var trackSubtitle: String?,

        var url: String?,

        var imageUrl: String,

        var duration: Int?,

        var captionUrls: ArrayList<String>?) : Serializable {
    /**
     * Wraps imageUrl in quotes, unlike the other fields.
     */
    override fun toString(): String {
        return "TrackMetadata(order=$order, trackName=$trackName, trackSubtitle=$trackSubtitle, url=$url, imageUrl='$imageUrl', duration=$duration, captionUrls=$captionUrls)"
    }
}
