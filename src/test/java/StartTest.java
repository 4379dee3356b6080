/*
 * Starts the game, waits for the intro state, checks that every menu image and the digit, robber
 * and background images are loaded, then presses FIRE and expects the main menu canvas to be the
 * one shown.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest {

    @Test
    public void splashLoadsTheArtThenIntroFireOpensTheMainMenu() throws Exception {
        MoboCop_N60 game = Game.start(null);
        Game.waitFor("intro screen", () -> game.screenState == 1 && game.inputGate == 5);
        for (int i = 0; i < game.menuImgs.length; i++) {
            assertNotNull("menu image " + i, game.menuImgs[i]);
        }
        assertNotNull(game.numberImgs[9]);
        assertNotNull(game.robberJumpImg);
        assertNotNull(game.menuBgImg);
        Game.key(javax.microedition.lcdui.Canvas.FIRE);
        Game.waitFor("main menu", () -> game.screenState == 2);
        // assertSame requires the very menuCanvas instance to be current, not just an equal one.
        assertSame(game.menuCanvas, Game.current());
    }
}
