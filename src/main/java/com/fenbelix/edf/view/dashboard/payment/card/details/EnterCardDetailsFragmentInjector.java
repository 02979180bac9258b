/*
 * Sets two fields on an EnterCardDetailsFragment: trackingHelper from a SchedulerProvider provider
 * and permissionDialogPresenter from a PermissionRequester provider. injectMembers asks each
 * provider once per call, in that order, and passes the results to the two static setters, which
 * can also be called alone to assign one field without a provider.
 */
package com.fenbelix.edf.view.dashboard.payment.card.details;

import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.util2.PermissionRequester;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnterCardDetailsFragmentInjector implements MembersInjector<EnterCardDetailsFragment> {
  private final Provider<SchedulerProvider> trackingHelperProvider;
  private final Provider<PermissionRequester> permissionDialogPresenterProvider;

  public EnterCardDetailsFragmentInjector(Provider<SchedulerProvider> trackingHelperProvider, Provider<PermissionRequester> permissionDialogPresenterProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.permissionDialogPresenterProvider = permissionDialogPresenterProvider;
  }

  @Override
  public void injectMembers(EnterCardDetailsFragment instance) {
    // Each setter writes only its own field, so neither assignment depends on the other.
    inject_presenter(instance, trackingHelperProvider.get());
    inject_detailsModel(instance, permissionDialogPresenterProvider.get());
  }

  public static void inject_presenter(EnterCardDetailsFragment fragment, SchedulerProvider trackingHelper) {
    fragment.trackingHelper = trackingHelper;
  }

  public static void inject_detailsModel(EnterCardDetailsFragment fragment,
      PermissionRequester permissionDialogPresenter) {
    fragment.permissionDialogPresenter = permissionDialogPresenter;
  }
}
