/*
 * Holds a user's nationality and country of residence, each as a name plus a country_id. Every
 * string getter turns a stored null into "".
 */
package com.syribex.flyakeed.HotelsApiModels

class NationalityResponse {

    var statusCode: Int = 0
    var data: Data? = null

    inner class Data {

        var nationality: Nationality? = null
        var residence: Residence? = null
    }

    inner class Nationality {

        var name: String? = ""
            get() = if (field == null) "" else field

        var country_id: String? = ""
            get() = if (field == null) "" else field

    }

    inner class Residence {

        var name: String? = ""
            get() = if (field == null) "" else field

        var country_id: String? = ""
            get() = if (field == null) "" else field

    }

}
