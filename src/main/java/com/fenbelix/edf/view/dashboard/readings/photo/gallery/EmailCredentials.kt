/*
 * Holds the dependencies needed to email meter-reading photos. Both fields are lazy: the first
 * read of meterSubmissionEmail fetches the app credentials once from the provider, and later reads
 * reuse both values.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery

import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.data.remote.EmailService
import com.fenbelix.edf.data.remote.access.AppCredentials
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.export.ExportPayloadFactory
import javax.inject.Inject

class EmailCredentials @Inject constructor(
        private val premiseRepository: PremiseRepository,
        private val appCredentialsProvider: AppCredentialsProvider,
        bodyComposer: ExportPayloadFactory,
        replyTo: String,
        photoEmailSubject: String,
        private val emailService: EmailService
) {

    private val appCredentials: AppCredentials by lazy {
        appCredentialsProvider.appCredentials
    }

    /**
     * Reading this forces appCredentials first, because it navigates through that value.
     */
    private val meterSubmissionEmail: String by lazy {
        appCredentials.edfCredential.email.meterSubmission
    }
}
