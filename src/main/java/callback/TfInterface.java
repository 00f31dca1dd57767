/*
 * Callback that receives a single true or false result.
 */
package callback;

public interface TfInterface {
    void onResult(boolean result);
}
