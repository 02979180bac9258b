package com.fenbelix.edf.h.c0.payghub

import com.fenbelix.edf.viewmodel.FormOutputs

/**
 * See [PaygHubStubViewModel]
 */
interface StubOutputs : FormOutputs
