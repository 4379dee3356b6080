/*
 * Tests score uploads and Hall of Fame downloads over HTTP against an in-process HttpServer from
 * ScoreServer, whose address the MIDlet gets as its Score-Server attribute. Before each test the
 * server is restarted empty on the same port, so the MIDlet's configured URL stays valid. get
 * calls the server's endpoints directly, either to check what it holds or to seed scores. The
 * upload helpers play a game to its end through the real screens and forms.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.microedition.lcdui.Alert;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** Uploads and Hall of Fame downloads through the game's forms, against the stand-in server. */
public class OnlineTest {

    static MoboCop_N60 game;
    static HttpServer server;
    static int port;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 picks a free port, which is kept and reused for every restart.
        server = ScoreServer.start(0);
        port = server.getAddress().getPort();
        game = Game.startAtMenu("http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    /** Each test starts with an empty server. */
    @Before
    public void emptyServer() throws Exception {
        server.stop(0);
        server = ScoreServer.start(port);
    }

    static String get(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + port + path).openStream()) {
            // ISO-8859-1 maps each byte to one character.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    /** Loses a game with this score, answers Yes and enters the name: the upload form opens. */
    static void finishGameAndEnterName(int score, String name) throws Exception {
        Game.playLevel();
        // The score is set while paused, so the game ends with exactly that score.
        Game.whilePaused(() -> game.score = score);
        Game.loseGame();
        // The left soft key answers Yes, so once the name is entered the upload form opens
        // (screenState 15).
        Game.press(-6); // Yes
        Game.enterName(name);
        Game.waitFor("upload form", () -> game.screenState == 15 && Game.current() == game.submitForm);
    }

    /** Hall of Fame, then Continue: returns the downloaded list. */
    static String hallOfFame() throws Exception {
        Game.menu(6);
        Game.press(-6); // Continue
        // Waits for hallForm.state to go back to 0, then reads the form's string items.
        Game.waitFor("download", () -> game.hallForm.state == 0);
        String list = Game.formText();
        Game.command("Back");
        Game.waitFor("main menu", () -> game.screenState == 2);
        return list;
    }

    @Test
    public void uploadReachesTheServerAndTheHallOfFameListsIt() throws Exception {
        finishGameAndEnterName(4000, "Ann Lee");
        Game.command("OK");
        Game.waitFor("main menu", () -> game.screenState == 2 && Game.current() == game.menuCanvas);
        // The space in the name reaches the server as an underscore, and ShowScore answers
        // name~~score.
        assertEquals("Ann_Lee~~4000", get("/wapsite/ShowScore.asp?game=MoboCop_N60&series=60&top=10"));
        // Hall of Fame lines read "rank. name - score".
        assertTrue(hallOfFame().contains("1. Ann_Lee - 4000"));
    }

    @Test
    public void tenScoresListAllTenHighestFirst() throws Exception {
        for (int i = 1; i <= 10; i++) {
            get("/wapsite/SubmitScore.asp?game=MoboCop=P" + i + "&score=" + (i * 100) + "&series=60");
        }
        String list = hallOfFame();
        for (int rank = 1; rank <= 10; rank++) {
            int player = 11 - rank;
            // Highest first: rank 1 is P10 with 1000 and rank 10 is P1 with 100. The trailing
            // newline stops a score such as 100 from matching the start of 1000.
            assertTrue(list, list.contains(rank + ". P" + player + " - " + (player * 100) + "\n"));
        }
    }

    @Test
    public void nothingSubmittedShowsNoScores() throws Exception {
        assertTrue(hallOfFame().contains("No Scores Submitted."));
    }

    @Test
    public void failedUploadOffersTryAgainWhichSendsOnceTheServerRuns() throws Exception {
        server.stop(0);
        finishGameAndEnterName(5000, "Bo");
        Game.command("OK");
        // The server was stopped before the upload, so it fails. Restarting the server and
        // choosing Try Again sends the same entry.
        Game.waitFor("failure", () -> Game.formText().contains("Connection Failed"));
        server = ScoreServer.start(port);
        Game.command("Try Again");
        Game.waitFor("main menu", () -> game.screenState == 2 && Game.current() == game.menuCanvas);
        assertEquals("Bo~~5000", get("/wapsite/ShowScore.asp?game=MoboCop_N60&series=60&top=10"));
    }

    @Test
    public void cancelledUploadSendsNothing() throws Exception {
        finishGameAndEnterName(3000, "Cy");
        Game.command("Cancel");
        Game.waitFor("main menu", () -> game.screenState == 2 && Game.current() == game.menuCanvas);
        // An empty answer from ShowScore shows that nothing was stored.
        assertEquals("", get("/wapsite/ShowScore.asp?game=MoboCop_N60&series=60&top=10"));
    }

    @Test
    public void failedDownloadShowsTheErrorThenTheMainMenu() throws Exception {
        server.stop(0);
        Game.menu(6);
        Game.press(-6); // Continue
        // The alert appears first, and the game then returns to the main menu by itself.
        Game.waitFor("error alert", () -> Game.current() instanceof Alert);
        Game.waitFor("main menu", () -> game.screenState == 2 && Game.current() == game.menuCanvas);
        server = ScoreServer.start(port);
    }
}
