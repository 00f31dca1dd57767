/*
 * Decoder contract: canHandle picks by raw class, and deserialize returns null to decline.
 */
package app.json;

import java.lang.reflect.Type;

public interface Deserializer {


    boolean canHandle(Class<?> cls);

    Object deserialize(Object obj, Type type);
}
