/*
 * Display phone numbers plus a customer-type-specific landline label.
 */
package com.fenbelix.edf.ui.contact.model

data class CustomerPhoneNumbersUiModel(val landlineLabel: String, val landlinePhoneNumber: String, val mobilePhoneNumber: String)
