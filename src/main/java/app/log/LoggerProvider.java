package app.log;

import app.collect.Logger;

/**
 * The logger that the Lottie copy was given, if any.
 */
public final class LoggerProvider {
    public static Logger logger;
}
