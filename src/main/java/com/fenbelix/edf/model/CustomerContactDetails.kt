/*
 * Declares the contact fields every customer details variant must expose.
 */
package com.fenbelix.edf.model

sealed interface CustomerContactDetails {

    val mobilePhoneNumber: String?
    val email: String?
    val address: AccountAddressDomainModel
    val landlinePhoneNumber: String?
}
