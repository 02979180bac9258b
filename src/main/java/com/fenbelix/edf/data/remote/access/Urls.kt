package com.fenbelix.edf.data.remote.access

/**
 * Web links from the remote configuration; dab and changeTariff have one link per customer type.
 */
data class Urls(
    val dab: DabUrls,
    val changeTariff: DabUrls,
    val help: String,
    val backOfBillPDF: String,
    val smeBackOfBillPDF: String
)
