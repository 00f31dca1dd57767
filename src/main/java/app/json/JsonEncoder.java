/*
 * Encodes a Java value into JSON-ready values by trying the registered writers in list order
 * against the value's runtime class, not its declared type. The first non-null result wins. Null
 * input gives null, and a value that no writer encodes throws IllegalArgumentException.
 */
package app.json;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonEncoder {

    public static final ArrayList<Serializer> writers = new ArrayList<>();

    static {
        writers.add(new ArrayEnumAdapter(2));
        writers.add(new ArrayEnumAdapter(1));
        writers.add(new DateAdapter());
        writers.add(new MapAdapter());
        writers.add(new CollectionObjectAdapter(0));
        writers.add(new ArrayEnumAdapter(0));
        writers.add(new CollectionObjectAdapter(1));
    }

    public static Object serialize(Object o) {
        if (o == null) {
            return null;
        }
        Iterator<Serializer> it = writers.iterator();
        while (true) {
            if (it.hasNext()) {
                Serializer next = it.next();
                if (next.canHandle(o.getClass())) {
                    Object encoded = next.serialize(o);
                    if (encoded != null) {
                        return encoded;
                    }
                }
            } else {
                throw new IllegalArgumentException("Unsupported Class : " + o.getClass());
            }
        }
    }
}
