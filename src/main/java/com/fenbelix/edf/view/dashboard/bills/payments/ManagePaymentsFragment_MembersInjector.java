package com.fenbelix.edf.view.dashboard.bills.payments;

import androidx.fragment.app.Fragment;

import com.fenbelix.edf.base.BaseFragmentMembersInjector;
import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.di.SingleViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

import h.a;

public final class ManagePaymentsFragment_MembersInjector implements a<ManagePaymentsFragment> {
  /**
   * Providers are held rather than values so the objects are fetched only when a fragment is
   * injected.
   */
  private final j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final j.a.a<AppLogger> jarvisProvider;

  private final j.a.a<SingleViewModelFactory<ManagePaymentsViewModel>> vmFactoryProvider;

  private final j.a.a<SchedulerProvider> schedulersProvider;

  public ManagePaymentsFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<AppLogger> jarvisProvider,
      j.a.a<SingleViewModelFactory<ManagePaymentsViewModel>> vmFactoryProvider,
      j.a.a<SchedulerProvider> schedulersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.jarvisProvider = jarvisProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static a<ManagePaymentsFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<AppLogger> jarvisProvider,
      j.a.a<SingleViewModelFactory<ManagePaymentsViewModel>> vmFactoryProvider,
      j.a.a<SchedulerProvider> schedulersProvider) {
    // Builds a new injector on each call; nothing is cached here.
    return new ManagePaymentsFragment_MembersInjector(childFragmentInjectorProvider, jarvisProvider, vmFactoryProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ManagePaymentsFragment instance) {
    // Each provider's get() runs on every injection, so the provider decides whether the fragment
    // gets a shared or a new object.
    BaseFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragmentMembersInjector.injectJarvis(instance, jarvisProvider.get());
    BaseFragmentMembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    // All four fields are set through the base fragment's injector, since they are declared there.
    BaseFragmentMembersInjector.injectSchedulers(instance, schedulersProvider.get());
  }
}
