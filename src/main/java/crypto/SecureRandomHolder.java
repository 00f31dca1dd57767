package crypto;

import java.security.SecureRandom;

/**
 * The shared random source, created on first use.
 */
public final class SecureRandomHolder {
    /**
     * Null until first use. It is volatile so an instance set on one thread is seen by all.
     */
    public static volatile SecureRandom random;
}
