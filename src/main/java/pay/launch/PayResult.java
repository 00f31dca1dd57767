package pay.launch;

/**
 * Result strings of the pay page.
 */
public final class PayResult {

    /** The answer of a pay that was cancelled: unpaid. */
    public static String canceled() {
        // Each field is written as key={value}, joined by ';'.
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
