/*
 * Wraps a single invoice URL string, which is not validated here.
 */
package com.fenbelix.edf.data.remote.model.response.bills

data class Invoice(val invoiceURL: String)
