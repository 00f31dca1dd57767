/*
 * Helpers for easing strings: one reads a control point as a float and rejects values outside 0 to
 * 1, and the other tests for the prefix(...) form.
 */
package motion.easing;

/**
 * 解析 easing 字符串参数的工具方法。
 */
public final class MotionEasing {

    public static float parseControlPoint(String[] controlPoints, int index) {
        // A non-numeric entry throws NumberFormatException, and an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        float value = Float.parseFloat(controlPoints[index]);
        if (value < 0 || value > 1) {
            throw new IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: " + value
            );
        }
        return value;
    }

    // 判断 name 是否形如 prefix(...)
    public static boolean isFunctionCall(String name, String prefix) {
        // For example, "cubic-bezier(0,0,1,1)" with prefix "cubic-bezier" returns true.
        return name.startsWith(prefix.concat("(")) && name.endsWith(")");
    }
}
