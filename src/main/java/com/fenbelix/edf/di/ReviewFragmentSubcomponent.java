package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.photo.review.ReviewFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ReviewFragment, created through the nested Builder.
 */
public interface ReviewFragmentSubcomponent extends AndroidInjector<ReviewFragment> {
    abstract class Builder extends AndroidInjector.Builder<ReviewFragment> {
    }
}
