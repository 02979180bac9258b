// Stand-in for the Medallia SDK's MDResultCallback, which is not served.
package com.medallia.digital.mobilesdk;

public interface b0 {

    void onSuccess();

    /** onError(error) */
    void a(v error);
}
