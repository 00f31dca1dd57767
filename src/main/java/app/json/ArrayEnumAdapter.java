/*
 * Converts arrays and enums to and from JSON-ready values, or passes values through unchanged,
 * depending on the kind code given at construction. Kind 0 turns an array into an ArrayList of
 * encoded elements and rebuilds a typed array from a JSONArray. Kind 1 maps an enum to its name
 * and back. Any other kind returns its input as is. Elements recurse through JsonEncoder.serialize
 * and JsonDecoder.fromJson.
 */
package app.json;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import pay.launch.JsonTypes;

public final class ArrayEnumAdapter implements Deserializer, Serializer {

    /**
     * Fixed mode for all three methods: 0 for arrays, 1 for enums, any other value for classes
     * that JsonTypes.isSimpleType accepts.
     */
    public final int kind;

    public ArrayEnumAdapter(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object serialize(Object o) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = new ArrayList();
                // Array.getLength and Array.get also work on primitive arrays by boxing each
                // element, so an int[] {1, 2} gives a list of the two encoded Integers.
                int length = Array.getLength(o);
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else {
                        arrayList.add(JsonEncoder.serialize(Array.get(o, i)));
                        i++;
                    }
                }
                return arrayList;
            case 1:
                return ((Enum) o).name();
            default:
                return o;
        }
    }

    @Override
    public final boolean canHandle(Class<?> cls) {
        switch (this.kind) {
            case 0:
                return cls.isArray();
            case 1:
                return Enum.class.isAssignableFrom(cls);
            default:
                return JsonTypes.isSimpleType(cls);
        }
    }

    @Override
    public final Object deserialize(Object o, Type type) {
        switch (this.kind) {
            case 0:
                Object result = null;
                // Any input other than a JSONArray yields null, which sends JsonDecoder.fromJson
                // on to its next reader.
                if (o.getClass().equals(org.json.JSONArray.class)) {
                    org.json.JSONArray jsonArray = (org.json.JSONArray) o;
                    if (type instanceof GenericArrayType) {
                        throw new IllegalArgumentException("Does not support generic array!");
                    }
                    Class<?> componentType = ((Class) type).getComponentType();
                    int length = jsonArray.length();
                    Object array = Array.newInstance(componentType, length);
                    for (int i = 0; i < length; i++) {
                        Array.set(array, i, JsonDecoder.fromJson(jsonArray.opt(i), componentType));
                    }
                    return array;
                }
                return result;
            case 1:
                // Enum.valueOf throws IllegalArgumentException when the text names no constant of
                // the enum.
                return Enum.valueOf((Class) type, o.toString());
            default:
                return o;
        }
    }
}
