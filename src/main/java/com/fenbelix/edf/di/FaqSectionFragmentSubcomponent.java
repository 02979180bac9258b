/*
 * Declares a subcomponent for injecting a FaqSectionFragment; the empty Builder gets all its
 * methods from AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.faq.section.FaqSectionFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FaqSectionFragmentSubcomponent extends AndroidInjector<FaqSectionFragment> {
  @Subcomponent.Builder
  public abstract class Builder extends AndroidInjector.Builder<FaqSectionFragment> {
  }
}
