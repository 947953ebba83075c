package app.ad.logging;

import app.logging.Logger;

/** Writes an ad log line to a log channel at the info level. */
public final class AdLogger {
    private AdLogger() {
    }

    /** The throwable, mask and last argument are those of a call with default arguments; they are not used. */
    public static void log(Logger channel, String category, String message, Throwable throwable, int mask, Object unused) {
        channel.info(category, message, throwable);
    }
}
