/*
 * Callback that receives a composition result or error.
 */
package app.lottie;

public interface ResultListener<T> {

    void onResult(T result);
}
