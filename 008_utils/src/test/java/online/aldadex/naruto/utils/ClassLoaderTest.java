/*
 * Checks that ClassLoader.load picks, among a service's registered implementations, the one with
 * the lowest @Priority value, and returns null when none is registered.
 */
package online.aldadex.naruto.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.function.Supplier;

import online.aldadex.naruto.annotation.Priority;

import org.junit.jupiter.api.Test;

class ClassLoaderTest {

    public interface Greeter extends Supplier<String> {
    }

    public static class PlainGreeter implements Greeter {
        public String get() {
            return "plain";
        }
    }

    /**
     * Priority 5 loses to FirstGreeter's 1.
     */
    @Priority(5)
    public static class LaterGreeter implements Greeter {
        public String get() {
            return "later";
        }
    }

    /**
     * The lowest value here, so this implementation wins.
     */
    @Priority(1)
    public static class FirstGreeter implements Greeter {
        public String get() {
            return "first";
        }
    }

    @Test
    void lowestPriorityValueWins() {
        // Only FirstGreeter, LaterGreeter and PlainGreeter take part; PlainGreeter counts as
        // DEFAULT_PRIORITY.
        Greeter greeter = (Greeter) ClassLoader.load(Greeter.class, getClass().getClassLoader());
        assertEquals("first", greeter.get());
    }

    @Test
    void nothingRegisteredGivesNull() {
        // No implementation of Supplier is found, so load returns null instead of throwing.
        assertNull(ClassLoader.load(Supplier.class, getClass().getClassLoader()));
    }
}
