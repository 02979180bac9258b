/*
 * Fills the base fragment fields of a ManagePaymentsFragment from four providers that are stored
 * at construction. Each injectMembers call asks every provider for a value and passes it to the
 * matching static helper of BaseFragmentMembersInjector, in this order: child fragment injector,
 * logger, view model holder, schedulers. Whether the same objects come back on each call depends
 * on the providers that were passed in.
 */
package com.fenbelix.edf.view.dashboard.bills.payments;

import androidx.fragment.app.Fragment;

import com.fenbelix.edf.base.BaseFragmentMembersInjector;
import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.di.ContentHolder;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class ManagePaymentsFragment_MembersInjector implements MembersInjector<ManagePaymentsFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final javax.inject.Provider<AppLogger> jarvisProvider;

  /**
   * Supplies the ContentHolder typed on ManagePaymentsViewModel, which is passed on through
   * injectVmFactory.
   */
  private final javax.inject.Provider<ContentHolder<ManagePaymentsViewModel>> vmFactoryProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulersProvider;

  public ManagePaymentsFragment_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      javax.inject.Provider<AppLogger> jarvisProvider,
      javax.inject.Provider<ContentHolder<ManagePaymentsViewModel>> vmFactoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.jarvisProvider = jarvisProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<ManagePaymentsFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      javax.inject.Provider<AppLogger> jarvisProvider,
      javax.inject.Provider<ContentHolder<ManagePaymentsViewModel>> vmFactoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulersProvider) {
    return new ManagePaymentsFragment_MembersInjector(childFragmentInjectorProvider, jarvisProvider, vmFactoryProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ManagePaymentsFragment instance) {
    // Each get() runs at injection time, not in the constructor, so a provider is only resolved
    // when a fragment is actually injected.
    BaseFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragmentMembersInjector.injectJarvis(instance, jarvisProvider.get());
    BaseFragmentMembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    BaseFragmentMembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
