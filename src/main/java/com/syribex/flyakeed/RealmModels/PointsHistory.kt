/*
 * Defines a Realm-persisted history record in which every field is a nullable String that defaults
 * to null. Counts, amounts and dates are therefore stored as text, and readers must parse them and
 * handle null themselves.
 */
package com.syribex.flyakeed.RealmModels

import io.realm.RealmObject
import io.realm.annotations.Ignore

/**
 * Declared open because Realm builds a proxy subclass for each model class.
 */
open class PointsHistory : RealmObject() {

        var num_of_flight:String? = null
        var used_flight:String? = null
        var remaining_flight:String? = null
        var identity:String? = null
        var payment_status:String? = null
        var start_date:String? = null
        var name_ar:String? = null
        var name:String? = null
        var type:String? = null
        var user_subscriptionid:String? = null
        var wallet_point:String? = null
        var amount:String? = null
        var payment_id:String? = null
        var subscription_typeid:String? = null
        var gateway:String? = null
        var payment_type:String? = null
        var status:String? = null
        var group:String? = null
        var until_date:String? = null
        var token:String? = null
        var from:String? = null
        var to:String? = null
        var end_date:String? = null
        var date_created:String? = null
        var description:String? = null
        var description_ar:String? = null

        companion object {
                /**
                 * Holds the class name as a string, which matches this model's Realm table, for
                 * code that refers to the model by name.
                 */
                @Ignore
                val TABLE_POINTS_HISTORY = "PointsHistory"
        }
}
