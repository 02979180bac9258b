/*
 * Sealed, so a when over these variants needs no else branch. Both variants narrow the phone
 * fields to non-null Strings. Business also narrows address from CharSequence to String.
 */
package com.fenbelix.edf.ui.contact.model

sealed class ContactDetailsBase : ContactDetails2 {
    data class Residential(
            override val email: String,
            override val landLinePhoneNumber: String,
            override val mobilePhoneNumber: String,
            override val address: CharSequence
    ) : ContactDetailsBase()

    data class Business(
            override val email: String,
            override val landLinePhoneNumber: String,
            override val mobilePhoneNumber: String,
            val contactTitle: String,
            val contactFirstName: String,
            val contactLastName: String,
            val contactPhoneNumber: String,
            val contactEmail: String,
            override val address: String
    ) : ContactDetailsBase()
}
