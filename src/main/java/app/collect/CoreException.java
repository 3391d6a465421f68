package app.collect;

/**
 * Checked exception for invalid arguments given to the collect code.
 */
public class CoreException extends Exception {

    public CoreException(String message) {
        super(message);
    }
}
