/*
 * Sends a photo meter reading by email. sendPhotos first fetches the user's email from the premise
 * repository, then calls the email service. The message goes to the meter-submission address from
 * the app credentials, with the encoded flow model as its body and one attachment per file path.
 * The returned Single carries the email service's Boolean result, and any error from either step
 * propagates to the subscriber.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery

import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.data.remote.EmailService
import com.fenbelix.edf.data.remote.access.AppCredentials
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import com.fenbelix.edf.data.remote.model.request.EmailAttachment
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoFlowModel
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper.AttachmentFactory
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper.PhotoFlowEncoder
import io.reactivex.Single

class SubmitReadsUseCase(
        private val appCredentialsProvider: AppCredentialsProvider,
        private val premiseRepository: PremiseRepository,
        private val filePathMapper: AttachmentFactory,
        private val photoFlowModelMapper: PhotoFlowEncoder,
        private val replyTo: String,
        private val subject: String,
        private val emailService: EmailService
) {

    /**
     * Credentials are read from the provider on first use, which is the first send, and kept for
     * later sends.
     */
    private val appCredentials: AppCredentials by lazy {
        appCredentialsProvider.appCredentials
    }

    private val meterSubmissionEmail: String by lazy {
        appCredentials.edfCredential.email.meterSubmission
    }

    fun sendPhotos(photoFlowModel: PhotoFlowModel, filePaths: List<String>): Single<Boolean> {
        // Because of flatMap, the email is sent only after the user email arrives; if that lookup
        // fails, send is never called.
        return premiseRepository.userEmail().flatMap { userEmail ->
            emailService.send(
                    meterSubmissionEmail,
                    userEmail,
                    replyTo,
                    subject,
                    photoFlowModelMapper.encode(photoFlowModel),
                    mapAttachments(filePaths))
        }
    }

    // each attachment is built from its position in the list and its file path
    private fun mapAttachments(filePaths: List<String>): List<EmailAttachment> {
        // Indices start at 0 and follow list order, so ["a", "b"] gives attachments (0, "a") and
        // (1, "b"). An empty list gives no attachments.
        return filePaths.mapIndexed { index, path -> filePathMapper.createAttachment(index, path) }
    }
}
