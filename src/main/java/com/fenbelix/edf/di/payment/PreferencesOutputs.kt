/*
 * Extends the form outputs with two streams: the current list of preference items, and the
 * destinations passed to navigateTo.
 */
package com.fenbelix.edf.di.payment

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.view.secondarynav.preferences.model.PreferencesUiModel
import io.reactivex.Observable

interface PreferencesOutputs : FormOutputs {
    fun observePreferenceItems(): Observable<List<PreferencesUiModel>>
    fun navigate(): Observable<PreferencesDestination>
}
