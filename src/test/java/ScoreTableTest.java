/*
 * Checks the local top-score table on one MIDlet, with tests run in name order so that each relies
 * on the table left by earlier ones. After a lost game, answering No to the upload opens the name
 * form only when the score earns a place. The name then goes in at its rank, and the table is
 * saved through ScoreStore. scoreData holds the string that is saved.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** One MIDlet and one table for all: the tests run in name order and each leaves the table to the next. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScoreTableTest {

    static MoboCop_N60 game;

    @BeforeClass
    public static void start() throws Exception {
        game = Game.startAtMenu(null);
    }

    @Test
    public void declinedUploadEntersTheNameAtItsRankAndStoresTheTable() throws Exception {
        Game.playLevel();
        Game.whilePaused(() -> game.score = 3000);
        Game.loseGame();
        Game.press(-7); // No

        // A blank name is refused: the form stays open, and neither the table nor the store
        // changes. The memory store is still empty, so read returns null.
        Game.enterName("");
        assertSame("a blank name keeps the form", game.nameForm, Game.current());
        assertEquals(0, game.playerScores[0]);
        assertNull(ScoreStore.read());

        Game.enterName("Ann");
        Game.waitFor("main menu", () -> game.screenState == 2 && Game.current() == game.menuCanvas);
        assertEquals("Ann", game.playerNames[0]);
        assertEquals(3000, game.playerScores[0]);
        // The stored string is exactly game.scoreData.
        assertEquals(game.scoreData, ScoreStore.read());
        Game.menu(5);
        assertEquals(5, game.screenState);
        Game.press(-7);
    }

    @Test
    public void scoreThatBeatsNoEntryGoesStraightToTheMenu() throws Exception {
        Game.playLevel();
        Game.loseGame();
        // With a score that earns no place, No leads straight to the main menu, whose first item
        // is then Play Again.
        Game.press(-7); // No
        assertEquals(2, game.screenState);
        assertSame(game.menuCanvas, Game.current());
        Game.waitFor("Play Again first", () -> game.menuImgs[0] == game.playAgainG);
    }

    /** Passes level 1 with 15000 and loses level 2 with 500, up to "Submit your score?". */
    static void passLevel1AndLoseLevel2() throws Exception {
        Game.playLevel();
        Game.whilePaused(() -> {
            Game.lootGone();
            game.score = 15000;
        });
        Game.waitFor("level complete", () -> game.levelPhase == 3);
        Game.key(Canvas.FIRE);
        Game.waitFor("level 2 briefing", () -> game.levelPhase == 1);
        Game.key(Canvas.FIRE);
        Game.waitFor("level 2", () -> game.levelPhase == 2);
        Game.whilePaused(() -> game.score = 500);
        Game.loseGame();
    }

    @Test
    public void newGameEntersItsOwnScoreNotTheLastGamesTotal() throws Exception {
        passLevel1AndLoseLevel2();
        Game.press(-7); // No
        Game.waitFor("name form", () -> Game.current() == game.nameForm);
        // Cancel keeps this game's 15500 out of the table, so the next game must enter its own
        // 1000 rather than a running total.
        Game.command("Cancel");

        Game.playLevel(); // Play Again, level 1
        Game.whilePaused(() -> game.score = 1000);
        Game.loseGame();
        Game.press(-7); // No
        Game.enterName("Bea");
        // The entry is looked up by name because its rank depends on the table built by earlier
        // tests.
        assertEquals(1000, game.playerScores[Arrays.asList(game.playerNames).indexOf("Bea")]);
    }

    @Test
    public void noAfterAPassedLevelOpensTheNameFormForTheTotal() throws Exception {
        passLevel1AndLoseLevel2();
        for (int i = 0; i < 5; i++) {
            game.playerScores[i] = 9000 - 1000 * i; // above the 500 of level 2, below the 15500 in all
        }
        Game.press(-7); // No
        Game.enterName("Cy");
        assertEquals("Cy", game.playerNames[0]);
        // 15500 is level 1's 15000 plus level 2's 500, which beats every seeded entry, so Cy goes
        // in first.
        assertEquals(15500, game.playerScores[0]);
    }
}
