/*
 * Collects per-field lists of error strings, with an optional nested ErrorMessage under users, and
 * flattens them into one display text. handleErrorMessage walks a fixed sequence of lists and puts
 * each entry on its own line behind a bullet. From the nested object it reads only the email,
 * first_name and last_name lists.
 */
package com.obnera.newzia.dataManager.models

class ErrorMessage {
    /**
     * Nested errors; only its email, first_name and last_name lists reach handleErrorMessage, and
     * the nested object's own users field is not followed.
     */
    var users: ErrorMessage? = null
    var email: ArrayList<String> = arrayListOf()
    var mobile: ArrayList<String> = arrayListOf()
    var password: ArrayList<String> = arrayListOf()
    var country: ArrayList<String> = arrayListOf()
    var first_name: ArrayList<String> = arrayListOf()
    var last_name: ArrayList<String> = arrayListOf()

    var address: ArrayList<String> = arrayListOf()
    var code: ArrayList<String> = arrayListOf()

    var product: ArrayList<String> = arrayListOf()
    var cart_items: ArrayList<String> = arrayListOf()
    var shipping_id: ArrayList<String> = arrayListOf()
    var billing_id: ArrayList<String> = arrayListOf()
    var payment_method: ArrayList<String> = arrayListOf()
    var coupon_id: ArrayList<String> = arrayListOf()
    var note: ArrayList<String> = arrayListOf()
    var non_field_errors: ArrayList<String> = arrayListOf()

    var order_item: ArrayList<String> = arrayListOf()
    var username: ArrayList<String> = arrayListOf()
    var payment_type: ArrayList<String> = arrayListOf()
    var balance: ArrayList<String> = arrayListOf()
    var user: ArrayList<String> = arrayListOf()
    var coupon: ArrayList<String> = arrayListOf()

    // joins the error lists into one bulleted text, null when there is none
    fun handleErrorMessage():String? {
        // Every entry adds a leading newline, so a non-empty result starts with a line break; e.g.
        // password ["too short"] and non_field_errors ["required"] give "\n○ too short\n○
        // required".
        var str = ""

        // Nested email entries come first, ahead of every top-level list.
        if (users != null)
            users!!.email?.let {
                for (item in it)
                    str += "\n○ $item"
            }
        for (item in shipping_id)
            str += "\n○ $item"
        for (item in username)
            str += "\n○ $item"
        for (item in user)
            str += "\n○ $item"
        for (item in payment_type)
            str += "\n○ $item"
        for (item in balance)
            str += "\n○ $item"
        for (item in order_item)
            str += "\n○ $item"
        for (item in billing_id)
            str += "\n○ $item"
        for (item in product)
            str += "\n○ $item"
        for (item in payment_method)
            str += "\n○ $item"
        for (item in coupon_id)
            str += "\n○ $item"
        for (item in coupon)
            str += "\n○ $item"
        for (item in cart_items)
            str += "\n○ $item"
        // Nested first and last name entries sit between the order-related lists and the top-level
        // account fields.
        if (users != null)
            users!!.first_name.let {
                for (item in it)
                    str += "\n○ $item"
            }
        if (users != null)
            users!!.last_name.let {
                for (item in it)
                    str += "\n○ $item"
            }
        for (item in email)
            str += "\n○ $item"
        for (item in first_name)
            str += "\n○ $item"
        for (item in last_name)
            str += "\n○ $item"
        for (item in mobile)
            str += "\n○ $item"
        for (item in password)
            str += "\n○ $item"
        for (item in country)
            str += "\n○ $item"
        for (item in address)
            str += "\n○ $item"
        for (item in code)
            str += "\n○ $item"
        for (item in note)
            str += "\n○ $item"
        for (item in non_field_errors)
            str += "\n○ $item"

        // Nothing appended means no list had entries, which callers see as null rather than an
        // empty string.
        if (str.isEmpty()) return null
        return str
    }
}
