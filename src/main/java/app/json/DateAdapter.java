/*
 * Maps a Date to its epoch milliseconds as a Long and back. Decoding casts the input to Long, so
 * any other type throws ClassCastException.
 */
package app.json;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateAdapter implements Deserializer, Serializer {

    @Override // app.json.Serializer
    public final boolean canHandle(Class<?> cls) {
        return Date.class.isAssignableFrom(cls);
    }

    @Override // app.json.Serializer
    public final Object serialize(Object obj) {
        return Long.valueOf(((Date) obj).getTime());
    }

    @Override // app.json.Deserializer
    public final Object deserialize(Object obj, Type type) {
        return new Date(((Long) obj).longValue());
    }
}
