// Stand-in for the Medallia SDK's MDExternalError, which is not served.
package com.medallia.digital.mobilesdk;

public class v {
}
