/*
 * Supplies a BehaviorSubject of PhotoActivityState from the static
 * PhotoModule.provideStateSubject. With no fields, create() returns one shared instance. get()
 * goes through providePhotoActivity to providePhotoActivityProvider, so each get() calls the
 * module again, and this class keeps no subject between calls.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivityState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoActivityProviderFactory implements Factory<io.reactivex.subjects.BehaviorSubject<PhotoActivityState>> {
  private static final PhotoActivityProviderFactory INSTANCE = new PhotoActivityProviderFactory();

  public static PhotoActivityProviderFactory create() {
    return INSTANCE;
  }

  public static io.reactivex.subjects.BehaviorSubject<PhotoActivityState> providePhotoActivity() {
    return providePhotoActivityProvider();
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<PhotoActivityState> get() {
    return providePhotoActivity();
  }

  public static io.reactivex.subjects.BehaviorSubject<PhotoActivityState> providePhotoActivityProvider() {
    io.reactivex.subjects.BehaviorSubject<PhotoActivityState> subject = PhotoModule.provideStateSubject();
    // A null subject from the module throws NullPointerException.
    Preconditions.checkNotNull(subject, "Cannot return null from a non-@Nullable @Provides method");
    return subject;
  }
}
