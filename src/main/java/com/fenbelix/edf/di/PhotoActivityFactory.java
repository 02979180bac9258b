/*
 * Builds a PhotoActivityState from a BehaviorSubject of PhotoActivityState and a DiskCache through
 * the static PhotoModule.providePhotoActivityState. get() asks both providers and passes their
 * values to providePhotoActivity. There is no create() method, so instances come from the
 * constructor, and nothing is cached between get() calls.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache;
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivityState;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PhotoActivityFactory implements Factory<PhotoActivityState> {
  private final Provider<io.reactivex.subjects.BehaviorSubject<PhotoActivityState>> subjectProvider;
  private final Provider<DiskCache> diskCacheProvider;

  public PhotoActivityFactory(Provider<io.reactivex.subjects.BehaviorSubject<PhotoActivityState>> subjectProvider, Provider<DiskCache> diskCacheProvider) {
    this.subjectProvider = subjectProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public PhotoActivityState get() {
    // get() passes the subject and the disk cache that the providers give.
    return providePhotoActivity(subjectProvider.get(), diskCacheProvider.get());
  }

  public static PhotoActivityState providePhotoActivity(io.reactivex.subjects.BehaviorSubject<PhotoActivityState> subject,
      DiskCache diskCache) {
    PhotoActivityState state = PhotoModule.providePhotoActivityState(subject, diskCache);
    // A null state from the module throws NullPointerException here.
    Preconditions.checkNotNull(state, "Cannot return null from a non-@Nullable @Provides method");
    return state;
  }
}
