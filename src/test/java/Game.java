/*
 * Launches the MIDlet headlessly in MicroEmulator from a temporary JAD and drives it through the
 * display by sending key events and choosing commands. Every input helper ends with sync or
 * waitFor, so a test reads game fields only after the display thread has handled the input.
 * Helpers such as menu, playLevel and loseGame follow the screen flow by polling the MIDlet's
 * fields (screenState, levelPhase, resultKind), and each expects to begin on a certain screen.
 * Each start replaces the static midlet that all helpers act on.
 */
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Assert;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator inside this JVM and drives it as a player would: keys, soft
 * keys and the commands of its forms. One MIDlet at a time: MicroEmulator keeps static state.
 */
final class Game {

    /**
     * Set by start; every helper acts on the MIDlet that was started last.
     */
    static MoboCop_N60 midlet;

    /** Starts the MIDlet with its Score-Server attribute set to scoreServer (none when null). */
    static MoboCop_N60 start(String scoreServer) throws Exception {
        return start(scoreServer, "memory");
    }

    /** Starts the MIDlet with the given record store kind: memory, or file under user.home. */
    static MoboCop_N60 start(String scoreServer, String rms) throws Exception {
        // MIDlet-1 names the class to launch. The Score-Server line is written only when
        // scoreServer is not null, so in that case the attribute is absent.
        File jad = File.createTempFile("game", ".jad");
        jad.deleteOnExit();
        try (FileWriter out = new FileWriter(jad)) {
            out.write("MIDlet-1: MoboCop,,MoboCop_N60\nMIDlet-Name: MoboCop\n");
            if (scoreServer != null) {
                out.write("Score-Server: " + scoreServer + "\n");
            }
        }
        // The options choose the record store kind and the class loader and point at the JAD; the
        // last argument names the MIDlet class.
        Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "--propertiesjad",
                jad.getPath(), "MoboCop_N60"});
        // The cast fails when the current MIDlet is not of this class.
        midlet = (MoboCop_N60) MIDletBridge.getCurrentMIDlet();
        return midlet;
    }

    /** Starts the MIDlet and goes from the intro screen to the main menu. */
    static MoboCop_N60 startAtMenu(String scoreServer) throws Exception {
        return startAtMenu(scoreServer, "memory");
    }

    static MoboCop_N60 startAtMenu(String scoreServer, String rms) throws Exception {
        start(scoreServer, rms);
        // Waits until the intro reaches this state so that the FIRE below is not sent before the
        // intro accepts it.
        waitFor("intro screen", () -> midlet.screenState == 1 && midlet.inputGate == 5);
        key(Canvas.FIRE);
        waitFor("main menu", () -> midlet.screenState == 2);
        return midlet;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        return display().getCurrent();
    }

    /** Presses and releases the key of a game action on the canvas shown. */
    static void key(int gameAction) throws Exception {
        // getKeyCode turns the game action into the device's key code. The shown displayable must
        // be a Canvas, or the cast throws.
        press(((Canvas) current()).getKeyCode(gameAction));
    }

    /** Presses and releases a key, and returns once the display has handled both. */
    static void press(int keyCode) throws Exception {
        // Both events are queued before sync, so the game always sees a whole key stroke.
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
        sync();
    }

    /** Returns once the display has handled every event and repaint queued before. */
    static void sync() throws Exception {
        // callSerially runs the countdown on the display thread after the events queued before it.
        // The assert fails if that has not happened within 30 s.
        CountDownLatch handled = new CountDownLatch(1);
        display().getDisplay().callSerially(handled::countDown);
        Assert.assertTrue("display idle", handled.await(30, TimeUnit.SECONDS));
    }

    /** Returns once the game's timer has ticked and the shown canvas has painted since the call. */
    static void nextFrame() throws Exception {
        int tick = midlet.tickCount;
        // The count must rise by two, so at least one whole tick began after the call. With tick 7
        // it waits for 9, because the tick that moves the count to 8 may have started earlier.
        waitFor("a tick", () -> midlet.tickCount > tick + 1);
        sync();
    }

    /** Opens main-menu item (1-based) with DOWN and FIRE. */
    static void menu(int item) throws Exception {
        waitFor("main menu", () -> midlet.screenState == 2 && current() == midlet.menuCanvas);
        // menuIndex counts from 1 and wraps, so DOWN always reaches item; item must be a valid
        // index or the loop never ends.
        while (midlet.menuIndex != item) {
            key(Canvas.DOWN);
        }
        key(Canvas.FIRE);
        // The screen state leaving 2 shows that the item opened.
        waitFor("item " + item + " opened", () -> midlet.screenState != 2);
    }

    /** From the main menu: Start to play, then FIRE on level select and on the briefing. */
    static void playLevel() throws Exception {
        menu(1);
        waitFor("level select", () -> current() == midlet.levelCanvas && midlet.levelPhase == 0);
        key(Canvas.FIRE);
        waitFor("briefing", () -> midlet.levelPhase == 1);
        key(Canvas.FIRE);
        waitFor("level", () -> midlet.levelPhase == 2);
    }

    /** Pauses the level with the right soft key, makes the change, and resumes it. */
    static void whilePaused(Runnable change) throws Exception {
        // The right soft key toggles the pause. The change runs while the game loop is paused, so
        // no tick sees a half-made change.
        press(-7);
        Assert.assertTrue(midlet.paused);
        change.run();
        press(-7);
    }

    /** The robber's loot is gone: nothing falls, nothing is left. */
    static void lootGone() {
        // Clearing all four leaves nothing to catch, so the level ends and its score is compared
        // with the target.
        midlet.lootLeft = 0;
        midlet.goldReady = false;
        midlet.goldFalling = false;
        midlet.cashFalling = false;
    }

    /** Takes the level's last life, then FIRE through the loser and Game Over screens. */
    static void loseGame() throws Exception {
        // With no lives left the game shows the loser screen (40, resultKind 1), then Game Over
        // (11, resultKind 3), then the submit question (14).
        whilePaused(() -> midlet.lives = 0);
        waitFor("loser screen", () -> midlet.screenState == 40 && midlet.resultKind == 1);
        key(Canvas.FIRE);
        waitFor("game over", () -> midlet.screenState == 11 && midlet.resultKind == 3);
        key(Canvas.FIRE);
        waitFor("submit your score?", () -> midlet.screenState == 14);
    }

    /** Types name into the name form and chooses OK. */
    static void enterName(String name) throws Exception {
        waitFor("name form", () -> current() == midlet.nameForm);
        // Sets the field's text directly instead of typing it key by key.
        midlet.nameField.setString(name);
        command("OK");
        sync();
    }

    /** Chooses the command of the shown form whose label is label. */
    static void command(String label) throws Exception {
        Displayable shown = current();
        // getCommands is not public on Displayable, so it is reached by reflection. The first
        // command with a matching label is dispatched as if the user chose it, and the test fails
        // if there is no match.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object c : (Vector<?>) commands.invoke(shown)) {
            if (((Command) c).getLabel().equals(label)) {
                display().commandAction((Command) c, shown);
                return;
            }
        }
        Assert.fail("no command " + label + " on " + shown);
    }

    /** The text of the shown form's string items. */
    static String formText() {
        // Throws ClassCastException when the shown displayable is not a Form. The texts are joined
        // with no separator.
        Form form = (Form) current();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof StringItem) {
                text.append(((StringItem) form.get(i)).getText());
            }
        }
        return text.toString();
    }

    /**
     * Unlike BooleanSupplier, a condition may throw checked exceptions.
     */
    interface Condition {
        boolean holds() throws Exception;
    }

    /** Waits for a condition; these machines are noisy, so the timeout is generous. */
    static void waitFor(String what, Condition condition) throws Exception {
        // Polls every 20 ms for up to 30 s. On failure the message includes the screen state and
        // the displayable shown.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                Assert.fail("timed out waiting for " + what + " (screen " + midlet.screenState + ", shown " + current() + ")");
            }
            Thread.sleep(20);
        }
    }
}
