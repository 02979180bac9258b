/*
 * Fills the four dependency fields of a BaseFragment, the same way as the activity injector, plus
 * a DispatchingAndroidInjector for child fragments. The constructor keeps one Provider per field,
 * and injectMembers takes one value from each and passes it to the matching static setter, which
 * assigns the field directly. Here the view-model type is bounded by BaseViewModel rather than
 * ViewModel.
 */
package com.fenbelix.edf.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.di.ContentHolder;
import com.fenbelix.edf.viewmodel.BaseViewModel;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragmentMembersInjector<T extends BaseViewModel, B extends ViewDataBinding> implements MembersInjector<BaseFragment<T, B>> {
  private final Provider<ContentHolder<T>> vmFactoryProvider;
  private final Provider<AppLogger> jarvisProvider;
  private final Provider<SchedulerProvider> schedulersProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseFragmentMembersInjector(Provider<ContentHolder<T>> vmFactoryProvider, Provider<AppLogger> jarvisProvider, Provider<SchedulerProvider> schedulersProvider, Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.jarvisProvider = jarvisProvider;
    this.schedulersProvider = schedulersProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T, B> instance) {
    // Order is vmFactory, jarvis, schedulers, then childFragmentInjector, with each provider's
    // get() called once per injection; a provider that throws leaves the fields after it unset.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectJarvis(instance, jarvisProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static <T extends BaseViewModel, B extends ViewDataBinding> void injectVmFactory(BaseFragment<T, B> instance, ContentHolder<T> vmFactory) {
    instance.vmFactory = vmFactory;
  }
  public static <T extends BaseViewModel, B extends ViewDataBinding> void injectJarvis(BaseFragment<T, B> instance, AppLogger jarvis) {
    instance.jarvis = jarvis;
  }
  public static <T extends BaseViewModel, B extends ViewDataBinding> void injectSchedulers(BaseFragment<T, B> instance, SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
  public static <T extends BaseViewModel, B extends ViewDataBinding> void injectChildFragmentInjector(BaseFragment<T, B> instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    // Direct writes like this one need the BaseFragment fields to stay visible to this package;
    // making any of them private would break compilation.
    instance.childFragmentInjector = childFragmentInjector;
  }
}
