/*
 * Fields shared by residential and business contact details.
 */
package com.fenbelix.edf.ui.contact.model

interface ContactDetails2 {
    val address: CharSequence
    val email: String
    val landLinePhoneNumber: String?
    val mobilePhoneNumber: String?
}
