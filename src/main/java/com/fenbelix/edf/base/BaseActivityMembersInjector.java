package com.fenbelix.edf.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.y;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.di.ContentHolder;

import h.a;

/**
 * Static field setters for BaseViewModelActivity; each writes straight into the field, overwriting
 * any earlier value, with no null check.
 */
public final class BaseActivityMembersInjector<T extends y, B extends ViewDataBinding> implements a<BaseViewModelActivity<T, B>> {

  /**
   * The holder's type argument must match the activity's T so the view model type lines up.
   */
  public static <T extends y, B extends ViewDataBinding> void injectVmFactory(BaseViewModelActivity<T, B> instance, ContentHolder<T> vmFactory) {
    instance.vmFactory = vmFactory;
  }

  /**
   * The logger is stored in the field named jarvis.
   */
  public static <T extends y, B extends ViewDataBinding> void injectJarvis(BaseViewModelActivity<T, B> instance, AppLogger jarvis) {
    instance.jarvis = jarvis;
  }

  public static <T extends y, B extends ViewDataBinding> void injectSchedulers(BaseViewModelActivity<T, B> instance, SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
