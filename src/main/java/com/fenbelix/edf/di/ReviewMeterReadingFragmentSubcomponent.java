/*
 * Declares the subcomponent that injects a ReviewMeterReadingFragment, built via a Builder that
 * adds nothing to AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.review.ReviewMeterReadingFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ReviewMeterReadingFragmentSubcomponent extends AndroidInjector<ReviewMeterReadingFragment> {
  @Subcomponent.Builder
  public abstract class Builder extends AndroidInjector.Builder<ReviewMeterReadingFragment> {
  }
}
