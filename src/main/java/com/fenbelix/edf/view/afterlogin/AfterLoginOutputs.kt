/*
 * Marker interface for the after-login outputs. It adds nothing to FormOutputs.
 */
package com.fenbelix.edf.view.afterlogin

import com.fenbelix.edf.viewmodel.FormOutputs

interface AfterLoginOutputs: FormOutputs
