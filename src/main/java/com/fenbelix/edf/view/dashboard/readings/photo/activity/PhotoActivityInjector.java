/*
 * Fills three fields of a PhotoActivity: userSession from a UserSession provider, gson from a Gson
 * provider and permissionRequester from a PermissionRequester provider. injectMembers resolves the
 * providers in that order, one value each per call, and passes them to three static setters, each
 * of which assigns one field and can be called on its own.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.activity;

import com.google.gson.Gson;
import com.fenbelix.edf.util2.PermissionRequester;
import com.fenbelix.edf.account.selection.UserSession;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhotoActivityInjector implements MembersInjector<PhotoActivity> {
  private final Provider<UserSession> userSessionProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<PermissionRequester> permissionRequesterProvider;

  public PhotoActivityInjector(Provider<UserSession> userSessionProvider, Provider<Gson> gsonProvider, Provider<PermissionRequester> permissionRequesterProvider) {
    this.userSessionProvider = userSessionProvider;
    this.gsonProvider = gsonProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
  }

  @Override
  public void injectMembers(PhotoActivity instance) {
    // inject_photoStore writes the userSession field and inject_sessionManager writes
    // permissionRequester; each setter is picked by its parameter type.
    inject_photoStore(instance, userSessionProvider.get());
    inject_gson(instance, gsonProvider.get());
    inject_sessionManager(instance, permissionRequesterProvider.get());
  }

  public static void inject_photoStore(PhotoActivity activity, UserSession userSession) {
    activity.userSession = userSession;
  }

  public static void inject_gson(PhotoActivity activity, Gson gson) {
    activity.gson = gson;
  }

  public static void inject_sessionManager(PhotoActivity activity, PermissionRequester permissionRequester) {
    activity.permissionRequester = permissionRequester;
  }
}
