/*
 * Builds the fixed help contacts as extension factories on the ContactUiModel companion. Each
 * factory pairs title, contact and info string resources with a ContactType. The list functions
 * combine these factories into the resiContacts, resiOnlineOnlyContacts and businessContacts sets.
 * Each call creates new instances.
 */
package com.fenbelix.edf.view.dashboard.help.contacts.model

import com.edf.mobile.R

/**
 * Only the title and address are passed by position, so infoRes keeps its default of 0.
 * contactType has to be named because it comes after the skipped parameter.
 */
fun ContactUiModel.Companion.writeToUs(): ContactUiModel {
    return ContactUiModel(
        R.string.customer_correspondence_title,
        R.string.customer_correspondence_address,
        contactType = ContactType.ADDRESS_CONTACT
    )
}

fun ContactUiModel.Companion.emergencyContactElectricity(): ContactUiModel {
    return ContactUiModel(
        R.string.national_electricity_emergency_title,
        R.string.national_electricity_emergency_number,
        R.string.national_electricity_emergency_free_of_charge,
        contactType = ContactType.PHONE_CONTACT
    )
}

fun ContactUiModel.Companion.emergencyContactGas(): ContactUiModel {
    return ContactUiModel(
        R.string.national_gas_emergency_title,
        R.string.national_gas_emergency_number,
        R.string.national_gas_emergency_hours,
        contactType = ContactType.PHONE_CONTACT
    )
}

fun ContactUiModel.Companion.generalEnquiries(): ContactUiModel {
    return ContactUiModel(
        R.string.general_enquiries_title,
        R.string.general_enquiries_number,
        R.string.general_enquiries_hours,
        contactType = ContactType.PHONE_CONTACT
    )
}

fun ContactUiModel.Companion.textPhone(): ContactUiModel {
    return ContactUiModel(
        R.string.text_phone_title,
        R.string.text_phone_number,
        R.string.text_phone_hours,
        contactType = ContactType.PHONE_CONTACT
    )
}

fun ContactUiModel.Companion.smeService(): ContactUiModel {
    return ContactUiModel(
        R.string.business_line_title,
        R.string.business_line_number,
        R.string.business_line_hours,
        contactType = ContactType.PHONE_CONTACT
    )
}

fun ContactUiModel.Companion.smeMeter(): ContactUiModel {
    return ContactUiModel(
        R.string.business_meter_reading_title,
        R.string.business_meter_reading_number,
        R.string.business_meter_reading_hours,
        contactType = ContactType.PHONE_CONTACT
    )
}

fun ContactUiModel.Companion.smeAbroad(): ContactUiModel {
    return ContactUiModel(
        R.string.abroad_line_title,
        R.string.abroad_line_number,
        R.string.abroad_line_hours,
        contactType = ContactType.PHONE_CONTACT
    )
}

/**
 * The list keeps the order written here. writeToUs comes first, followed by both emergency
 * contacts.
 */
fun ContactUiModel.Companion.resiContacts(): List<ContactUiModel> {
    return listOf(
        writeToUs(),
        emergencyContactElectricity(),
        emergencyContactGas(),
        generalEnquiries(),
        textPhone()
    )
}

/**
 * Holds just the two emergency contacts, with no address and no general or text phone line.
 */
fun ContactUiModel.Companion.resiOnlineOnlyContacts(): List<ContactUiModel> {
    return listOf(
        emergencyContactElectricity(),
        emergencyContactGas()
    )
}

/**
 * Leaves out generalEnquiries, which only resiContacts includes, and adds the three sme contacts
 * at the end.
 */
fun ContactUiModel.Companion.businessContacts(): List<ContactUiModel> {
    return listOf(
        writeToUs(),
        emergencyContactElectricity(),
        emergencyContactGas(),
        textPhone(),
        smeService(),
        smeMeter(),
        smeAbroad()
    )
}
