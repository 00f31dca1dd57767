/*
 * Helpers that sort reflective types for JSON mapping: which classes are scalar values, and which
 * raw class a generic type names.
 */
package pay.launch;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Type checks of the JSON mapper (app/json).
 */
public final class JsonTypes {

    public static boolean isSimpleType(Class<?> cls) {
        // Primitives, String and eight boxed wrappers count as simple; e.g. int.class and
        // Integer.class give true, List.class gives false.
        return cls.isPrimitive() || cls == String.class || cls == Integer.class || cls == Long.class
                || cls == Double.class || cls == Float.class || cls == Boolean.class || cls == Short.class
                || cls == Byte.class || cls == Character.class;
    }

    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            // E.g. List<String> yields List.class, and its type arguments are dropped.
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        // Wildcards, type variables and generic array types all reach this throw.
        throw new IllegalArgumentException("Unsupported type: " + type);
    }
}
