/*
 * Plain mutable pair of a string value and a long timestamp, with no behaviour.
 */
package app.model2;

public final class TimedValue {

    public String value;
    public long timestamp;
}
