package com.fenbelix.edf.view.dashboard.readings.photo.activity;

import com.google.gson.e_2;
import com.fenbelix.edf.util2.PermissionRequester;
import com.fenbelix.edf.util2.UserSession;

import dagger.MembersInjector;

/**
 * Method names do not match the fields they set; rely on parameter types, not names.
 */
public final class PhotoActivityInjector implements MembersInjector<PhotoActivity> {

  public static void inject_photoStore(PhotoActivity activity, UserSession userSession) {
    activity.userSession = userSession;
  }

  public static void inject_gson(PhotoActivity activity, e_2 gson) {
    activity.gson = gson;
  }

  public static void inject_sessionManager(PhotoActivity activity, PermissionRequester permissionRequester) {
    activity.permissionRequester = permissionRequester;
  }
}
