/*
 * Checks DeathStorage against files in a JUnit temporary folder: order by context and after a
 * reload, the rules for removal, and an empty log for a missing or broken file. Each test builds
 * its own storage on its own path, so nothing is shared with the game's log.
 */
package dev.welvotra.deathlogplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeathStorageTest {
    @TempDir
    Path folder;

    private static DeathRecord death(long time, String contextKey) {
        // Every field but the time and the date text is fixed, so two calls with the same time and
        // context give equal records; the order and removal checks rely on that.
        return new DeathRecord(time, "2026-12-15 10:00:0" + time, "fell", "minecraft:overworld @ 1, 2, 3",
                5, 80, contextKey, contextKey, List.of(new ItemSlot("hotbar", 0, "{Count:1b,id:\"minecraft:stick\"}")));
    }

    @Test
    void recordsComeNewestFirstPerContextAndSurviveAReload() {
        // The config folder does not exist yet, so the first save has to create it.
        Path file = folder.resolve("config").resolve(DeathStorage.FILE_NAME);
        DeathStorage storage = new DeathStorage(file);
        storage.addRecord(death(1, "singleplayer:a"));
        storage.addRecord(death(3, "singleplayer:a"));
        storage.addRecord(death(2, "server:b"));
        storage.addRecord(death(2, "singleplayer:a"));
        // Same millisecond and context as death(2, a) and added after it, so it must come first of
        // the two.
        DeathRecord sameMillisecond = new DeathRecord(2, "later", "drowned", "here", 0, 0, "singleplayer:a", "a", List.of());
        storage.addRecord(sameMillisecond);

        // For context a, times 1, 3 and 2 and then this record were added; newest first, with the
        // later tie ahead, gives 3, this record, 2, 1.
        List<DeathRecord> expected = List.of(death(3, "singleplayer:a"), sameMillisecond, death(2, "singleplayer:a"), death(1, "singleplayer:a"));
        assertEquals(expected, storage.getRecords("singleplayer:a"));
        assertEquals(expected, new DeathStorage(file).getRecords("singleplayer:a"));
        assertEquals(List.of(death(2, "server:b")), new DeathStorage(file).getRecords("server:b"));
    }

    @Test
    void removingDeletesTheEqualRecordOnceAndOnlyInItsContext() {
        Path file = folder.resolve(DeathStorage.FILE_NAME);
        DeathStorage storage = new DeathStorage(file);
        storage.addRecord(death(1, "server:b"));
        storage.addRecord(death(2, "server:b"));

        // An equal record exists, but under another context, so nothing is removed.
        assertFalse(storage.removeRecord("singleplayer:a", death(1, "server:b")));
        assertTrue(storage.removeRecord("server:b", death(1, "server:b")));
        // Only one equal record was there, so a second removal finds none.
        assertFalse(storage.removeRecord("server:b", death(1, "server:b")));
        assertEquals(List.of(death(2, "server:b")), new DeathStorage(file).getRecords("server:b"));
    }

    @Test
    void aMissingOrUnreadableFileIsAnEmptyLog() throws Exception {
        assertEquals(List.of(), new DeathStorage(folder.resolve("none.json")).getRecords("server:b"));
        // Text that is not JSON gives an empty log, not an exception.
        Path broken = Files.writeString(folder.resolve("broken.json"), "{not json");
        assertEquals(List.of(), new DeathStorage(broken).getRecords("server:b"));
    }
}
