package app.strings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The app's hidden strings, as the tests see them: every index gives a made-up value of the test's
 * own ("s" and the index), and a value of the form the code needs where it needs one. None is the
 * app's real text.
 */
@Implements(StringTable.class)
public class ShadowStringTable {
    /** The key that the configuration is encrypted with (index 33 is read as a 16-byte AES key). */
    public static final String CONFIGURATION_KEY = "0123456789abcdef";

    /**
     * Robolectric runs this in place of StringTable.lookupString for every index.
     */
    @Implementation
    public static String lookupString(int index) {
        // Only index 33 has to parse as a key. Every other index gets its own value, so a wrong
        // index shows up by its number.
        return index == 33 ? CONFIGURATION_KEY : "s" + index;
    }
}
