/*
 * Marker interface for the after-login inputs. It adds nothing to FormInputs.
 */
package com.fenbelix.edf.view.afterlogin

import com.fenbelix.edf.viewmodel.FormInputs

interface AfterLoginInputs: FormInputs
