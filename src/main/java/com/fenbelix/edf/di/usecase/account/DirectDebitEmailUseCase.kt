/*
 * Sends a Direct Debit change request as an email, with the body built by the composer and the
 * recipient read from app credentials. Credentials and the recipient are looked up lazily, once,
 * on the first send, and then kept for the life of this object.
 */
package com.fenbelix.edf.di.usecase.account

import com.fenbelix.edf.data.remote.EmailService
import com.fenbelix.edf.data.remote.access.AppCredentials
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import com.fenbelix.edf.core.directdebit.model.DirectDebitEmailUi
import com.fenbelix.edf.di.usecase.gallery.DirectDebitEmailComposer
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class DirectDebitEmailUseCase @Inject constructor(
    private val appCredentialsProvider: AppCredentialsProvider,
    private val directDebitEmailComposer: DirectDebitEmailComposer,
    @Named("noReplyAddress") private val replyTo: String,
    private val emailService: EmailService
) {

    /**
     * Construction does no credential lookup; if the provider throws, the error surfaces from
     * sendEmail, and Kotlin's lazy retries on the next access.
     */
    private val appCredentialsLazy: Lazy<AppCredentials> = lazy {
        appCredentialsProvider.getAppCredentials()
    }

    private val appCredentials: AppCredentials by appCredentialsLazy

    /**
     * Reads through appCredentials, so the first send triggers both lazies in turn.
     */
    private val ddUpdateEmailLazy: Lazy<String> = lazy {
        appCredentials
            .edfCredential
            .email
            .ddUpdate
    }

    private val ddUpdateEmail: String by ddUpdateEmailLazy

    /**
     * The subject appends the account id, so account 123 gives "Change Direct Debit amount - 123".
     */
    fun sendEmail(directDebitEmailUiModel: DirectDebitEmailUi): Single<Boolean> {
        return emailService.send(
            ddUpdateEmail,
            directDebitEmailUiModel.userEmail,
            replyTo,
            "Change Direct Debit amount - ${directDebitEmailUiModel.accountId}",
            directDebitEmailComposer.composeEmailBody(directDebitEmailUiModel)
        )
    }
}
