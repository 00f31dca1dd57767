/*
 * Unchecked startup failure; AppInitializer wraps errors raised while creating a component in it.
 */
package app.startup;

public final class StartupException extends RuntimeException{
    public StartupException() {
        super("Context cannot be null");
    }

    public StartupException(Throwable throwable) {
        super(throwable);
    }
}
