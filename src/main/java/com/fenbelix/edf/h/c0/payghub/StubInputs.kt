package com.fenbelix.edf.h.c0.payghub

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * See [PaygHubStubViewModel]
 */
interface StubInputs : FormInputs
