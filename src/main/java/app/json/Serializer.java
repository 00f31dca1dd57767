/*
 * Encoder contract; serialize returns null to let later writers try.
 */
package app.json;

public interface Serializer {

    Object serialize(Object obj);

    boolean canHandle(Class<?> cls);
}
