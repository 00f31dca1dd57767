/*
 * Supplies an object on each create() call, typed only as Object.
 */
package factory;

public interface ObjectFactory {
    Object create();
}
