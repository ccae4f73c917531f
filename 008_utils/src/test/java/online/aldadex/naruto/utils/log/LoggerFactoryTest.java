/*
 * Captures System.err in a buffer, logs one warning and one debug message through LoggerFactory,
 * restores the stream, then checks the captured text. The warning must carry its level and the
 * class's simple name in brackets before the message. The debug line must be absent, since
 * slf4j-simple's default level is info.
 */
package online.aldadex.naruto.utils.log;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class LoggerFactoryTest {

    @Test
    void writesAtItsLevelWithTheModule() {
        // slf4j-simple writes to System.err at info and above.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush pushes each write into the buffer before it is read.
        System.setErr(new PrintStream(out, true));
        try {
            LoggerFactory logger = LoggerFactory.getLogger(LoggerFactoryTest.class);
            logger.warn("cache is cold");
            logger.debug("not written");
        } finally {
            // Restored before asserting, so a failure's output reaches the real stream.
            System.setErr(err);
        }
        String written = out.toString();
        assertTrue(written.contains("WARN"), written);
        assertTrue(written.contains("[LoggerFactoryTest] cache is cold"), written);
        assertFalse(written.contains("not written"), written);
    }
}
