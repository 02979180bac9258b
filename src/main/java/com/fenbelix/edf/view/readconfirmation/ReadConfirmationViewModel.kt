/*
 * Streams the read confirmation screen observes for content, balances, navigation, rating prompts
 * and store links.
 */
package com.fenbelix.edf.view.readconfirmation

import com.fenbelix.edf.di.usecase.AppStoreLinks
import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.view.readconfirmation.model.ReadConfirmationUiModel
import io.reactivex.Observable

interface ReadConfirmationViewModel : FormOutputs {
    fun navigationActions(): Observable<ReadConfirmationAction>
    fun uiModels(): Observable<ReadConfirmationUiModel>
    fun directDebitBalances(): Observable<String>
    /**
     * The Int is a string resource id that the screen resolves with getString, paired with the
     * balance text.
     */
    fun accountBalances(): Observable<Pair<Int, String>>
    fun confirmationContent(): Observable<Pair<String, String>>
    /**
     * The first value is formatted into the primary button label, and the second replaces the
     * message text.
     */
    fun primaryButtonContent(): Observable<Pair<String, String>>
    fun ratingDialogRequests(): Observable<Unit>
    fun openUrlRequests(): Observable<AppStoreLinks>
}
