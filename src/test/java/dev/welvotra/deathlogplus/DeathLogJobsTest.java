/*
 * Plays each job of the mod from end to end through a Main game runner driven by text commands
 * such as world, slot, pos, xp, tick, die, key, press, click and scroll. One game and one death
 * log are shared by every test, so each test uses its own world name to keep its records apart.
 * Screen positions come from LAYOUT, and what was drawn is read back through render, which
 * captures each text and item together with its coordinates. Many steps need a tick after them,
 * because deaths are recorded and screens opened only on the following tick.
 */
package dev.welvotra.deathlogplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.platform.Platform;
import dev.welvotra.deathlogplus.client.screen.DeathLogScreen;
import dev.welvotra.deathlogplus.client.ui.deathlog.DeathLogScreenLayout;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each job of the mod, played through the stand-in game, which starts the mod's entrypoint. */
class DeathLogJobsTest {
    /**
     * The same file getInstance uses, so a new DeathStorage on it shows what the game saved.
     */
    private static final Path SAVED_LOG = Platform.getConfigFolder().resolve(DeathStorage.FILE_NAME);
    /**
     * Built for 427 by 240. The tests treat its positions as the open screen's, so this size must
     * match the game's screen.
     */
    private static final DeathLogScreenLayout LAYOUT = new DeathLogScreenLayout();
    private static Main game;

    private record Drawn(int x, int y, String text) {
    }

    @BeforeAll
    static void startGame() throws Exception {
        // Deleted before the game starts, so the shared log holds no deaths from an earlier run.
        Files.deleteIfExists(SAVED_LOG);
        game = new Main(new PrintStream(OutputStream.nullOutputStream()));
        LAYOUT.updateLayout(427, 240);
    }

    private static class_437 screen() {
        return class_310.method_1551().field_1755;
    }

    private static List<Drawn> render() {
        return render(0, 0);
    }

