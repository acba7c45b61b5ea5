/*
 * Serializable donation record whose nullable fields outside code can read but not assign, plus a
 * separate non-null pair of amount and payment method.
 */
package com.obnera.newzia.dataManager.models

import java.io.Serializable

class DonationModel : Serializable {
    var payment_method: Int? = null
        private set

    var amount: Int? = null
        private set

    var bill_url: String? = null
        private set

    var id: Int? = null
        private set

    var uid: String? = null
        private set

    data class DonationPost(
        var amount: Int,
        var payment_method:Int ,
    )

}
