package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.faq.section.FaqSectionFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for FaqSectionFragment; the nested builder creates the subcomponent.
 */
public interface FaqSectionFragmentSubcomponent extends AndroidInjector<FaqSectionFragment> {
  public abstract class Builder extends AndroidInjector.Builder<FaqSectionFragment> {
  }
}
