/*
 * Bundles eight required, non-null text fields that describe one customer activity into an
 * immutable value with generated equality.
 */
package com.fenbelix.edf.data.remote.model.request.activity

data class CustomerActivityRequest(
        val category: String,
        val subCategory: String,
        val channel: String,
        val description: String,
        val direction: String,
        val processType: String,
        val status: String,
        val account: String
)
