/*
 * Plays level scenarios on one MIDlet started at the main menu. Each test reaches its case quickly
 * by pausing, writing game fields directly (lanes, obstacles, falling loot, score, lives) and then
 * waiting for the game loop to react. The tests share the MIDlet in no fixed order, so each begins
 * with newLevel, which walks back to a fresh level from whatever screen the previous test left.
 * Assertions come after waitFor because the game loop runs on its own timing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

/** Playing a level: moves, hits, loot, level ends, pause and the Continue menu. */
public class LevelTest {

    static MoboCop_N60 game;

    @BeforeClass
    public static void start() throws Exception {
        game = Game.startAtMenu(null);
    }

    /** A new level 1, from wherever the test before left the game; returns as its grace period starts. */
    static void newLevel() throws Exception {
        newLevel(1);
    }

    static void newLevel(int level) throws Exception {
        // The checks are not else-branches, so a walk that starts on the loser screen passes
        // through Game Over, the submit question and the main menu in turn.
        if (game.screenState == 40) {
            Game.key(Canvas.FIRE);
            Game.waitFor("game over", () -> game.screenState == 11);
        }
        if (game.screenState == 11) {
            Game.key(Canvas.FIRE);
            Game.waitFor("submit your score?", () -> game.screenState == 14);
        }
        if (game.screenState == 14) {
            // Whether No opens the name form or goes straight to the menu depends on the score, so
            // both outcomes are accepted.
            Game.press(-7); // No
            Game.waitFor("name form or menu", () -> Game.current() == game.nameForm || game.screenState == 2);
            if (Game.current() == game.nameForm) {
                // Cancel keeps this game's score out of the table.
                Game.command("Cancel");
            }
        }
        if (game.screenState == 2) {
            Game.menu(1); // Start to play, Play Again or Continue
            Game.waitFor("level canvas", () -> Game.current() == game.levelCanvas);
        }
        // A non-zero phase means a briefing, a running level or a completed one. The left soft key
        // opens the Continue menu, whose second entry starts a new game at level select.
        if (game.levelPhase != 0) {
            if (game.paused) {
                Game.press(-7);
            }
            Game.press(-6);
            Game.waitFor("continue menu", () -> game.screenState == 9);
            Game.key(Canvas.DOWN);
            Game.key(Canvas.FIRE); // New Game
        }
        Game.waitFor("level select", () -> Game.current() == game.levelCanvas && game.levelPhase == 0);
        // Level select offers only levels up to savedLevel, as RestartTest shows, so raising it
        // lets DOWN reach the requested level.
        if (level > game.savedLevel) {
            game.savedLevel = level; // as if that level had been reached
        }
        // selectedLevel cycles through the offered levels, so this ends once level is no more than
        // savedLevel.
        while (game.selectedLevel != level) {
            Game.key(Canvas.DOWN);
        }
        Game.key(Canvas.FIRE);
        Game.waitFor("briefing", () -> game.levelPhase == 1 && game.level == level);
        Game.key(Canvas.FIRE);
        Game.waitFor("level", () -> game.levelPhase == 2);
    }

    @Test
    public void leftAndRightStepOneLaneAndUpJumpsAndLands() throws Exception {
        newLevel();
        // Lanes lie 40 px apart, so one step left from 100 lands on 60.
        assertEquals(100, game.playerX);
        Game.key(Canvas.LEFT);
        Game.waitFor("step left", () -> game.playerX == 60 && !game.movingLeft);
        Game.key(Canvas.RIGHT);
        Game.waitFor("step right", () -> game.playerX == 100 && !game.movingRight);
        Game.waitFor("grace over", () -> !game.roundStart);
        Game.key(Canvas.UP);
        // 162 is the ground line, and a smaller y is higher up.
        Game.waitFor("in the air", () -> game.playerY < 162);
        Game.waitFor("landed", () -> !game.jumping && game.playerY == 162);
    }

