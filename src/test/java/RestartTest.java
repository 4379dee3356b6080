/*
 * Runs the MIDlet twice with a file-backed record store under a fresh temporary user.home, to
 * check that the level reached and the score table survive Exit. The first run passes level 1,
 * loses level 2 with 2000, declines the upload, enters Zed and exits. The second run reads the
 * table back and offers levels 1 and 2 at level select.
 */
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class RestartTest {

    @Test
    public void exitKeepsLevelReachedAndScoreTableForTheNextStartsLevelSelect() throws Exception {
        // A fresh home directory means no stores from earlier runs are read.
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        MoboCop_N60 first = Game.startAtMenu(null, "file");
        Game.playLevel();
        Game.whilePaused(() -> {
            // Meeting the target with no loot left completes level 1.
            first.score = first.levelTarget;
            first.lootLeft = 0;
        });
        Game.waitFor("level complete", () -> first.levelPhase == 3);
        Game.key(Canvas.FIRE);
        Game.waitFor("level 2 briefing", () -> first.levelPhase == 1 && first.level == 2);
        Game.key(Canvas.FIRE);
        Game.waitFor("level 2", () -> first.levelPhase == 2);
        Game.whilePaused(() -> first.score = 2000);
        Game.loseGame();
        Game.press(-7); // No
        Game.enterName("Zed");
        Game.menu(8); // Exit
        // The second start must wait until the first MIDlet has ended, because only one MIDlet
        // runs at a time.
        Game.waitFor("MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != first);

        MoboCop_N60 second = Game.startAtMenu(null, "file");
        assertEquals("Zed", second.playerNames[0]);
        // 17000 is level 1's 15000 plus the 2000 from level 2.
        assertEquals(17000, second.playerScores[0]);
        Game.menu(1);
        Game.waitFor("level select", () -> Game.current() == second.levelCanvas && second.levelPhase == 0);
        assertEquals(2, second.savedLevel);
        // With savedLevel 2, DOWN goes from 1 to 2 and back to 1.
        Game.key(Canvas.DOWN);
        assertEquals(2, second.selectedLevel);
        Game.key(Canvas.DOWN);
        assertEquals("DOWN cycles back to level 1", 1, second.selectedLevel);
        Game.key(Canvas.FIRE);
        Game.waitFor("level 1 briefing", () -> second.levelPhase == 1 && second.level == 1);
        Game.key(Canvas.FIRE);
        Game.waitFor("level 1", () -> second.levelPhase == 2);
    }
}
