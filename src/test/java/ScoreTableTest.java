import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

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

        Game.enterName("");
        assertSame("a blank name keeps the form", game.nameForm, Game.current());
        assertEquals(0, game.playerScores[0]);
        assertNull(ScoreStore.read());

        Game.enterName("Ann");
        Game.waitFor("main menu", () -> game.screenState == 2 && Game.current() == game.menuCanvas);
        assertEquals("Ann", game.playerNames[0]);
        assertEquals(3000, game.playerScores[0]);
        assertEquals(game.scoreData, ScoreStore.read());
        Game.menu(5);
        assertEquals(5, game.screenState);
        Game.press(-7);
    }

    @Test
    public void scoreThatBeatsNoEntryGoesStraightToTheMenu() throws Exception {
        Game.playLevel();
        Game.loseGame();
        Game.press(-7); // No
        assertEquals(2, game.screenState);
        assertSame(game.menuCanvas, Game.current());
        Game.waitFor("Play Again first", () -> game.menuImgs[0] == game.playAgainG);
    }
}
