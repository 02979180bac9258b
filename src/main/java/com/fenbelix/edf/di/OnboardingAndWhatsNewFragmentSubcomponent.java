package com.fenbelix.edf.di;

import com.fenbelix.edf.view.onboardwhatsnew.OnboardingAndWhatsNewFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into an OnboardingAndWhatsNewFragment.
 */
public interface OnboardingAndWhatsNewFragmentSubcomponent
    extends AndroidInjector<OnboardingAndWhatsNewFragment> {

  abstract class Builder extends AndroidInjector.Builder<OnboardingAndWhatsNewFragment> {
  }

}
