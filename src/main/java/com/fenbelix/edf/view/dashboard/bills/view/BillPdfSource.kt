/*
 * Abstracts getting a bill PDF as a local File from its URL, with a check for an already cached
 * copy.
 */
package com.fenbelix.edf.view.dashboard.bills.view

import io.reactivex.Single
import java.io.File

interface BillPdfSource {

    fun hasCachedPdf(pdfUrl: String): Boolean

    fun fetchBillPdf(pdfUrl: String): Single<File>
    fun downloadBillPdf(pdfUrl: String): Single<File>
}
