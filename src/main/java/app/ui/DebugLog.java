/*
 * Offers a static log call that discards its tag and message.
 */
package app.ui;

public class DebugLog {
    // Does nothing.
    public static void logEvent(String tag, String message) {
    }


}
