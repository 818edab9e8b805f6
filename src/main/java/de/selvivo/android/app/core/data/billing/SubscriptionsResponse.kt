/*
 * A Realm-stored response holding a headline, subline, image URL, an optional Campaign and a list
 * of Subscription entries, each read from its @SerializedName JSON key.
 */
package de.selvivo.android.app.core.data.billing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.List
import java.util.UUID

open class SubscriptionsResponse : RealmObject() {

    @PrimaryKey
    var uid: String = UUID.randomUUID().toString()

    @SerializedName("headline")
    @Expose
    var headline: String? = null

    @SerializedName("subline")
    @Expose
    var subline: String? = null

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null

    @SerializedName("campaign")
    @Expose
    var campaign: Campaign? = null

    @SerializedName("subscriptions")
    @Expose
    var subscriptions: List<Subscription>? = null

}