    /** Draws the open screen with the pointer there and returns each text and item it drew, where it drew it. */
    private static List<Drawn> render(int mouseX, int mouseY) {
        List<Drawn> drawn = new ArrayList<>();
        // A 1 by 1 image is enough, because no pixel is checked. The two overrides record each
        // text and item drawn and where.
        screen().renderWithTooltip(new class_332(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), 1) {
            @Override
            public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
                drawn.add(new Drawn(x, y, text.getString()));
                return x;
            }

            @Override
            public void method_51427(class_1799 stack, int x, int y) {
                drawn.add(new Drawn(x, y, stack.getItemId()));
            }
        }, mouseX, mouseY);
        return drawn;
    }

    private static List<String> listedCauses() {
        // Only texts at the list rows' text column, so the same cause drawn in the detail panel is
        // not counted.
        return render().stream().filter(text -> text.x() == LAYOUT.getListLeft() + 7 && text.text().startsWith("cause"))
                .map(Drawn::text).toList();
    }

    private static String selectedExperience() {
        return render().stream().map(Drawn::text).filter(text -> text.startsWith("Level")).findFirst().orElse(null);
    }

    /** Dies once in the current world with the given cause and level. */
    private static void die(String cause, int level) {
        // Sets the level with 0 total experience, ticks while alive, dies, then ticks once more,
        // because a death is recorded only on the tick after it.
        game.run("respawn", "xp " + level + " 0", "tick", "die " + cause, "tick");
    }

    private static void click(int x, int y) {
        game.run("click " + x + " " + y);
    }

    @Test
    void deathIsRecordedOnceOnTheDyingTickWithTheLastAliveInventoryAndSurvivesARestart() {
        game.run("world Job One", "slot 0 minecraft:diamond_sword", "slot 39 minecraft:iron_helmet",
                "pos 12 64 -3 minecraft:the_nether", "xp 5 80", "tick", "die Steve fell from a high place");
        // Straight after the die command nothing is stored yet.
        assertEquals(List.of(), DeathStorage.getInstance().getRecords("singleplayer:job one"));
        game.run("tick");
        assertEquals(1, DeathStorage.getInstance().getRecords("singleplayer:job one").size());
        // Three more ticks must not add a second record; the reload below counts exactly one.
        game.run("tick 3");

        // A new DeathStorage rereads the file, so these checks see what was saved rather than the
        // log in memory.
        List<DeathRecord> reloaded = new DeathStorage(SAVED_LOG).getRecords("singleplayer:job one");
        assertEquals(1, reloaded.size());
        DeathRecord death = reloaded.get(0);
        assertEquals("Steve fell from a high place", death.cause());
        assertEquals("minecraft:the_nether @ 12, 64, -3", death.location());
        // The world name gives both the key, in lower case, and the label, with its own case kept.
        assertEquals(List.of(5, 80, "Singleplayer: Job One"), List.of(death.experienceLevel(), death.totalExperience(), death.contextLabel()));
        // Inventory slot 0 is saved as hotbar 0 and slot 39 as armor 3; the empty slots do not
        // appear.
        assertEquals(List.of(new ItemSlot("hotbar", 0, "{Count:1b,id:\"minecraft:diamond_sword\"}"),
                new ItemSlot("armor", 3, "{Count:1b,id:\"minecraft:iron_helmet\"}")), death.slots());
    }

    @Test
    void keyBindingOpensTheDeathLog() {
        game.run("world Job Two", "key");
        // The key press alone opens nothing until the next tick.
        assertNull(screen());
        game.run("tick");
        assertInstanceOf(DeathLogScreen.class, screen());
    }

    @Test
    void deathlogCommandOpensTheDeathLogOnTheNextTickWhenNoScreenIsOpen() {
        game.run("world Job Three", "command deathlog");
        assertNull(screen());
        game.run("tick");
        class_437 opened = assertInstanceOf(DeathLogScreen.class, screen());

        // While the log is open, the command does not replace it.
        game.run("command deathlog", "tick");
        assertSame(opened, screen());
        // After Done and one tick a new log screen is open, so the command given while the old one
        // was open was not dropped.
        game.run("click " + (LAYOUT.getDoneButtonLeft() + 5) + " " + (LAYOUT.getFooterButtonY() + 5), "tick");
        assertInstanceOf(DeathLogScreen.class, screen());
        assertNotSame(opened, screen());
    }

    @Test
    void listShowsThisWorldsDeathsAndSelectsByClickKeysAndScrolls() {
        game.run("server Other play.example.org");
        // A death on a server, at level 99, must never show in this world's list.
        die("cause elsewhere", 99);
        game.run("world Job Four");
        for (int level = 1; level <= 8; level++) {
            die("cause " + level, level);
        }
        game.run("key", "tick");
        int rows = LAYOUT.getVisibleRowCount();
        // Newest first, and only as many rows as fit; at 427 by 240 that is six.
        assertEquals(List.of("cause 8", "cause 7", "cause 6", "cause 5", "cause 4", "cause 3").subList(0, rows), listedCauses());
        assertEquals("Level 8 (0 total)", selectedExperience());

        // Clicking the third row selects the third-newest death, level 6.
        click(LAYOUT.getListLeft() + 10, LAYOUT.getRowTop(2) + 5);
        assertEquals("Level 6 (0 total)", selectedExperience());
        // These presses move the selection one row down, then up twice, then to the oldest and to
        // the newest. Reaching the oldest scrolls it into the bottom row, and reaching the newest
        // brings it back to the top.
        game.run("press 264");
        assertEquals("Level 5 (0 total)", selectedExperience());
        game.run("press 265", "press 265");
        assertEquals("Level 7 (0 total)", selectedExperience());
        game.run("press 269");
        assertEquals("Level 1 (0 total)", selectedExperience());
        assertEquals("cause 1", listedCauses().get(rows - 1));
        game.run("press 268");
        assertEquals("Level 8 (0 total)", selectedExperience());
        assertEquals("cause 8", listedCauses().get(0));

        // Scrolling by -1 moves the list one row towards older deaths, and scrolling by 1 moves it
        // back.
        game.run("scroll -1");
        assertEquals("cause 7", listedCauses().get(0));
        game.run("scroll 1");
        assertEquals("cause 8", listedCauses().get(0));
    }

    @Test
    void detailShowsTheSelectedDeathsInventoryWithItemTooltips() {
        game.run("world Job Five", "slot 0 minecraft:diamond_sword", "slot 40 minecraft:shield 2", "tick", "die Steve drowned",
                "tick", "key", "tick");
        // The hotbar starts after the 18-pixel column and its 4-pixel gap, below three 18-pixel
        // rows and a gap. The offhand stack from slot 40 sits one 4-pixel gap past the nine hotbar
        // slots.
        int hotbarLeft = LAYOUT.getInventoryLeft() + 18 + 4;
        int hotbarTop = LAYOUT.getInventoryTop() + 3 * 18 + 4;
        List<Drawn> drawn = render();
        assertTrue(drawn.contains(new Drawn(hotbarLeft, hotbarTop, "minecraft:diamond_sword")));
        assertTrue(drawn.contains(new Drawn(hotbarLeft + 9 * 18 + 4, hotbarTop, "minecraft:shield")));
        assertTrue(drawn.stream().anyMatch(text -> text.text().equals("Steve drowned")));

        // Pointing inside the first hotbar slot makes the screen's tooltip the sword's translation
        // key.
        render(hotbarLeft + 8, hotbarTop + 8);
        assertEquals(List.of(new class_5481("item.minecraft.diamond_sword", null)), screen().getTooltip());
    }

    @Test
    void copyButtonCopiesTheCoordinates() {
        game.run("world Job Six", "pos -40 12 88", "tick", "die Steve starved to death", "tick", "key", "tick");
        Drawn copy = render().stream().filter(text -> text.text().equals("Copy")).findFirst().orElseThrow();
        // Only the coordinates, without the dimension, reach the clipboard, and the button then
        // reads Copied!.
        click(copy.x() + 2, copy.y() + 2);
        assertEquals("-40, 12, 88", class_310.method_1551().field_1774.getClipboard());
        assertTrue(render().stream().anyMatch(text -> text.text().equals("Copied!")));
    }

    @Test
    void deleteNeedsTwoPressesAndRemovesTheDeathFromScreenAndFileAndDoneCloses() {
        game.run("world Job Seven");
        die("cause kept", 1);
        die("cause deleted", 2);
        game.run("key", "tick");
        render();
        int deleteX = LAYOUT.getDeleteButtonLeft() + 5;
        int buttonY = LAYOUT.getFooterButtonY() + 5;

        // The first press only arms: the list and the file still hold both deaths.
        click(deleteX, buttonY);
        assertEquals(List.of("cause deleted", "cause kept"), listedCauses());
        assertEquals(2, new DeathStorage(SAVED_LOG).getRecords("singleplayer:job seven").size());
        // The second press deletes the selected death, the newest, from the screen and from the
        // file.
        click(deleteX, buttonY);
        assertEquals(List.of("cause kept"), listedCauses());
        assertEquals(List.of("cause kept"), new DeathStorage(SAVED_LOG).getRecords("singleplayer:job seven").stream()
                .map(DeathRecord::cause).toList());

        click(LAYOUT.getDoneButtonLeft() + 5, buttonY);
        assertNull(screen());
    }
}
