/*
 * Tags a help contact as either a phone line or a postal address.
 */
package com.fenbelix.edf.view.dashboard.help.contacts.model

enum class ContactType {
    PHONE_CONTACT, ADDRESS_CONTACT
}
