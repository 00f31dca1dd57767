/*
 * Decodes a JSONArray into a HashSet for any requested Set type, and returns null for other input.
 * Each element is converted to the first type argument, or to Object for a raw type. The result is
 * a HashSet even when a TreeSet or EnumSet was requested, and equal elements collapse into one.
 */
package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public final class SetAdapter implements Deserializer {

    @Override
    public final boolean canHandle(Class<?> cls) {
        return Set.class.isAssignableFrom(cls);
    }

    @Override // app.json.Deserializer
    public final Object deserialize(Object obj, Type type) {
        Object result = null;
        if (obj.getClass().equals(org.json.JSONArray.class)) {
            HashSet hashSet = new HashSet();
            type = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            org.json.JSONArray jsonArray = (org.json.JSONArray) obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                hashSet.add(JsonDecoder.fromJson(jsonArray.opt(i), type));
            }
            result = hashSet;
        }

        return result;
    }
}
