/*
 * Decodes a parsed org.json value into a requested Java type by trying the registered readers in
 * list order. Each reader whose canHandle accepts the raw class gets a turn. The first non-null
 * result wins, and null is returned when no reader produces one.
 */
package app.json;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import pay.launch.JsonTypes;

public final class JsonDecoder {

    public static final ArrayList<Deserializer> readers = new ArrayList<>();

    static {
        // Order matters: the enum, date, map and set readers precede the general collection
        // reader, so a Set type is handled by SetAdapter. The object reader, which accepts every
        // class, comes last.
        readers.add(new ArrayEnumAdapter(2));
        readers.add(new ArrayEnumAdapter(1));
        readers.add(new DateAdapter());
        readers.add(new MapAdapter());
        readers.add(new SetAdapter());
        readers.add(new CollectionObjectAdapter(0));
        readers.add(new ArrayEnumAdapter(0));
        readers.add(new CollectionObjectAdapter(1));
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(Object obj, Type type) {
        Iterator<Deserializer> it = readers.iterator();
        while (true) {
            if (it.hasNext()) {
                Deserializer next = it.next();
                if (next.canHandle(JsonTypes.getRawClass(type))) {
                    T value = (T) next.deserialize(obj, type);
                    if (value != null) {
                        return value;
                    }
                }
            } else {
                return null;
            }
        }
    }
}
