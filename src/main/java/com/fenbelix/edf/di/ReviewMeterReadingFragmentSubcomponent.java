package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.review.ReviewMeterReadingFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ReviewMeterReadingFragment; the nested builder creates the subcomponent.
 */
public interface ReviewMeterReadingFragmentSubcomponent extends AndroidInjector<ReviewMeterReadingFragment> {
  public abstract class Builder extends AndroidInjector.Builder<ReviewMeterReadingFragment> {
  }
}
