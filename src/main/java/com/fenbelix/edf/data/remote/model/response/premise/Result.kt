/*
 * Carries one customer's identity, name and greeting fields, together with their premises and a
 * count of unread messages.
 */
package com.fenbelix.edf.data.remote.model.response.premise

data class Result(
        val customerID: String,
        val customerName: String,
        val customerType: String,
        val firstName: String,
        val lastName: String,
        val premises: List<Premise>,
        val salutation: String,
        val title: String,
        val unreadMessagesCount: Int
)
