/*
 * Fills the three dependency fields of a BaseViewModelActivity after the activity exists. The
 * constructor keeps one Provider per field, and injectMembers pulls one value from each provider
 * and hands it to the matching static setter. The static setters can also be called on their own
 * to set a single field without going through a Provider.
 */
package com.fenbelix.edf.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.di.ContentHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector<T extends ViewModel, B extends ViewDataBinding> implements MembersInjector<BaseViewModelActivity<T, B>> {
  private final Provider<ContentHolder<T>> vmFactoryProvider;
  private final Provider<AppLogger> jarvisProvider;
  private final Provider<SchedulerProvider> schedulersProvider;

  public BaseActivityMembersInjector(Provider<ContentHolder<T>> vmFactoryProvider, Provider<AppLogger> jarvisProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.jarvisProvider = jarvisProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public void injectMembers(BaseViewModelActivity<T, B> instance) {
    // Fields are set in the order vmFactory, jarvis, schedulers, and each provider's get() runs
    // once per call; if one of them throws, the fields after it keep whatever they held before.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectJarvis(instance, jarvisProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static <T extends ViewModel, B extends ViewDataBinding> void injectVmFactory(BaseViewModelActivity<T, B> instance, ContentHolder<T> vmFactory) {
    // This is a plain field write, so vmFactory, jarvis and schedulers must stay visible to this
    // package; making one private would stop this class compiling.
    instance.vmFactory = vmFactory;
  }

  public static <T extends ViewModel, B extends ViewDataBinding> void injectJarvis(BaseViewModelActivity<T, B> instance, AppLogger jarvis) {
    instance.jarvis = jarvis;
  }

  public static <T extends ViewModel, B extends ViewDataBinding> void injectSchedulers(BaseViewModelActivity<T, B> instance, SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
