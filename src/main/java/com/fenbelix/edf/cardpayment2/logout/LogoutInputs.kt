/*
 * Logout form inputs; it adds no members to FormInputs.
 */
package com.fenbelix.edf.cardpayment2.logout

import com.fenbelix.edf.viewmodel.FormInputs

interface LogoutInputs : FormInputs
