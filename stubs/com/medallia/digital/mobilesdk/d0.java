// Stand-in for the Medallia SDK (MedalliaDigital), which is not served: keeps the obfuscated names the app calls; no survey is ever shown.
package com.medallia.digital.mobilesdk;

import android.app.Application;
import java.util.HashMap;

public final class d0 {

    private d0() {
    }

    /** init(application, apiToken, callback) */
    public static void a(Application application, String apiToken, b0 callback) {
    }

    /** setCustomParameters(parameters) */
    public static void f(HashMap<String, Object> parameters) {
    }

    /** setFormListener(listener) */
    public static void g(x listener) {
    }

    /** showForm(formId, callback) */
    public static void h(String formId, b0 callback) {
    }
}
