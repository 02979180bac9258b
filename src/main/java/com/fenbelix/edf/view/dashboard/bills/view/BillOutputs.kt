/*
 * Declares the bill screen's streams: downloaded PDF, back-of-bill URL, permission dialog requests
 * and back presses.
 */
package com.fenbelix.edf.view.dashboard.bills.view

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable
import java.io.File

interface BillOutputs : FormOutputs {
    fun observePdfDownloaded(): Observable<File>
    fun observeReceiveUrl(): Observable<String>
    fun observeWritePermissionRequests(): Observable<PermissionDialogType>
    fun observeBackPressed(): Observable<Unit>
}