    @Test
    public void robberJumpsAnObstacleInHisLaneAndChangesLanes() throws Exception {
        newLevel();
        Game.waitFor("robber idle on his lane", () -> game.robberIdle && game.robberY == 50);
        Game.whilePaused(() -> {
            // The robber's lane is (robberX - 24) / 40; for example, robberX 104 gives lane 2. The
            // pothole is placed at y 40, just above the robber at 50.
            game.potholeLane = (game.robberX - 24) / 40;
            game.potholeSpawn = true;
            game.potholeActive = true;
            game.potholeY = 40;
        });
        Game.waitFor("robber jumps", () -> game.robberJumping && game.robberY < 50);
        Game.waitFor("robber lands", () -> !game.robberJumping && game.robberY == 50);
        int lane = game.robberX;
        // A lane change shows as a new robberX that still sits on a lane position of 24 + 40n.
        Game.waitFor("lane change", () -> game.robberX != lane && (game.robberX - 24) % 40 == 0);
    }

    @Test
    public void level5AddsTheDustbinPatchAndStand() throws Exception {
        newLevel(5);
        // Any one of the three obstacle kinds is enough.
        Game.waitFor("a level 5 obstacle", () -> game.dustbinActive || game.patchActive || game.standActive);
    }

    @Test
    public void obstacleInThePathCostsOneLifeAfterTheFallThenGrace() throws Exception {
        newLevel();
        Game.waitFor("grace over", () -> !game.roundStart && !game.playerHit);
        // A one-element array lets the lambda record a value, which it could not do by assigning
        // to a local.
        int[] lives = new int[1];
        Game.whilePaused(() -> {
            lives[0] = game.lives;
            // The player's lane is (playerX - 20) / 40, so playerX 100 gives lane 2. y 150 puts
            // the pothole just above the player at 162.
            game.potholeLane = (game.playerX - 20) / 40;
            game.potholeSpawn = true;
            game.potholeActive = true;
            game.potholeY = 150;
        });
        Game.waitFor("hit", () -> game.playerHit);
        // The hit only starts the fall; the life is taken when the grace period begins.
        assertEquals("no life lost during the fall", lives[0], game.lives);
        Game.waitFor("grace", () -> game.roundStart);
        Game.waitFor("life lost", () -> game.lives == lives[0] - 1);
        Game.waitFor("grace over", () -> !game.roundStart);
        assertEquals("one hit, one life", lives[0] - 1, game.lives);
    }

    @Test
    public void caughtGoldScores2000AndCash1000() throws Exception {
        newLevel();
        int before = game.score;
        Game.whilePaused(() -> {
            game.goldOrCash = 0;
            game.goldReady = true;
            game.goldFalling = true;
            game.cashFalling = false;
            // Placed 4 px right of the player at y 150, the gold lands on the player within a few
            // ticks. goldOrCash 0 means gold and 1 means cash.
            game.goldX = game.playerX + 4;
            game.goldY = 150;
        });
        Game.waitFor("gold caught", () -> game.score != before);
        assertEquals(before + 2000, game.score);
        Game.whilePaused(() -> {
            game.goldOrCash = 1;
            game.goldReady = true;
            game.goldFalling = false;
            game.cashFalling = true;
            game.goldX = game.playerX + 4;
            game.goldY = 150;
        });
        // This waits on the new total because the score has already moved by the 2000 from the
        // gold.
        Game.waitFor("cash caught", () -> game.score != before + 2000);
        assertEquals(before + 3000, game.score);
    }

    @Test
    public void targetReachedCompletesTheLevelWithTheRunningTotal() throws Exception {
        newLevel();
        Game.whilePaused(() -> {
            Game.lootGone();
            // 15000 passes level 1, while 14000 in the loser test does not.
            game.score = 15000;
        });
        Game.waitFor("level complete", () -> game.levelPhase == 3);
        assertEquals(15000, game.score);
        Game.key(Canvas.FIRE);
        Game.waitFor("level 2 briefing", () -> game.levelPhase == 1 && game.level == 2);
        assertEquals(25000, game.levelTarget);
        Game.key(Canvas.FIRE);
        Game.waitFor("level 2", () -> game.levelPhase == 2);
        Game.whilePaused(() -> {
            Game.lootGone();
            // The score is set to level 2's own 25000. The completed level then shows 15000 +
            // 25000 = 40000, so level 1's total is carried into level 2's result.
            game.score = 25000;
        });
        Game.waitFor("level complete", () -> game.levelPhase == 3);
        assertEquals("levels 1 and 2 together", 40000, game.score);
    }

