/*
 * Marks the bill screen's inputs; it adds nothing to FormInputs.
 */
package com.fenbelix.edf.view.dashboard.bills.view

import com.fenbelix.edf.viewmodel.FormInputs

interface BillInputs : FormInputs
