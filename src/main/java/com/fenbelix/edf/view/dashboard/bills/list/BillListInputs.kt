/*
 * Names the bill list's inputs; it adds no members to FormInputs.
 */
package com.fenbelix.edf.view.dashboard.bills.list

import com.fenbelix.edf.viewmodel.FormInputs

interface BillListInputs : FormInputs