    @Test
    public void lootGoneBelowTheTargetShowsTheLoserScreen() throws Exception {
        newLevel();
        Game.whilePaused(() -> {
            Game.lootGone();
            game.score = 14000;
        });
        Game.waitFor("loser screen", () -> game.screenState == 40 && game.resultKind == 1);
        // The loser screen is drawn on the menu canvas.
        assertSame(game.menuCanvas, Game.current());
    }

    @Test
    public void passingLevel6ShowsTheWinnerScreen() throws Exception {
        newLevel();
        Game.whilePaused(() -> {
            Game.lootGone();
            // With level 6 and its target met, the game takes the last-level branch and shows the
            // winner screen instead of a next briefing.
            game.level = 6;
            game.levelTarget = 125000;
            game.score = 125000;
        });
        Game.waitFor("winner screen", () -> game.screenState == 40 && game.resultKind == 2);
        Game.key(Canvas.FIRE);
        Game.waitFor("game over", () -> game.screenState == 11);
    }

    @Test
    public void rightSoftKeyPausesAndResumesAndAHiddenLevelPausesItself() throws Exception {
        newLevel();
        Game.press(-7);
        assertTrue(game.paused);
        int offset = game.bgOffset;
        // Two frames let at least two ticks pass while paused, and bgOffset must not change during
        // them.
        Game.nextFrame();
        Game.nextFrame();
        assertEquals("nothing moves while paused", offset, game.bgOffset);
        Game.press(-7);
        assertFalse(game.paused);
        Game.waitFor("road scrolls", () -> game.bgOffset != offset);

        // Showing another displayable hides the level canvas, as an incoming call would. The game
        // pauses itself and stays paused after it is shown again, until the right soft key resumes
        // it.
        Game.display().setCurrent(new Form("Incoming call"));
        Game.waitFor("paused itself", () -> game.paused);
        Game.display().setCurrent(game.levelCanvas);
        Game.waitFor("level shown", () -> Game.current() == game.levelCanvas);
        Game.press(-7);
        assertFalse(game.paused);
    }

    @Test
    public void continueMenuResumesStartsANewGameOrShowsTheMainMenu() throws Exception {
        newLevel();
        int lives = game.lives;
        Game.press(-6);
        Game.waitFor("continue menu", () -> game.screenState == 9 && Game.current() == game.menuCanvas);
        // The Continue menu lists Continue, New Game and Main Menu in that order, so each entry is
        // reached by counting DOWN presses.
        Game.key(Canvas.FIRE); // Continue
        Game.waitFor("level again", () -> Game.current() == game.levelCanvas);
        assertEquals(2, game.levelPhase);
        assertEquals(1, game.level);
        assertEquals(lives, game.lives);

        Game.press(-6);
        Game.waitFor("continue menu", () -> game.screenState == 9);
        Game.key(Canvas.DOWN);
        Game.key(Canvas.FIRE); // New Game
        Game.waitFor("level select", () -> Game.current() == game.levelCanvas && game.levelPhase == 0);
        // New Game resets the score to 0.
        assertEquals(0, game.score);

        Game.press(-6);
        Game.waitFor("continue menu", () -> game.screenState == 9);
        Game.key(Canvas.DOWN);
        Game.key(Canvas.DOWN);
        Game.key(Canvas.FIRE); // Main Menu
        Game.waitFor("main menu", () -> game.screenState == 2);
        // Once a level has been left, the first main menu image becomes Continue.
        Game.waitFor("Continue first", () -> game.menuImgs[0] == game.continueMenuImgs[0]);
    }
}
