/*
 * Converts String-keyed maps to and from JSON form. serialize copies each value through
 * JsonEncoder into a TreeMap. deserialize builds a map of the requested type and fills it from a
 * JSONObject, decoding each value through JsonDecoder as the declared value type.
 */
package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import pay.launch.JsonTypes;

/**
 * Maps with String keys: written as a key-ordered map of encoded values, read from a JSON object.
 */
public final class MapAdapter implements Deserializer, Serializer {

    @Override
    public final boolean canHandle(Class<?> cls) {
        return Map.class.isAssignableFrom(cls);
    }

    @Override
    public final Object serialize(Object obj) {
        // TreeMap orders the keys, so {b, a} is written as {a, b}. A non-String key, null
        // included, throws.
        TreeMap treeMap = new TreeMap();
        for (Map.Entry entry : ((Map<?, ?>) obj).entrySet()) {
            if (!(entry.getKey() instanceof String)) {
                throw new IllegalArgumentException("Map key must be String!");
            }
            treeMap.put(entry.getKey(), JsonEncoder.serialize(entry.getValue()));
        }
        return treeMap;
    }

    @Override
    public final Object deserialize(Object obj, Type type) {
        // Only an exact JSONObject is read; any other input, a subclass included, gives null.
        if (!obj.getClass().equals(org.json.JSONObject.class)) {
            return null;
        }
        org.json.JSONObject jsonObject = (org.json.JSONObject) obj;
        Class<?> rawClass = JsonTypes.getRawClass(type);
        Map map;
        // Map or HashMap gets a HashMap, and SortedMap or TreeMap gets a TreeMap. Any other type,
        // such as LinkedHashMap, is built by its no-argument constructor; if that fails,
        // IllegalArgumentException is thrown.
        if (rawClass.isAssignableFrom(HashMap.class)) {
            map = new HashMap();
        } else if (rawClass.isAssignableFrom(TreeMap.class)) {
            map = new TreeMap();
        } else {
            try {
                map = (Map) rawClass.newInstance();
            } catch (Exception unused) {
                throw new IllegalArgumentException("create instane error, class " + rawClass.getName());
            }
        }
        // The type must carry its arguments, as in Map<String, Integer>. A raw Map.class is
        // rejected, as is any key type other than String.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        if (!String.class.equals(args[0])) {
            throw new IllegalArgumentException("Map key must be String!");
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, JsonDecoder.fromJson(jsonObject.opt(key), args[1]));
        }
        return map;
    }
}
