// Stand-in for the Medallia SDK's form trigger type (FormTriggerType), which is not served.
package com.medallia.digital.mobilesdk;

public class n {
}
