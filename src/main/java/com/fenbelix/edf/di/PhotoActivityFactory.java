package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache;
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivityState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a PhotoActivityState through PhotoModule with the given subject and disk cache.
 */
public final class PhotoActivityFactory implements Factory<PhotoActivityState> {
  @Override
  public PhotoActivityState get() {
    // get() passes null for both the subject and the disk cache.
    return providePhotoActivity(null, null);
  }

  public static PhotoActivityState providePhotoActivity(io.reactivex.subjects.BehaviorSubject<PhotoActivityState> subject,
      DiskCache diskCache) {
    PhotoActivityState state = PhotoModule.providePhotoActivityState(subject, diskCache);
    // Throws when the module returns null.
    Preconditions.checkNotNull(state, "Cannot return null from a non-@Nullable @Provides method");
    return state;
  }
}
