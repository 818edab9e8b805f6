/*
 * A Realm-stored subscription from JSON with an id and a price; uid is a separate random local
 * key, not the JSON "id".
 */
package de.selvivo.android.app.core.data.billing

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.UUID

open class Subscription : RealmObject() {

    @PrimaryKey
    var uid: String = UUID.randomUUID().toString()

    @SerializedName("id")
    var id: String? = null

    @SerializedName("price")
    var price: Double? = null

}
