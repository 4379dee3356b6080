/*
 * Checks the main menu and its text, sound and about screens on one MIDlet. Before each test, the
 * right soft key backs out of any submenu and the test waits for the main menu (screenState 2).
 * The menu has eight items that wrap at both ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    static MoboCop_N60 game;

    @BeforeClass
    public static void start() throws Exception {
        game = Game.startAtMenu(null);
    }

    @Before
    public void backToTheMainMenu() throws Exception {
        // The right soft key leads back to the main menu from every submenu these tests open.
        if (game.screenState != 2) {
            Game.press(-7);
        }
        Game.waitFor("main menu", () -> game.screenState == 2);
    }

    @Test
    public void highlightFollowsUpAndDownAndWrapsBothWays() throws Exception {
        while (game.menuIndex != 1) {
            Game.key(Canvas.DOWN);
        }
        // UP from item 1 wraps to item 8.
        Game.key(Canvas.UP);
        assertEquals(8, game.menuIndex);
        Game.key(Canvas.DOWN);
        assertEquals(1, game.menuIndex);
        Game.key(Canvas.DOWN);
        assertEquals(2, game.menuIndex);
    }

    @Test
    public void longTextScrollsWithinItsEnds() throws Exception {
        Game.menu(2); // Game story
        // The test expects menuResult 2 at the top of the text, 8 at the bottom and 1 when the
        // text fits.
        Game.waitFor("top of the text", () -> game.screenState == 3 && game.menuResult == 2);
        Game.key(Canvas.UP);
        assertEquals(0, game.menuScroll);
        int steps = 0;
        // Each DOWN adds menuStep to menuScroll, and nextFrame lets the text repaint so that
        // menuResult is updated. The count of steps tells the test how many UP presses return to
        // 0.
        while (game.menuResult != 8) {
            int before = game.menuScroll;
            Game.key(Canvas.DOWN);
            assertEquals(before + game.menuStep, game.menuScroll);
            Game.nextFrame();
            steps++;
        }
        int bottom = game.menuScroll;
        Game.key(Canvas.DOWN);
        // At the bottom, DOWN no longer scrolls.
        assertEquals(bottom, game.menuScroll);
        for (int i = 0; i < steps; i++) {
            Game.key(Canvas.UP);
        }
        assertEquals(0, game.menuScroll);
        Game.nextFrame();
        // After repainting at the top, the result is 2 again.
        assertEquals(2, game.menuResult);
        Game.press(-7);
        Game.waitFor("back", () -> game.screenState == 2);
    }

    @Test
    public void textThatFitsDoesNotScroll() throws Exception {
        Game.menu(6); // Hall of Fame info
        // A result of 1 means the text fits, so neither key moves it.
        Game.waitFor("text drawn", () -> game.screenState == 6 && game.menuResult == 1);
        Game.key(Canvas.DOWN);
        Game.key(Canvas.UP);
        assertEquals(0, game.menuScroll);
    }

    @Test
    public void soundScreenStepsTheVolumeWithinItsRangeAndSetsMute() throws Exception {
        Game.menu(4);
        assertEquals(35, game.screenState);
        int volume = game.volume;
        Game.key(Canvas.UP);
        // UP raises the volume by 10, up to 100. From 100, ten DOWN presses reach 0 and the
        // eleventh leaves it there. RIGHT turns the sound off and LEFT turns it on.
        assertEquals(volume + 10, game.volume);
        while (game.volume < 100) {
            Game.key(Canvas.UP);
        }
        Game.key(Canvas.UP);
        assertEquals(100, game.volume);
        for (int i = 0; i < 11; i++) {
            Game.key(Canvas.DOWN);
        }
        assertEquals(0, game.volume);
        Game.key(Canvas.RIGHT);
        assertFalse(game.soundOn);
        Game.key(Canvas.LEFT);
        assertTrue(game.soundOn);
    }

    @Test
    public void aboutDownShowsIllustratorsThenTeamAndUpStepsBack() throws Exception {
        Game.menu(7);
        assertEquals(7, game.screenState);
        // DOWN moves through the about pages, illustrators then team, and UP moves back one page
        // at a time.
        Game.key(Canvas.DOWN);
        assertTrue(game.showIllustrators);
        Game.key(Canvas.DOWN);
        assertTrue(game.showTeam && !game.showIllustrators);
        Game.key(Canvas.UP);
        assertTrue(game.showIllustrators && !game.showTeam);
        Game.key(Canvas.UP);
        assertFalse(game.showIllustrators || game.showTeam);
    }
}
