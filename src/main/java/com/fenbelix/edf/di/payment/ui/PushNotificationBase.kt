package com.fenbelix.edf.di.payment.ui

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * Adds no members; it marks which form inputs belong to push notification handling.
 */
interface PushNotificationBase : FormInputs
