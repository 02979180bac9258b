/*
 * Joins title, first and last name and trims only the ends, so "Mr", "", "Smith" gives "Mr
 * Smith"; if all three are blank, customerName is returned.
 */
package com.fenbelix.edf.view.dashboard.home

import javax.inject.Inject

class CustomerNameFormatter @Inject constructor() {

    fun formatCustomerName(title: String, firstName: String, lastName: String, customerName: String): String {
        var name = customerName
        if (title.isNotBlank() || firstName.isNotBlank() || lastName.isNotBlank()) {
            name = "$title $firstName $lastName"
            name = name.trim()
        }
        return name
    }
}
