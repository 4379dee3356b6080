/*
 * Starts the game at the menu, pauses the MIDlet through MicroEmulator's bridge, and checks that
 * tickCount stops changing. It then calls startApp again and waits for the intro-screen state.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The system pauses the MIDlet (pauseApp) and resumes it (startApp again). */
public class SystemPauseTest {

    @Test
    public void pauseStopsTheTimerAndResumeStartsOneAgain() throws Exception {
        MoboCop_N60 game = Game.startAtMenu(null);
        MIDletBridge.getMIDletAccess().pauseApp();
        Thread.sleep(500); // a tick under way when the timer was cancelled still ends
        int ticks = game.tickCount;
        Thread.sleep(1000); // about 16 ticks, were the timer still running
        assertEquals("no ticks while paused", ticks, game.tickCount);
        MIDletBridge.getMIDletAccess().startApp();
        // Resuming brings the game back to the intro screen, not to the menu where the test began.
        Game.waitFor("intro screen again", () -> game.screenState == 1 && game.inputGate == 5);
    }
}
