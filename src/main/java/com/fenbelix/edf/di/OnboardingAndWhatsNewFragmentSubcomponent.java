/*
 * Dagger-android subcomponent for OnboardingAndWhatsNewFragment; the Builder is seeded with the
 * fragment, and the built injector fills its @Inject fields.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.onboardwhatsnew.OnboardingAndWhatsNewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OnboardingAndWhatsNewFragmentSubcomponent
    extends AndroidInjector<OnboardingAndWhatsNewFragment> {

  @Subcomponent.Builder

  abstract class Builder extends AndroidInjector.Builder<OnboardingAndWhatsNewFragment> {
  }

}
