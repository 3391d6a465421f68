package app.core;

/**
 * Kinds of crash report.
 */
public enum CrashType {
    CUSTOM_JAVA
}
