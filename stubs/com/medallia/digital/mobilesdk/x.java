// Stand-in for the Medallia SDK's MDFormListener, which is not served.
package com.medallia.digital.mobilesdk;

public interface x {

    void a(long id, String identifier, n form);

    void b(long id, String identifier, n form);

    void c(long id, String identifier, n form);

    void d(long id, String identifier, n form, String extra);

    void e(long id, String identifier, n form);
}
