/*
 * Handles collections and, as a catch-all, plain objects, chosen by the kind code: kind 0 accepts
 * any Collection class and any other kind accepts every class. Serializing turns a collection into
 * an ArrayList of encoded items, or an object into a TreeMap from field name to encoded value
 * gathered up the superclass chain. Deserializing picks a concrete collection and decodes each
 * JSONArray element against the generic element type, or builds an object with its no-argument
 * constructor and fills the fields a JSONObject names. Nested values recurse through JsonEncoder
 * and JsonDecoder, and every throwable is rethrown through sneakyThrow.
 */
package app.json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;

import pay.launch.JsonTypes;

public final class CollectionObjectAdapter implements Deserializer, Serializer {

    public final int kind;

    public CollectionObjectAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean canHandle(Class<?> cls) {
        switch (this.kind) {
            case 0:
                return Collection.class.isAssignableFrom(cls);
            default:
                // Because this mode matches every class and its serialize always returns a map, it
                // ends the search in JsonEncoder.writers. Any adapter placed after it in that list
                // would never be tried.
                return true;
        }
    }

    @Override
    public final Object serialize(Object obj) {
        try {
            if (this.kind != 0) {
                // Collects the non-null fields of the object and all its superclasses, keyed by field name
                TreeMap treeMap = new TreeMap();
                // The walk starts at the runtime class, so subclass fields are included even when
                // the declared type is a superclass.
                Class<?> cls = obj.getClass();

                while (true) {
                    Field[] declaredFields = cls.getDeclaredFields();
                    // The walk stops before reading Object's fields. Because the map is a TreeMap,
                    // keys come out sorted by name, not in declaration order.
                    if (cls.equals(Object.class)) {
                        return treeMap;
                    }

                    if (declaredFields != null && declaredFields.length > 0) {
                        Field[] fields = declaredFields;
                        int length = declaredFields.length;

                        for (int i = 0; i < length; ++i) {
                            Field field = fields[i];
                            Object encoded = null;
                            boolean isAccessible;
                            // The synthetic this$0 field is skipped so an inner class does not
                            // serialize its enclosing instance; static and transient fields are
                            // no part of the object's state.
                            if (field != null && !"this$0".equals(field.getName())
                                    && (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                                isAccessible = field.isAccessible();
                                field.setAccessible(true);
                                // A null value leaves encoded as null, so the field is left out of
                                // the map rather than written as a null entry.
                                Object value = field.get(obj);
                                if (value != null) {
                                    field.setAccessible(isAccessible);
                                    encoded = JsonEncoder.serialize(value);
                                }
                            }

                            if (encoded != null) {
                                // If a subclass and its superclass both declare a field x, the
                                // superclass is visited later. Its non-null value then replaces
                                // the subclass entry under the key x.
                                treeMap.put(field.getName(), encoded);
                            }
                        }
                    }

                    cls = cls.getSuperclass();
                }
            } else {
                ArrayList arrayList = new ArrayList();
                // Items are encoded in iteration order. A null item is added as null, because
                // JsonEncoder.serialize returns null for null input.
                for (Object item : (Iterable) obj) {
                    arrayList.add(JsonEncoder.serialize(item));
                }
                return arrayList;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws. The throw statement only spares this path a return value.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object deserialize(Object obj, Type type) {
        try {
            switch (this.kind) {
                case 0:
                    Object result = null;
                    // Input that is not a JSONArray returns null, so fromJson can try its next
                    // reader.
                    if (obj.getClass().equals(org.json.JSONArray.class)) {
                        Class<?> rawClass = JsonTypes.getRawClass(type);
                        Collection collection;
                        // AbstractCollection is matched first by identity because HashSet extends
                        // it and would otherwise be chosen. After that the order decides:
                        // Collection and Set resolve to HashSet, SortedSet to TreeSet, and List to
                        // ArrayList.
                        if (rawClass == AbstractCollection.class) {
                            collection = new ArrayList();
                        } else if (rawClass.isAssignableFrom(HashSet.class)) {
                            collection = new HashSet();
                        } else if (rawClass.isAssignableFrom(LinkedHashSet.class)) {
                            collection = new LinkedHashSet();
                        } else if (rawClass.isAssignableFrom(TreeSet.class)) {
                            collection = new TreeSet();
                        } else if (rawClass.isAssignableFrom(ArrayList.class)) {
                            collection = new ArrayList();
                        } else if (rawClass.isAssignableFrom(EnumSet.class)) {
                            Type[] types = new Type[1];
                            types[0] = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
                            // EnumSet has no public constructor, so an empty set is made for the
                            // enum class named by the first type argument.
                            collection = EnumSet.noneOf((Class) types[0]);
                        } else {
                            try {
                                // Any other type needs a public no-argument constructor. An
                                // interface such as Queue ends in the IllegalArgumentException
                                // below.
                                collection = (Collection) rawClass.newInstance();
                            } catch (Exception unused) {
                                throw new IllegalArgumentException("create instane error, class " + rawClass.getName());
                            }
                        }
                        // The element type comes only from a type argument, so a raw collection
                        // type is rejected even after its instance has been made.
                        if (type instanceof ParameterizedType) {
                            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                            org.json.JSONArray jsonArray = (org.json.JSONArray) obj;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                collection.add(JsonDecoder.fromJson(jsonArray.opt(i), elementType));
                            }
                            result = collection;
                        } else {
                            throw new IllegalArgumentException("Does not support the implement for generics.");
                        }
                    }
                    return result;
                default:
                    Object instance = null;
                    // Only a JSONObject is decoded in this mode; any other input returns null.
                    if (obj.getClass().equals(org.json.JSONObject.class)) {
                        org.json.JSONObject jsonObject = (org.json.JSONObject) obj;
                        Class<?> cls = (Class) type;
                        // Needs an accessible no-argument constructor. Its failure propagates
                        // unwrapped through the catch below.
                        instance = cls.newInstance();
                        // Fields are matched by name all the way up to Object. JSON keys with no
                        // matching field are ignored, and fields the JSON does not name keep
                        // whatever the constructor set.
                        for (; !cls.equals(Object.class); cls = cls.getSuperclass()) {
                            Field[] declaredFields = cls.getDeclaredFields();
                            if (declaredFields != null && declaredFields.length > 0) {
                                int length = declaredFields.length;
                                int index = 0;
                                while (true) {
                                    if (index >= length) {
                                        break;
                                    }
                                    Field field = declaredFields[index];
                                    String name = field.getName();
                                    Type genericType = field.getGenericType();
                                    // Static fields belong to the class, not to this object.
                                    if (jsonObject.has(name) && !Modifier.isStatic(field.getModifiers())) {
                                        field.setAccessible(true);
                                        // Decoding against the generic type lets a field such as
                                        // List<String> pass its element type on. A value that no
                                        // reader decodes becomes null.
                                        field.set(instance, JsonDecoder.fromJson(jsonObject.opt(name), genericType));
                                    }
                                    index++;
                                }
                            }
                        }
                    }
                    return instance;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
