/*
 * Names the bill list's outputs; it adds no members to FormOutputs.
 */
package com.fenbelix.edf.view.dashboard.bills.list

import com.fenbelix.edf.viewmodel.FormOutputs

interface BillListOutputs : FormOutputs
