/*
 * Chooses whether the write-permission request should show a rationale.
 */
package com.fenbelix.edf.view.dashboard.bills.view

enum class PermissionDialogType { PERMISSION_WITH_RATIONALE, PERMISSION_WITHOUT_RATIONALE }
