// Stand-in for the Medallia SDK (MedalliaDigital), which is not served: keeps the obfuscated names the app calls; no survey is ever shown; the last form asked for and the last custom parameters are kept for tests.
package com.medallia.digital.mobilesdk;

import android.app.Application;
import java.util.HashMap;

public final class d0 {

    /** The form the app last asked to show, and the custom parameters last set; null until then (for tests). */
    public static volatile String shownForm;
    public static volatile HashMap<String, Object> customParameters;

    private d0() {
    }

    /** init(application, apiToken, callback) */
    public static void a(Application application, String apiToken, b0 callback) {
    }

    /** setCustomParameters(parameters) */
    public static void f(HashMap<String, Object> parameters) {
        customParameters = parameters;
    }

    /** setFormListener(listener) */
    public static void g(x listener) {
    }

    /** showForm(formId, callback) */
    public static void h(String formId, b0 callback) {
        // Never shows the form or calls back, unlike the SDK.
        shownForm = formId;
    }
}
