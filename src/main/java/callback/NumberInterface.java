/*
 * Callback that receives a single int result.
 */
package callback;

public interface NumberInterface {
    void onResult(int number);
}
