package app.dao;

/**
 * Reads and writes the crash reporter's database records.
 */
public final class DbHelper {
}
