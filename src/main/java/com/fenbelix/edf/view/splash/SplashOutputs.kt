package com.fenbelix.edf.view.splash

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.view.splash.navigation.SplashNavigation as SplashAction
import io.reactivex.Observable

/**
 * Streams the splash screen observes; all are delivered on the UI scheduler.
 */
interface SplashOutputs : FormOutputs {

  /**
   * Emits splash actions to navigate with
   */
  fun splashActions(): Observable<SplashAction>

  /**
   * Emits type of unsupported payment type of account
   */
  fun unsupportedAccountTypes(): Observable<PaymentTypeIdUi>

  /**
   * Emits when a smart meter account is not supported
   */
  fun smartMeterUnsupportedEvents(): Observable<Unit>
}
