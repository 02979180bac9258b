/*
 * Builds a ManageCardsViewModel by handing fifteen collaborators straight to its constructor, from
 * the Application and AppLogger through the card, top-up and reset use cases to the ColorResolver,
 * AutoTopUpMapper and PaygSelectionChecker. The instance get method throws
 * UnsupportedOperationException, so the static create is the one path that yields a view model,
 * and the caller must already hold every dependency. No argument is checked, stored or cached
 * here, so each create call returns a distinct view model that shares whatever dependency objects
 * were passed in.
 */
package com.fenbelix.edf.cardpayment2;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.payg.PaygSelectionChecker;
import com.fenbelix.edf.g.w.injection.AccountStatusRepository;
import com.fenbelix.edf.g.w.injection.ResetContractStatusUseCase;
import com.fenbelix.edf.topup.request.SetAutoTopUpUseCase;
import com.fenbelix.edf.di.usecase.account.CardTokenUseCase;
import com.fenbelix.edf.di.usecase.account.GetCardsUseCase;
import com.fenbelix.edf.di.usecase.account.PayWithCardUseCase;
import com.fenbelix.edf.di.usecase.account.PaymentDataClearCardsUseCase;
import com.fenbelix.edf.di.usecase.account.TopUpPaymentUseCase;
import com.fenbelix.edf.customeractivity.data.ResetMeterReadingUseCase;
import com.fenbelix.edf.di.presenters.AutoTopUpMapper;
import com.fenbelix.edf.view.premiseselector.ColorResolver;

import dagger.internal.Factory;

public final class AppModuleFactory implements Factory<ManageCardsViewModel> {

  @Override
  public ManageCardsViewModel get() {
    // Instances are only built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * Each parameter goes to the constructor in the position it arrives. For example, the
   * PaygSelectionChecker passed as assistanceChecker fills the fifteenth and last constructor
   * slot.
   */
  public static ManageCardsViewModel create(
          Application application,
          AppLogger appLogger,
          SchedulerProvider schedulerProvider,
          PayWithCardUseCase payWithCardUseCase,
          TopUpPaymentUseCase topUpPaymentUseCase,
          CardTokenUseCase cardTokenUseCase,
          GetCardsUseCase getCardsUseCase,
          ResetContractStatusUseCase resetContractStatusUseCase,
          AccountStatusRepository accountStatusRepository,
          ResetMeterReadingUseCase resetMeterReadingUseCase,
          PaymentDataClearCardsUseCase paymentDataClearCardsUseCase,
          SetAutoTopUpUseCase setAutoTopUpUseCase,
          ColorResolver colorResolver,
          AutoTopUpMapper autoTopUpMapper,
          PaygSelectionChecker assistanceChecker) {

    // Two calls with the same arguments give two separate view models that share the same
    // dependency objects.
    return new ManageCardsViewModel(
            application,
            appLogger,
            schedulerProvider,
            payWithCardUseCase,
        topUpPaymentUseCase,
        cardTokenUseCase,
            getCardsUseCase,
            resetContractStatusUseCase,
            accountStatusRepository,
            resetMeterReadingUseCase,
        paymentDataClearCardsUseCase,
            setAutoTopUpUseCase,
            colorResolver,
            autoTopUpMapper,
            assistanceChecker
    );
  }
}
