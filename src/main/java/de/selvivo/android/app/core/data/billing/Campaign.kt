/*
 * A Realm-stored campaign mapped from JSON by Gson, with a discount and start and end dates kept
 * as raw strings; uid is a random local key.
 */
package de.selvivo.android.app.core.data.billing

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.UUID

open class Campaign : RealmObject() {

    @PrimaryKey
    var uid: String = UUID.randomUUID().toString()

    @SerializedName("discount")
    var discount: Int? = null

    @SerializedName("start_date")
    var startDate: String? = null

    @SerializedName("end_date")
    var endDate: String? = null

}
