/*
 * Contract the after-login activity fulfils by closing the app on request.
 */
package com.fenbelix.edf.view.afterlogin

interface AfterLoginNavigator {

    fun exitApp()
}
