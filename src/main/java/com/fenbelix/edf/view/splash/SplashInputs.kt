package com.fenbelix.edf.view.splash

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * Commands the splash screen sends to its view model.
 */
interface SplashInputs : FormInputs {

  /**
   * Check to see if user is logged in
   */
  fun checkUserLoggedIn()

  /**
   * Logout user
   */
  fun logout()
}
