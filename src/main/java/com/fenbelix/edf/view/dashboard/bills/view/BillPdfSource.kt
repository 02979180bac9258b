package com.fenbelix.edf.view.dashboard.bills.view

import i.c.q
import java.io.File

/**
 * Has a cached check plus two fetch paths, so callers can skip the network when a copy is already
 * stored.
 */
interface BillPdfSource {

    fun hasCachedPdf(pdfUrl: String): Boolean

    fun fetchBillPdf(pdfUrl: String): q<File>
    fun downloadBillPdf(pdfUrl: String): q<File>
}
