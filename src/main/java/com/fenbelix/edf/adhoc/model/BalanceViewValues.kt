package com.fenbelix.edf.adhoc.model

/**
 * The balances, emergency credit and update times shown for each fuel. The same values as
 * [AdapterViewValues]: AdHocTopUpConfirmationViewModel hands its PublishSubject<AdapterViewValues>
 * to AdhocMeterBalancePresenter.loadAdhocBalance, which takes a PublishSubject<BalanceViewValues>.
 */
typealias BalanceViewValues = AdapterViewValues
