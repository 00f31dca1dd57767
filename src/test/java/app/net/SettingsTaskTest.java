/*
 * Applies two SETTINGS frames from the peer through SettingsTask and checks their effects. Each
 * open stream's send window moves by the change in initial window size, and the writer's maximum
 * frame size follows. The merged settings reach the listener and connection.peerSettings, and one
 * ACK frame is written per frame.
 */
package app.net;

import static org.junit.Assert.*;

import app.task.TaskQueue;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class SettingsTaskTest {

    @Test
    public void windowChangeMovesStreamsAndIsAcknowledged() throws Exception {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        BlockingQueue<Settings> reported = new LinkedBlockingQueue<>();
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // The listener runs on the executor thread, so results are read from the queue with a
        // timeout.
        Connection connection = new Connection("peer", new Connection.Writer(sink), new TaskQueue(executor),
                (c, s) -> reported.add(s));
        Stream stream = new Stream(1, 1000);
        connection.streams.put(1, stream);

        new SettingsTask("settings", connection.new Reader(),
                new Settings().set(Settings.INITIAL_WINDOW_SIZE, 70000).set(Settings.MAX_FRAME_SIZE, 20000)).execute();
        // 65535 is the default initial window, so the window becomes 1000 + (70000 - 65535) =
        // 5465.
        assertEquals(1000 + 70000 - 65535, stream.bytesLeftInWriteWindow);
        assertEquals(20000, connection.writer.maxFrameSize);
        assertEquals(70000, reported.poll(5, TimeUnit.SECONDS).getWindowSize());

        new SettingsTask("settings", connection.new Reader(), new Settings().set(Settings.INITIAL_WINDOW_SIZE, 100)).execute();
        // The change is measured from the previous 70000: 5465 + (100 - 70000) = -64435, so a
        // window may go negative.
        assertEquals(1000 + 100 - 65535, stream.bytesLeftInWriteWindow);
        Settings merged = reported.poll(5, TimeUnit.SECONDS);
        assertEquals(100, merged.getWindowSize());
        // The second frame omitted MAX_FRAME_SIZE, so the merged settings keep 20000 from the
        // first frame.
        assertEquals(20000, merged.get(Settings.MAX_FRAME_SIZE));
        assertSame(merged, connection.peerSettings);
        // two empty SETTINGS frames with the ACK flag
        assertArrayEquals(new byte[]{0, 0, 0, 4, 1, 0, 0, 0, 0, 0, 0, 0, 4, 1, 0, 0, 0, 0}, sink.toByteArray());
        executor.shutdown();
    }
}
