/*
 * Runs a lane-based chase game as a MIDlet on a Nokia full-screen canvas, with menus, a stored
 * level, a local score table and online score upload and download. Two TickCanvas objects share
 * the MIDlet's fields. menuCanvas draws the menu, text or result screen that screenState names.
 * levelCanvas runs play through levelPhase 0 to 3, moving, spawning and testing collisions inside
 * paint. A Timer started in startApp fires every 60 ms and ticks levelCanvas in state 10, the
 * upload or download form in states 15 and 16, and menuCanvas otherwise. Key handlers mostly set
 * flags that the next tick acts on, and saveLevel and loadLevel keep the furthest level in a
 * record store.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class MoboCop_N60 extends MIDlet implements PlayerListener {

    Display display = null;
    /**
     * Draws every screen except play. Its paint picks what to draw by screenState, and its tick
     * acts on the key latched in pendingKey before repainting.
     */
    TickCanvas menuCanvas;
    /**
     * Runs play. Once menuCanvas paints state 10 it hands the display to this canvas, and from
     * then on the timer ticks this one instead of menuCanvas.
     */
    TickCanvas levelCanvas;
    /**
     * Built by NameEntryForm just as screenState becomes 15. The timer calls its tick only in that
     * state.
     */
    SubmitForm submitForm;
    /**
     * Built by the Hall of Fame left softkey just before screenState becomes 16, the state in
     * which the timer starts calling its tick.
     */
    HallOfFameForm hallForm;
    Random random = new Random();
    /**
     * Counts levelCanvas paints, capped at 2, and is set back to 0 at each hand-over to or from
     * that canvas and after a name is saved. levelCanvas.tick pauses play only when this has
     * reached 2 and the canvas is not shown, so ticks that arrive before the first paints after a
     * hand-over do not pause it.
     */
    public int canvasReady;
    /**
     * While true, levelCanvas paint draws only the PAUSED bar and no game step runs. The right
     * softkey in play toggles it, levelCanvas.tick sets it when the canvas is hidden, and most
     * menu transitions clear it.
     */
    public boolean paused;
    /**
     * NameEntryForm reads this after saving a name: true goes on to the upload form, false returns
     * to the main menu.
     */
    public boolean awaitingName; //True: if player agreed to submit score
    /**
     * The top-score table as one string, read from and written to ScoreStore. parseScores expects
     * the form name@score/name*score~name^score(name)score!name#score%name&score, which
     * NameEntryForm builds in the same order.
     */
    String scoreData;
    String tempName;
    String playerName;
    /**
     * Table names, parallel to playerScores. Slots 0-4 are listed on the Top Score screen. Slot 5
     * takes the newest entry before sortScores, so after sorting it holds the lowest of the six.
     */
    String[] playerNames = { "Allen","Weaver", "Sachs", "Rickman ","Enrico","Fern"};
    /**
     * Scores matching playerNames slot for slot. parseScores replaces these defaults with stored
     * values as far as the stored string parses.
     */
    int[] playerScores = {0,0,0,0,0,0};
    /**
     * tempScore, tempName and swapCount are scratch values for sortScores.
     */
    public int tempScore;
    public int swapCount;
    /**
     * Building a NameEntryForm here also assigns nameField, because its constructor makes a new
     * text field and stores it in that field. Each later NameEntryForm replaces both.
     */
    public NameEntryForm nameForm = new NameEntryForm();
    public TextField nameField;
    /**
     * Key latch: 0 means nothing is pending, 1 means FIRE or the left softkey was pressed on
     * menuCanvas. menuCanvas.tick acts on 1 once inputGate is 5 and then clears it. The splash
     * paint clears it every frame, so presses during loading are dropped.
     */
    int pendingKey;

    int screenWidth;
    int screenHeight;
    /**
     * Counts timer ticks of the two canvases, not of the forms. Screens draw the joystick prompt
     * when tickCount % 4 != 0, so it shows three ticks out of four and blinks.
     */
    int tickCount;
    // The game timer that startApp schedules; pauseApp cancels it.
    Timer timer;
    int introTicks;
    /**
     * Text-screen layout, all set in initMenu: menuTop 5, menuBase 27 (menuTop + 22), menuX 10,
     * wrapWidth 30 characters, menuStep 8 and menuHeight 112 (lineHeight 14 × menuStep 8).
     */
    int menuTop;
    int menuHeight;
    int menuX;
    int menuY;
    int wrapWidth;
    int menuStep;
    int menuBase;
    byte lineHeight;
    /**
     * Value returned by MenuPainter.drawText. The code treats 1 as no arrows and no scrolling
     * either way, 2 as no up arrow and no upward scroll, and 8 as no down arrow and no downward
     * scroll. Any other value allows both.
     */
    byte menuResult;
    /**
     * Scroll amount handed to MenuPainter.drawText. UP and DOWN change it by menuStep through
     * moveCursor, and it is reset to 0 whenever a main-menu choice is taken.
     */
    int menuScroll;
    /**
     * Animation counter shared by both canvases. Each tick adds 1 and wraps it to 0 after 1000.
     * Selectors step on even or every fourth value, and the gold sparkle steps on every sixth.
     */
    int animTick;
    /**
     * Screen selector for menuCanvas paint and tick and for the timer's dispatch. Values in use: 0
     * splash, 1 intro, 2 main menu, 3 story, 4 how to play, 5 top scores, 6 Hall of Fame prompt, 7
     * credits, 8 exit, 9 continue menu, 10 play, 11 game over, 14 submit prompt, 15 upload form,
     * 16 download form, 35 volume, 40 result.
     */
    byte screenState;
    /**
     * Splash progress. Each splash paint adds 1: menu images load at 1 and game sprites at 10. At
     * 21 the splash ends and this goes back to 0.
     */
    byte introFrame;
    /**
     * menuCanvas.tick acts on a latched key only when this is 5. The splash ends by setting it to
     * 0, and every intro paint sets it to 5.
     */
    byte inputGate;
    /**
     * Becomes 1 once levelCanvas paints unpaused. In play it sends the left softkey to the
     * continue menu (9) instead of the main menu. It also makes the first main-menu item Continue,
     * unless playAgainMode is 1.
     */
    byte levelStarted;
    /**
     * 1-based index of the highlighted item. The main menu wraps over 1-8 and the continue menu
     * over 1-3, which is half of each image array because the second half holds the highlighted
     * versions.
     */
    byte menuIndex;

    /**
     * Toggled by the 0 key on menu screens. moveCursor's pointer mode moves only while it is
     * false.
     */
    boolean debugMode;
    /**
     * Set to 1 after a finished game, a New Game or a saved name. While it is 1, the main menu
     * zeroes score on every paint and shows Play Again, and its first item resets the game instead
     * of resuming it. Menu state 10 and the continue menu's Continue and Main Menu set it back to
     * 0.
     */
    int playAgainMode;

    // Line counts used for the scroll limits
    int[] menuLineCounts = {1,1,1,1,1,1};
    int[]  lineCounts = { 1, 1, 1, 1};
    /**
     * Texts for the story (0), how to play (1), Hall of Fame prompt (4) and About (5) screens; 2
     * and 3 are empty. A '#' marks a forced break for wrapText, and initMenu then turns every '#'
     * into a space.
     */
    public String[] menuTexts =
    {
			"There have been too # many robberies in your # area lately. As the # neighbourhood policeman,#  you need to ensure that # these villains don't get # way with it. Get after # them and recover as much #loot as you can! ",
			
			"Keys: 4 or LEFT - Move Left # 6 or RIGHT - Move Right # 2 or UP - To jump# You must recover a # certain amount of loot # in each level. Avoid # running into roadblocks, # manholes, banana skins and # grease patches. Also, beware # of oil containers, wooden # boxes and dustbins.  ",    
			"", 
			"",

			"List of top 10 players # and their score. Downloading # data may take some time.# This functionality is # available only with# compatible handsets & # operator networks.   ",

			"Copyright \u00a9 Example Games Ltd. For any enquiries,send an email to games# @examplegames.example  Visit us at www.examplegames.example."
	}; // Ends texts[]

    String[] menuImages = { "Start2play", "Game2play", "How2play", "Sound (on)",
            "Top Score", "Hall of Fame", "About", "Exit"
    };

    String[] gameMenuImgNames = { "Practice Mode", "Play Mode", "Load Game", "Main Menu" };

    final String[] continueMenuImgNames = { "Continue2play", "New Game", "Main Menu" };

    /**
     * Line-end positions for the wrapped texts, one Integer per line. wrapText fills them in
     * initMenu, and each is passed together with its text to MenuPainter.drawText.
     */
    Vector storyLines = new Vector();
    Vector howToPlayLines = new Vector();
    Vector creditLines = new Vector();
    Vector hallOfFameLines = new Vector();

    /**
     * Set by resetIntro and by the level canvas setup. It is cleared when the game-over screen
     * first paints.
     */
    public boolean introActive = true;

    /**
     * Loot collected in the current level: 2000 per gold bar and 1000 per cash bundle. When a
     * level is passed it is replaced by the running total, and moving on to the next level sets it
     * back to 0.
     */
    public int score = 0;
    /**
     * Current level, 1-6. loadLevel overwrites it with the stored level, so callers that want a
     * different level must set it after loading.
     */
    public int level;
    /**
     * Running total carried out of the last passed level. High-score entries use baseScore +
     * score. For example, after passing level 2 with 43000 in all and then losing level 3 with
     * 5000, the entry is 48000.
     */
    int baseScore;
    /**
     * Pixels the background moves per frame. Obstacles, loot and lamp posts each move by a fixed 8
     * of their own.
     */
    byte speed = 8;

    
//	 SOUND
	VolumeControl[] volumeControls = new VolumeControl[ 1 ];
	/**
	 * Volume in percent. The volume screen moves it in steps of 10 within 0-100 and fills one bar
	 * per 10.
	 */
	int   volume      = 50 ;

	/**
	 * Static, so it is shared by every instance of this class. loadSound fills slot 0, and
	 * playerUpdate restarts it at the end of the media while the play canvas is shown.
	 */
	private static Player[] players = new Player[ 1 ];
	public InputStream[] soundStreams = new InputStream[ 1 ]; 
	
	String soundFiles[] = new String[]{ "/soundfile.mid" };
	String soundTypes[] = new String[]{ "audio/midi" };
		
	/**
	 * When false, playSound and stopSound do nothing, and each paint of the volume screen mutes
	 * the control.
	 */
	boolean soundOn   = true;

    byte resultKind = 0; //0- Nothing 1-Loser 2-Winner 3-Game Over


    /**
     * Credits page selector: with neither flag set the About text shows, showIllustrators shows
     * the second page and showTeam the third. DOWN moves forward a page and UP moves back.
     */
    boolean showIllustrators = false;
    boolean showTeam = false;
    /**
     * True while the 20-frame placement animation runs, at level start and after each hit. While
     * it is set, obstacle hits are ignored, UP cannot jump and the idle animation is skipped.
     */
    boolean roundStart = true;
    int userFrame = 0;

    Image loadingImg;
    Image introImg;
    Image joystickImg;
    Image arrowImg;

    Image bgImg;

    Image lampImg;

    Image user1Img;
    Image user2Img;
    Image user3Img;
    Image user4Img;
    Image user5Img;
    Image user6Img;
    Image userJumpImg;

    Image panelImg;
    Image scoreImg;
    Image lifeImg;
    Image life1Img;
    Image robber1Img;
    Image robber2Img;
    Image robber3Img;
    Image robber4Img;
    Image robberJumpImg;
    Image bananaImg;
    Image greaseImg;
    Image potholeImg;
    Image goldImg;
    Image sp1Img;
    Image sp2Img;
    Image cashImg;
    Image dollarImg;

    Image boxImg;
    Image blockImg;
    Image oilImg;
    Image dustbinImg;
    Image manholeImg;
    Image patchImg;
    Image standImg;

    Image gameOverImg;
    Image screenImg;
    Image arrowDownImg;
    Image arrowUpImg;
    Image menuBgImg;
    /**
     * Main menu images: 0-7 plain (_g files) and 8-15 highlighted (_r files). The whole array goes
     * to MenuPainter.drawMenu together with menuIndex.
     */
    Image[] menuImgs = new Image[16];
    /**
     * Continue menu images: 0-2 plain, 3-5 highlighted.
     */
    Image[] continueMenuImgs = new Image[6];
    Image playAgainG;
    Image playAgainR;
    Image menuIcon1;
    Image menuIcon2;
    Image menuIcon3;
    Image[] numberImgs = new Image[10];
    /**
     * Level number images: 0-5 plain for levels 1-6 and 6-11 highlighted. The level list draws
     * slot i + 6 for the selected row.
     */
    Image[] levelNumImgs = new Image[12];
    Image levelG;
    Image levelR;

    int selectorFrame;  // Selector Animation frames

    //Game status variables
    boolean scrolling = true;
    /**
     * Runs from 0 to 207. The background is drawn twice, 208 px apart, so at 200 the copies sit at
     * y 200 and -8 and cover the screen with no gap.
     */
    int bgOffset = 0;
    int levelPhase = 0; //0: select level, 1: Level loading, 2: Level, 3: Level complete

    // Y position of the lamp-posts
    int lampY = -90;
    /**
     * lampY is the fixed base height. lampScroll adds 8 per scrolling frame and wraps once it
     * reaches 550.
     */
    int lampScroll = 0;

    //Loot variables
    int lootLeft = 35000; //Loot left in the bank
    /**
     * The player's lane X values are 20, 60, 100 and 140: keyPressed keeps it within 20-140 and
     * each step is 40. Y 162 is the ground that every player animation returns to. The robber's
     * lanes are 24, 64, 104 and 144 at Y 50.
     */
    int playerX = 100;
    int playerY = 162;
    int robberX = 104;
    int robberY = 50;

    //Counters
    int roundTicks = 0;
    int userAnimFrame = 0;
    //Movement Animation frames
    int userRightFrame = 0;
    int userLeftFrame = 0;
    int userJumpFrame = 0;

    //Villan animation frames
    int robberAnimFrame = 0;
    int robberLeftFrame = 0;
    int robberRightFrame = 0;
    int robberJumpFrame = 0;

    //Robber lane change timer
    int laneChangeTimer = 0;
    /**
     * laneChangeDirection: 0 left, 1 right, drawn at random whenever a lane change is considered.
     */
    int laneChangeDirection = 0;
    /**
     * Number of obstacle kinds the random pick may choose from. setLevel makes it 4, 7 or 10, and
     * resetGame puts it back to 4.
     */
    int maxObstacles = 4;
    /**
     * Cycles 0-149, one step per play frame. An obstacle leaving the screen is parked at
     * -obstacleOffset, so its next pass starts 0 to 149 px above the top and the kinds fall out of
     * step with each other.
     */
    int obstacleOffset = 0;
    int selectorAnimFrame = 0;
    /**
     * Running totals at the end of each level. They are zeroed on every level-select frame and by
     * resetGame, so a run started from level 3 counts only from level 3.
     */
    int level1Score, level2Score, level3Score, level4Score, level5Score, level6Score;

    //Player and robb related
    boolean playerIdle = true;
    boolean movingRight = false;
    boolean movingLeft = false;
    boolean jumping = false;
    boolean robberIdle = true;
    boolean robberMovingRight = false;
    boolean robberMovingLeft = false;
    boolean robberJumping = false;

    //Robber lane change decision
    boolean robberWaiting = false;

    //Obstacle spawning lockers
    boolean potholeActive = false;
    /**
     * For each kind, Active means it is on screen and moving. Spawn means it has been placed; it
     * stays set until the obstacle leaves at y 220, so its placement block reruns every frame.
     * obstacleWaiting means a kind has been picked and nothing has been placed since.
     */
    boolean blockActive = false;
    boolean boxActive = false;
    boolean oilActive = false;
    boolean dustbinActive = false;
    boolean greaseActive = false;
    boolean bananaActive = false;
    boolean manholeActive = false;
    boolean patchActive = false;
    boolean standActive = false;
    /**
     * goldReady means an item is due or falling. goldFalling and cashFalling say which one is
     * falling now.
     */
    boolean goldReady = false;
    boolean goldFalling = false;
    boolean cashFalling = false;
    boolean obstacleWaiting = false;
    boolean potholeSpawn = false;
    boolean bananaSpawn = false;
    boolean greaseSpawn = false;
    boolean boxSpawn = false;
    boolean blockSpawn = false;
    boolean oilSpawn = false;
    boolean dustbinSpawn = false;
    boolean manholeSpawn = false;
    boolean patchSpawn = false;
    boolean standSpawn = false;

    //Spawning waiting ticks
    int waitTicks = 0;
    /**
     * waitTicks counts frames while no pick is pending. nextSpawn is the kind picked, 0 pothole to
     * 9 stand, in the order of the spawn blocks in paint.
     */
    int nextSpawn = 0;

    //Obstacles lane locations
    int potholeLane = 0;
    /**
     * Lane 0-3 of each obstacle, mapped to an X in its placement block.
     */
    int greaseLane = 0;
    int bananaLane = 0;
    int boxLane = 0;
    int blockLane = 0;
    int manholeLane = 0;
    int oilLane = 0;
    int dustbinLane = 0;
    int patchLane = 0;
    int standLane = 0;

    //Obstacle spawn timer
    int potholeTimer = 0;
    /**
     * Per-kind counters: a picked kind is placed on its second counted frame.
     */
    int greaseTimer = 0;
    int bananaTimer = 0;
    int boxTimer = 0;
    int blockTimer = 0;
    int manholeTimer = 0;
    int oilTimer = 0;
    int dustbinTimer = 0;
    int patchTimer = 0;
    int standTimer = 0;
    int goldTimer = 0;

    // Whether to spawn gold or cash
    int goldOrCash = 0;
    /**
     * goldOrCash 0 drops gold and 1 drops cash. goldX and goldY hold the position of whichever
     * item is falling.
     */
    int goldX = 0;
    int goldY = 0;

    //Loot pickup and player hit state
    boolean lootCollected = false;
    boolean playerHit = false;
    /**
     * Frames of the hit animation. At 11 it ends and sets livesChanged, which the same frame
     * consumes, so each hit costs exactly one life.
     */
    int hitTimer = 0;
    int lives = 3;
    int levelTarget; //Level target loot required

    //Keep track of life
    boolean livesChanged = false;

    //Save game data
    RecordStore recordStore;
    /**
     * Furthest level stored, as loadLevel last read it. The level-select screen offers levels 1 to
     * savedLevel.
     */
    int savedLevel = 1;
    /**
     * Row highlighted on the level-select screen, 1-based.
     */
    int selectedLevel = 1;
    /**
     * Text of the stored records, filled by loadLevel in record-id order. Only slot 0 is read
     * back.
     */
    String[] savedRecords = new String[2];

    /**
     * True from showResult until the game-over screen has saved and reloaded the level.
     */
    boolean levelSavePending = true;

    //Obstacle XY locations
    int potholeX, potholeY = -20;
    /**
     * Start heights are 50 px apart, from -20 to -470, so the kinds do not all arrive together,
     * and resetGame restores the same values. X stays 0 until a kind is first placed.
     */
    int greaseX, greaseY = -70;
    int bananaX, bananaY = -120;
    int boxX, boxY = -170;
    int blockX, blockY = -220;
    int manholeX, manholeY = -170 - 100;
    int oilX, oilY = -320;
    int dustbinX, dustbinY = -370;
    int standX, standY = -420;
    int patchX, patchY = -470;

    /**
     * Creates both canvases. Building levelCanvas runs its instance initializer, which sets
     * screenWidth and screenHeight; menuCanvas reads them too.
     */
    public MoboCop_N60() {
        display = Display.getDisplay(this);

        menuCanvas = new TickCanvas() {

	    // Draws the screen that screenState names. For states 8, 10 and 11 it also acts: 8 ends
	    // the MIDlet, 10 hands the display to levelCanvas, and 11 saves and reloads progress.
	    public final void paint( Graphics g )
	    {
                DirectGraphics dg = DirectUtils.getDirectGraphics( g );

       	       switch (screenState) {
	
            // Splash: each paint adds one to introFrame, loads images on frames 1 and 10, and
            // draws a bar introFrame × 5 px wide. At frame 21 the bar is 105 px, the width of its
            // outline, and the splash ends.
            case 0: // SPLASH SCREEN

                g.setColor(0xFF0000);
                g.fillRect(0, 0, screenWidth, screenHeight);

                introFrame++;
                pendingKey = 0;

                // introImg is retried on every splash paint until it loads. A failure is ignored
                // and leaves it null.
                if (introImg == null) {
                    try {
                         introImg = Image.createImage("/intro.png");
                            }
                    catch (Exception e) {  }
                }

                    if (introFrame == 1) // Loading Images
                    {
                        // One try covers all the menu images, so the first failed load skips every
                        // later one and leaves them null.
                        try {
                       loadingImg = Image.createImage("/loading.gif");
                        arrowImg = Image.createImage("/arrow.gif");
                        joystickImg = Image.createImage("/joystick.png");

                        menuImgs[0] = Image.createImage("/menu/start2play_g.png");
                        menuImgs[1] = Image.createImage("/menu/game2play_g.png");
                        menuImgs[2] = Image.createImage("/menu/how2play_g.png");
                        menuImgs[3] = Image.createImage("/menu/sound_g.png");
                        menuImgs[4] = Image.createImage("/menu/topscore_g.png");
                        menuImgs[5] = Image.createImage("/menu/halloffame_g.png");
                
                        menuImgs[6] = Image.createImage("/menu/about_g.png");
                        menuImgs[7] = Image.createImage("/menu/exit_g.png");
                        menuImgs[8] = Image.createImage("/menu/start2play_r.png");
                        menuImgs[9] = Image.createImage("/menu/game2play_r.png");
                        menuImgs[10] = Image.createImage("/menu/how2play_r.png");
                         menuImgs[11] = Image.createImage("/menu/sound_r.png");
                        menuImgs[12] = Image.createImage("/menu/topscore_r.png");
                        menuImgs[13] = Image.createImage("/menu/halloffame_r.png");
                        menuImgs[14] = Image.createImage("/menu/about_r.png");
                        menuImgs[15] = Image.createImage("/menu/exit_r.png");
                
                        continueMenuImgs[0] = Image.createImage("/menu/continue2play_g.png");
                        continueMenuImgs[1] = Image.createImage("/menu/newgame_g.png");
                        continueMenuImgs[2] = Image.createImage("/menu/mainmenu_g.png");
                        continueMenuImgs[3] = Image.createImage("/menu/continue2play_r.png");
                        continueMenuImgs[4] = Image.createImage("/menu/newgame_r.png");
                        continueMenuImgs[5] = Image.createImage("/menu/mainmenu_r.png");

                        menuIcon1 = Image.createImage("/menu/menu_icon_1.png");
                        menuIcon2 = Image.createImage("/menu/menu_icon_2.png");
                        menuIcon3 = Image.createImage("/menu/menu_icon_3.png");

                        playAgainG = Image.createImage("/menu/playagain_g.png");
                        playAgainR = Image.createImage("/menu/playagain_r.png");

                        levelG = Image.createImage("/menu/level_g.png");
                        levelR = Image.createImage("/menu/level_r.png");

                        levelNumImgs[0] = Image.createImage("/menu/1_g.png");
                        levelNumImgs[1] = Image.createImage("/menu/2_g.png");
                        levelNumImgs[2] = Image.createImage("/menu/3_g.png");
                        levelNumImgs[3] = Image.createImage("/menu/4_g.png");
                        levelNumImgs[4] = Image.createImage("/menu/5_g.png");
                        levelNumImgs[5] = Image.createImage("/menu/6_g.png");

                        levelNumImgs[6] = Image.createImage("/menu/1_r.png");
                        levelNumImgs[7] = Image.createImage("/menu/2_r.png");
                        levelNumImgs[8] = Image.createImage("/menu/3_r.png");
                        levelNumImgs[9] = Image.createImage("/menu/4_r.png");
                        levelNumImgs[10] = Image.createImage("/menu/5_r.png");
                        levelNumImgs[11] = Image.createImage("/menu/6_r.png");

                        // Digit images 0-9 come from files named by their index.
                        for (int i = 0; i < numberImgs.length; i++)
                        {
                            numberImgs[i] = Image.createImage("/numbers/" + i + ".png");
                        }
                    } catch (Exception e)
                    {
                    }
                    } // Loading Images over

                    
                        else if (introFrame == 10)
                        {
                        // Background and character sprites. As above, one failure stops the rest
                        // of this group.
                        try {
                             bgImg = Image.createImage("/bg.png");
                             lampImg = Image.createImage("/lamp-post.png");

                             user1Img = Image.createImage("/user1.png");
                             user2Img = Image.createImage("/user2.png");
                             user3Img = Image.createImage("/user3.png");
                             user4Img = Image.createImage("/user4.png");
                             user5Img = Image.createImage("/user5.png");
                             user6Img = Image.createImage("/user6.png");
                             userJumpImg = Image.createImage("/user_jump.png");

                             robber1Img = Image.createImage("/robber1.png");
                             robber2Img = Image.createImage("/robber2.png");
                             robber3Img = Image.createImage("/robber3.png");
                             robber4Img = Image.createImage("/robber4.png");
                             robberJumpImg = Image.createImage("/robber_jump.png");
                             } catch (Exception e)
                             {
                             }
                             }
                             g.drawImage(loadingImg, 0, 0 , Graphics.TOP | Graphics.LEFT);
                      g.setColor(0, 0, 0);
                        g.fillRect(38, 196, introFrame*5, 8);
                        g.setColor(0xFFFF00);
                        g.drawRect(37, 195, 105, 9);

          	        // After frame 20, initMenu wraps the texts and the intro screen follows.
          	        // inputGate 0 keeps latched keys ignored until the intro paint sets it to 5.
          	        if (introFrame > 20)
                        {
                        resetIntro();
                        initMenu();
                        screenState = 1;
                        introFrame = 0;
                        inputGate = 0;

                     }
          break;

            // Intro: each paint opens key handling by setting inputGate to 5, and the next FIRE
            // moves to the main menu through tick.
            case 1: // INTRO SCREEN

                introTicks++;

                g.setColor(0, 0, 0);
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.setColor(0xFFFFFF);
                g.drawImage(introImg, 0, 0, Graphics.TOP | Graphics.LEFT);

                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                 if (tickCount % 4 != 0) {
                        g.drawImage(joystickImg, screenWidth/4 , screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                 }
                inputGate = 5;

		break;

  // Main menu. With playAgainMode 1 the score is zeroed on every paint, so a result must be
  // recorded before this screen is shown.
  case 2: //MAIN MENU
                    if(playAgainMode == 1)
                    {
                        score =0;
                    }
                    DirectUtils.getDirectGraphics(g);
                    g.setColor(0, 0, 0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    g.setColor(255, 255, 255);
                    g.drawImage(menuBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);

                    MenuPainter.drawMenu(g, menuImgs, screenWidth / 2, 25, menuIndex, menuIcon1, 1);

                    // selectorFrame advances on even animTick values and cycles 0, 1, 2; at 3 it
                    // draws the first icon again and goes back to 0. The icon sits 20 px lower per
                    // item, so item 3 is at y 67.
                    if (animTick % 2 == 0) {
                        selectorFrame++;
                    }

                    if (selectorFrame == 0) {
                        g.drawImage(menuIcon1, 15, 27 + (menuIndex - 1) * 20, Graphics.TOP | Graphics.LEFT);
                    } else if (selectorFrame == 1) {
                        g.drawImage(menuIcon2, 15, 27 + (menuIndex - 1) * 20, Graphics.TOP | Graphics.LEFT);
                    } else if (selectorFrame == 2) {
                        g.drawImage(menuIcon3, 15, 27 + (menuIndex - 1) * 20, Graphics.TOP | Graphics.LEFT);
                    } else if (selectorFrame == 3)
                    {
                        g.drawImage(menuIcon1, 15, 27 + (menuIndex - 1) * 20, Graphics.TOP | Graphics.LEFT);
                        selectorFrame = 0;
                    }
                   
                  break;

              // Story text: drawText gets the text, its line ends and menuScroll, and its result
              // decides which scroll arrows appear.
              case 3: //GAME STORY

                  g.setColor(0, 0, 0);
                  g.fillRect(0, 0, screenWidth, screenHeight);
                  g.setColor(255, 255, 255);
                  g.drawImage(menuBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                  g.drawImage(menuImgs[9], screenWidth / 2, menuTop + 20, Graphics.TOP | Graphics.HCENTER);
                  // Render the wrapped text
                  menuResult = MenuPainter.drawText(g, storyLines, menuTexts[0], screenWidth, screenHeight, menuTop + 4, menuHeight, lineHeight, menuX + 4, menuY + 25, menuScroll, menuStep);
                  g.setClip(0, 0, screenWidth, screenHeight);

                  // Up arrow unless drawText returned 1 or 2, down arrow unless it returned 1 or
                  // 8. keyPressed uses the same values to allow scrolling.
                  if (menuResult != 1) {
                      if (menuResult != 2) {
                          drawArrow(dg, screenWidth / 2, menuTop + (2 * lineHeight) + 10, 6, 270);
                      }

                      if (menuResult != 8) {
                          drawArrow(dg, screenWidth / 2, menuBase + (2 * lineHeight) + menuHeight + 5, 6, 90);
                      }
                  }

                   // Back softkey
                  g.setColor(0xFF0000);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                  g.drawString("Back", getWidth() - 2, getHeight() - 12, Graphics.TOP | Graphics.RIGHT);
                  break;

              // How to play: same layout as the story screen, with the second text and its line
              // ends.
              case 4: //HOW TO PLAY

                  g.setColor(0, 0, 0);
                  g.fillRect(0, 0, screenWidth, screenHeight);
                  g.setColor(255, 255, 255);
                  g.drawImage(menuBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                  g.drawImage(menuImgs[10], screenWidth / 2, menuTop + 18, Graphics.TOP | Graphics.HCENTER);

                  // Render the wrapped text
                  menuResult = MenuPainter.drawText(g, howToPlayLines, menuTexts[1], screenWidth, screenHeight, menuTop + 5, menuHeight, lineHeight, menuX + 4, menuY + 25, menuScroll, menuStep);

                  if (menuResult != 1) {
                      if (menuResult != 2) {
                          drawArrow(dg, screenWidth / 2, menuTop + (2 * lineHeight) + 10, 6, 270);
                      }

                      if (menuResult != 8) {
                          drawArrow(dg, screenWidth / 2, menuBase + (2 * lineHeight) + menuHeight + 5, 6, 90);
                      }
                  }

                  g.setClip(0, 0, screenWidth, screenHeight);
                  g.setColor(0xFF0000);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                  g.drawString("Back", getWidth() - 2, getHeight() - 12, Graphics.TOP | Graphics.RIGHT);
                  break;

            // Top scores: five rows, 25 px apart from y 60. Slot 5 is left out because it only
            // holds the newest entry before sorting.
            case 5: // SHOW TOP PLAYERS

                        g.setColor(0, 0, 0);
                        g.fillRect(0, 0, screenWidth, screenHeight);
                        g.setColor(255, 255, 255);
                        g.drawImage(menuBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                        
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                        g.drawImage(menuImgs[12], screenWidth / 2, menuTop + 20, Graphics.TOP | Graphics.HCENTER);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        g.drawString( "Name", 35, 40, Graphics.TOP | Graphics.LEFT );
                        g.drawString( "Score", 130, 40, Graphics.TOP | Graphics.RIGHT );

                        
                        for( int i = 0; i < playerScores.length - 1; i++ )
                        {
                            g.drawString( "  " + playerNames[ i ], 30, 60 + i * 25, Graphics.TOP | Graphics.LEFT );
                            // display score
                            g.drawString( "  " + playerScores[ i ], 100, 60 + i * 25, Graphics.TOP | Graphics.LEFT );
                        }
                   
                        // Back softkey
                        g.setColor(0xFF0000);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                        g.drawString("Back", getWidth() - 2, getHeight() - 12, Graphics.TOP | Graphics.RIGHT);

                  break;

              // Hall of Fame prompt: the wrapped notice plus two softkey labels. The left softkey
              // (Continue) opens the download form, and the right softkey returns to the menu.
              case 6: // SHOW HALL OF FAME

                  g.setColor(0, 0, 0);
                  g.fillRect(0, 0, screenWidth, screenHeight);
                  g.setColor(255, 255, 255);
                  g.drawImage(menuBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

                  g.drawImage(menuImgs[13], screenWidth / 2, menuTop + 20, Graphics.TOP | Graphics.HCENTER);

                  menuResult = MenuPainter.drawText(g, hallOfFameLines, menuTexts[4], screenWidth, screenHeight, menuTop + 4, menuHeight, lineHeight, menuX + 4, menuY + 25, menuScroll, menuStep);

                  g.setClip(0, 0, screenWidth, screenHeight);

                  if (menuResult != 1) {
                      if (menuResult != 2) {
                          drawArrow(dg, screenWidth / 2, menuTop + (2 * lineHeight) + 2, 6, 270);
                      }

                      if (menuResult != 8) {
                          drawArrow(dg, screenWidth / 2, menuBase + (2 * lineHeight) + menuHeight, 6, 90);
                      }
                  }

                  g.setColor(0xFF0000);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                  g.drawString("Back", getWidth() - 2, getHeight() - 12, Graphics.TOP | Graphics.RIGHT);
                  g.drawString("Continue", 2, getHeight() - 12, Graphics.TOP | Graphics.LEFT);
                  break;

              // Credits: three pages chosen by showIllustrators and showTeam. The second and third
              // pages paint the background again over the names drawn above.
              case 7: // CREDITS

                  g.setColor(0, 0, 0);
                  g.fillRect(0, 0, screenWidth, screenHeight);
                  g.setColor(255, 255, 255);
                  g.drawImage(menuBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);

                  g.drawImage(menuImgs[14], screenWidth / 2, menuTop + 16, Graphics.TOP | Graphics.HCENTER);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                  g.setColor(255, 255, 255);

                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                  g.drawString("CREDITS", screenWidth / 2, menuY + 105, Graphics.TOP | Graphics.HCENTER);
                  g.drawString("Programming", screenWidth / 2, menuY + 120, Graphics.TOP | Graphics.HCENTER);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                  g.drawString("Jamie Rowe", screenWidth / 2, menuY + 135, Graphics.TOP | Graphics.HCENTER);

                   // Back softkey
                  g.setColor(0xFF0000);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                  g.drawString("Back", getWidth() - 2, getHeight() - 12, Graphics.TOP | Graphics.RIGHT);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

                  // Second page: redrawing the background first hides the first page's lines.
                  if (showIllustrators)
                  {
                      g.drawImage(menuBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                      g.setColor(255, 255, 255);
                      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                      g.drawString("Ilustrations", screenWidth / 2, menuY + 25, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("Concept Writer", screenWidth / 2, menuY + 65, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("Game Producer", screenWidth / 2 - 1, menuY + 105, Graphics.TOP | Graphics.HCENTER);
                      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                      g.drawString("Sam Keller", screenWidth / 2, menuY + 40, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("Robin", screenWidth / 2, menuY + 80, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("Chris LM", screenWidth / 2 - 1, menuY + 120, Graphics.TOP | Graphics.HCENTER);

                     
                      g.drawImage(arrowUpImg, screenWidth / 2, 30, Graphics.HCENTER | Graphics.TOP);
                      g.drawImage(arrowDownImg, screenWidth / 2, 180, Graphics.HCENTER | Graphics.TOP);

                      // Back softkey
                      g.setColor(0xFF0000);
                      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                      g.drawString("Back", getWidth() - 2, getHeight() - 12, Graphics.TOP | Graphics.RIGHT);
                  }

                  else if (showTeam)
                  {
                      g.drawImage(menuBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                      g.setColor(255, 255, 255);
                      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                      g.drawString("Team Leader", screenWidth / 2, menuY + 25, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("Art Director", screenWidth / 2, menuY + 65, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("Creative Head", screenWidth / 2, menuY + 105, Graphics.TOP | Graphics.HCENTER);

                      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                      g.drawString("Dana Whitfield", screenWidth / 2, menuY + 40, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("Morgan Hale", screenWidth / 2, menuY + 80, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("Lee Carter", screenWidth / 2, menuY + 120, Graphics.TOP | Graphics.HCENTER);

                      g.drawImage(arrowUpImg, screenWidth / 2, 30, Graphics.HCENTER | Graphics.TOP);

                      // Back softkey
                      g.setColor(0xFF0000);
                      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                      g.drawString("Back", getWidth() - 2, getHeight() - 12, Graphics.TOP | Graphics.RIGHT);
                  }

                  else
                  {
                      g.setColor(255, 255, 255);
                      // First page: the wrapped About text with its line ends. menuResult is
                      // stored, but the arrow here is a fixed image.
                      menuResult = MenuPainter.drawText(g, creditLines, menuTexts[5], screenWidth, screenHeight, menuTop + 4, menuHeight, lineHeight, menuX + 4, menuY + 25, menuScroll, menuStep);
                      
                      g.drawImage(arrowDownImg, screenWidth / 2, 180, Graphics.HCENTER | Graphics.TOP);
                  }
                break;

              // Exit: destroyApp saves the level before the MIDlet reports itself destroyed.
              case 8:  //EXIT - Destroy the midlet

                  destroyApp(false);
                  notifyDestroyed();
                  break;
              // Continue menu, shown when the left softkey leaves a game in progress. Its selector
              // advances on every fourth animTick and sits at y 40 plus 20 per item.
              case 9:  // Continue-New-MainMenu

                  g.setColor(0, 0, 0);
                  g.fillRect(0, 0, screenWidth, screenHeight);
                  g.setColor(255, 255, 255);
                  g.drawImage(menuBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

                  MenuPainter.drawMenu(g, continueMenuImgs, screenWidth / 2, 40, menuIndex, arrowImg, 2);

                  if (animTick % 4 == 0)
                  {
                      selectorFrame++;
                  }

                  if (selectorFrame == 0)
                  {
                      g.drawImage(menuIcon1, 15, 40 + (menuIndex - 1) * 20, Graphics.TOP | Graphics.LEFT);
                  } else if (selectorFrame == 1) {
                      g.drawImage(menuIcon2, 15, 40 + (menuIndex - 1) * 20, Graphics.TOP | Graphics.LEFT);
                  } else if (selectorFrame == 2) {
                      g.drawImage(menuIcon3, 15, 40 + (menuIndex - 1) * 20, Graphics.TOP | Graphics.LEFT);
                  } else if (selectorFrame == 3) {
                      g.drawImage(menuIcon1, 15, 40 + (menuIndex - 1) * 20, Graphics.TOP | Graphics.LEFT);
                      selectorFrame = 0;
                  }

                  g.setColor(0xFF0000);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

                  break;
              // Hand-over to play: unpauses, resets canvasReady so the hidden-canvas check waits
              // for two new paints, and shows levelCanvas. The timer ticks levelCanvas for as long
              // as screenState stays 10.
              case 10: // Switch to the level canvas


                  paused = false;
                  canvasReady = 0;
                  if(playAgainMode==1)
                  {
                      playAgainMode = 0;
                  }
                  display.setCurrent(levelCanvas);
                  break;

              // Game over: the image appears for resultKind 3, and the first paint also clears
              // introActive.
              case 11:

                  if (introActive)
                  {
                      introActive = false;
                  }

                  if (resultKind == 3) //Game Over screen
                  {
                      g.drawImage(gameOverImg,0 ,0, Graphics.TOP | Graphics.LEFT);
                      if (tickCount % 4 != 0) {
                         g.drawImage(joystickImg, screenWidth/4 , screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                     }

                  }
                  // Runs once per result. saveLevel stores the furthest level reached, then
                  // loadLevel sets level and savedLevel from what was stored.
                  if(levelSavePending)
                  {
                      levelSavePending = false;
                      saveLevel();
                      loadLevel();
                  }

              break;

         case 13:
            break;

          // Submit prompt. The left softkey (Yes) opens the name form with upload, the right
          // softkey (No) keeps the score local, and FIRE returns to the main menu.
          case 14: // Submit your score now?
                                              
                    g.setColor( 0, 0, 0 );
                    g.fillRect( 0, 0, screenWidth, screenHeight );
                    
                    g.setColor( 0xFFFFFF );
                    g.drawImage(menuBgImg, 0, 0, Graphics.TOP|Graphics.LEFT);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN ,  Font.SIZE_SMALL));

                    g.drawString("Wanna compete with ", screenWidth / 2, 60, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("other gamers? Submit ", screenWidth / 2, 75, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("your score now...", screenWidth / 2, 90, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("(Note: This functionality is", screenWidth / 2, 105, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("available  only with", screenWidth / 2, 120, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("compatible handsets &", screenWidth / 2, 135, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("operator networks.)", screenWidth / 2, 150, Graphics.TOP | Graphics.HCENTER);

                    g.drawString("Yes", 11, 190, Graphics.TOP | Graphics.LEFT);
                    g.drawString("No", screenWidth - 11, 190, Graphics.TOP | Graphics.RIGHT);
                    

            break;

            // Volume: ten bars, each 12 px to the right of the one before and 5 × i px tall, with
            // the base at y 100. Bars up to volume / 10 are filled, so 50% fills five. The mute
            // state is pushed to the control on every paint.
            case 35: //Volume
                                                             
                    g.setColor(0,0,0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    g.setColor(255,255,255);
                    g.drawImage(menuBgImg, 0, 0, Graphics.TOP|Graphics.LEFT);
                    g.drawImage(menuImgs[3], screenWidth/2 , menuTop+20, Graphics.TOP|Graphics.HCENTER);
                    

                    for(int i = 1; i <= 10; i++){
                         if(i <= (volume/10)){
                        	 g.setColor(0xFF, i*20 , 0);
                                g.fillRect(10+i*12, 100-i*5, 10 , i*5);
                         }
                         g.setColor(0xFFFFFF);
                         g.drawRect(10+i*12, 100-i*5, 10 , i*5);
                   }
                    g.setColor(255,255,255);
                    g.drawString("Volume (" + volume + "%)", screenWidth/2, 110, Graphics.TOP|Graphics.HCENTER);

                    if(soundOn)
                    {
                     g.drawString("<< Mute OFF >>", screenWidth/2 , 150, Graphics.TOP|Graphics.HCENTER);
                    
                     if (volumeControls[0] != null)
                     volumeControls[0].setMute( false );
                 
                    }
                    else{
                         g.drawString("<< Mute ON >>", screenWidth/2 , 150, Graphics.TOP|Graphics.HCENTER);
                        
                            if (volumeControls[0] != null)
                            volumeControls[0].setMute( true );
                          
                    }
                    // Back softkey
                    g.setColor(0xFF0000);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                    g.drawString("Back", getWidth()-2, getHeight()-12, Graphics.TOP|Graphics.RIGHT);

            break;

            // Result: resultKind 1 shows the losing text and 2 the winning text. FIRE moves on to
            // the game-over screen.
            case 40: //Result screen

                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                  g.setColor(0, 0, 0);
                  g.fillRect(0, 0, screenWidth, screenHeight);
                  g.setColor(255, 255, 255);
                  g.drawImage(menuBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);

                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                  if (resultKind == 1) // Show Loser Screen
                  {
                      g.drawString("Hard luck! The robbers", screenWidth / 2, (screenHeight / 2) - 60, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("were too good for you.", screenWidth / 2, (screenHeight / 2) - 40, Graphics.TOP | Graphics.HCENTER);

                      g.drawString("Your beat has become a", screenWidth / 2, (screenHeight / 2) - 20, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("haven for criminals!", screenWidth / 2, (screenHeight / 2), Graphics.TOP | Graphics.HCENTER);

                      g.drawString("You're being re-assigned", screenWidth / 2, (screenHeight / 2) + 20, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("to a desk job!", screenWidth / 2, (screenHeight / 2) + 40, Graphics.TOP | Graphics.HCENTER);

                       if (tickCount % 4 != 0) {
                         g.drawImage(joystickImg, screenWidth/4 , screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                          }

                   }
                    if (resultKind == 2) // Show Winner Screen
                    {
                      g.drawString("You have done a great", screenWidth / 2, (screenHeight / 2) - 60, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("job. The bad guys", screenWidth / 2, (screenHeight / 2) - 40, Graphics.TOP | Graphics.HCENTER);

                      g.drawString("will think twice", screenWidth / 2, (screenHeight / 2) - 20, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("before trying to", screenWidth / 2, (screenHeight / 2), Graphics.TOP | Graphics.HCENTER);

                      g.drawString("mess around in your", screenWidth / 2, (screenHeight / 2) + 20, Graphics.TOP | Graphics.HCENTER);
                      g.drawString("neighbourhood.", screenWidth / 2, (screenHeight / 2) + 40, Graphics.TOP | Graphics.HCENTER);
                      if (tickCount % 4 != 0) {
                         g.drawImage(joystickImg, screenWidth/4 , screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                     }
                    }
		break;	
           }
	    }

 //**************************************************** Key Pressed
            public final void keyPressed(int keyCode)
            {
                // Game keys act at once on menus, scrolling text and volume. FIRE and the left
                // softkey only latch pendingKey for tick to handle.
                int gameAction = getGameAction(keyCode);

                switch (gameAction)
                {
                    // UP: the main menu wraps from item 1 to item 8, the credits go back a page,
                    // the continue menu wraps from 1 to 3, and the volume rises 10 to at most 100.
                    case Canvas.UP:
                        if (screenState == 2) // In main menu
                        {
                            --menuIndex;
                            if (menuIndex <= 0)
                            {
                                menuIndex = (byte)(menuImgs.length/2);
                            }
                        }
                        else if (screenState == 7 && showIllustrators)
                        {
                            showIllustrators = false;
                        }
                        else if (screenState == 7 && showTeam)
                        {
                            showIllustrators = true;
                            showTeam = false;
                        }
                        
                        // Text screens 3-7 scroll up by menuStep unless drawText returned 1 or 2.
                        if (screenState > 2 && screenState < 8 && menuResult != 1 && menuResult != 2)
                        {
                            moveCursor(2, -menuStep);
                        }
                       if(screenState == 9) // Continue menu
                        {
                             --menuIndex;
                            if (menuIndex <= 0)
                            {
                                menuIndex = (byte)(continueMenuImgs.length/2);
                            }
                        }
                      // Volume up returns at once, so nothing else runs for this key. The new
                      // level reaches the player only if its control exists.
                      if(screenState == 35) //Volume
                      {
                            if(volume < 100)
                            volume = volume + 10;
                            if (volumeControls[0] != null)
                            volumeControls[0].setLevel(volume);
                                return;
                      }
            break;
            
            // LEFT and RIGHT switch sound on and off on the volume screen; off also sets the
            // control level to 0.
            case Canvas.LEFT:
                if(screenState == 35) //Turn sound On
                {
                                 soundOn = true;
                                 return;
                }
                break;          

            case Canvas.RIGHT:
                if(screenState == 35) //Turn sound Off
                {
                                 soundOn = false;
                                 if (volumeControls[0] != null)
                                 volumeControls[0].setLevel(0);
                                 return;
                }
                break;

            // FIRE latches only when nothing is pending, and it starts the music when sound is on
            // and loaded.
            case Canvas.FIRE:
                if (pendingKey == 0)
                {
                	pendingKey = 1;
			playSound(0);
			
                }
                
                break;

            // DOWN mirrors UP: the main menu wraps from 8 to 1, the credits move on a page, text
            // scrolls down unless menuResult is 1 or 8, the continue menu wraps from 3 to 1, and
            // the volume drops 10 to at least 0.
            case Canvas.DOWN:
                
                if (screenState == 2) // In main menu
                {
                        ++menuIndex;
                    if (menuIndex > menuImgs.length/2)
                    {
                        menuIndex = 1;
                    }
                }
                else if (screenState == 7 && !showIllustrators && !showTeam)
                {
                    showIllustrators = true;
                }
                else if (screenState == 7 && showIllustrators)
                {
                    showTeam = true;
                    showIllustrators = false;
                }
                
                if (screenState > 2 && screenState < 8 && menuResult != 1 && menuResult != 8)
                {
                    moveCursor(2, menuStep);
                }
               if(screenState == 9) // Continue menu
                  {
                    ++menuIndex;

                    if (menuIndex > continueMenuImgs.length/2)
                    {
                        menuIndex = 1;
                    }
                }

             if(screenState == 35) //Volume
            {

                    if(volume > 0)
                    volume = volume - 10;
                    if (volumeControls[0] != null)
                    volumeControls[0].setLevel(volume);
                        return;

            }

            break;

	// Keys with no game action are handled here by their raw key code: the two softkeys and the 0
	// key.
	default:

                if (keyCode == -6) // Left softkey
                {
                    if(screenState==6)
                    {
                        // The form is created before screenState turns 16, because the timer calls
                        // hallForm.tick as soon as it sees 16. state 1 starts the form's countdown
                        // to the download. The pendingKey latched below is cleared by the form's
                        // Back command, or by a failed download.
                        hallForm = new HallOfFameForm();
                        hallForm.state = 1;
                        display.setCurrent(hallForm);
                        screenState = 16;
                    }
                    // On the submit prompt, Yes opens a fresh name form with awaitingName true, so
                    // saving the name leads on to the upload.
                    if(screenState==14) //Show Name Entry Screen
                    {
                        nameForm = new NameEntryForm();
                        display.setCurrent(nameForm);
                        awaitingName = true;
                        return;
                    }
                   if (pendingKey == 0)
                    {
                    	pendingKey = 1;
                    }
                }

                // The right softkey returns to the main menu from the text, top-score, credits and
                // volume screens and from the Hall of Fame prompt.
                if (keyCode == -7) // Right softkey
                {
                    if(screenState == 3 || screenState == 4 || screenState == 5 || screenState == 7 || screenState == 35)
                    {
                        screenState = 2;
                        pendingKey = 0;
                    }
                    if(screenState == 6) // Game Menu
                    {
                      screenState = 2;
                        pendingKey = 0;
                        return;
                    }
                    if(screenState==14) //Ignore
                    {

                        awaitingName = false;
                        playerScores[ 5 ] = baseScore+score;

                        // Declining the upload still offers a local table entry. A total (baseScore
                        // + score, as the name form records it) no higher than any of the top five
                        // slots goes straight back to the menu; a tie does not qualify. Otherwise the
                        // name form opens with awaitingName false, so it returns to the menu instead
                        // of opening the upload form.
                        if( baseScore+score <= playerScores[0] && baseScore+score <= playerScores[1] &&
                        baseScore+score <= playerScores[2] && baseScore+score <= playerScores[3] && baseScore+score <= playerScores[4])
                        {
                              screenState = 2;
                                display.setCurrent(menuCanvas);
                                return;
                        }
                        else
                        {
                        nameForm = new NameEntryForm();
                        display.setCurrent(nameForm);
                        return;
                        }

                     }
                }

                if (keyCode == Canvas.KEY_NUM0)
                {
                if (debugMode)
                {
                    debugMode = false;
                }
                else
                {
                    debugMode = true;
                }
                }
            break;


                }
            }
             public final void keyReleased(int keyCode) {
                int gameAction = getGameAction(keyCode);
                switch (gameAction) {

                    case Canvas.FIRE:
                        break;
                }
            }

            // Runs once per timer tick while menuCanvas is active. It advances animTick, acts on a
            // latched key for the current screen, keeps the first main-menu image in step with the
            // game state, then repaints.
            public final void tick()
            {
               animTick ++;

               if (animTick > 1000)
               {
                   animTick = 0;
               }

               // Latched keys act only after the intro screen has opened the gate.
               if(pendingKey==1 && inputGate == 5)
               {
                       switch(screenState)
                       {//start switch
                           case 1:
                               screenState = 2;
                               pendingKey=0;

                           break;

                           // A main-menu choice resets debug mode, scroll and menuResult, so the
                           // chosen text screen starts at its top.
                           case 2: //Main menu
                               {
                               debugMode = false;
                               menuScroll = 0;
                               menuResult = 0;

                               switch (menuIndex)
                               {  
                                  // Both branches go to play. Resuming keeps the current game as
                                  // it was. Otherwise the intro flag and the whole run are reset,
                                  // which starts at level select with the robber back at x 104.
                                  case 1: // Start to play

                                       if(playAgainMode!=1 && levelStarted == 1) // If we are already at level
                                        {
                                          screenState = 10;
                                            pendingKey = 0;
                                            menuIndex = 1;
                                       }
                                       else
                                       {
                                          screenState = 10;
                                            pendingKey = 0;
                                            menuIndex = 1;
                                       resetIntro();
                                       resetGame();
                                        robberX = 104;
                                        robberY = 50;
                                       
                                        }
                                            menuY = menuBase;
                           break;

                           case 2: // Game story
                               screenState = 3;
                               pendingKey = 0;
                               menuY = menuBase;
                           break;

                           case 3: // How to play
                               screenState = 4;
                               pendingKey = 0;
                               menuY = menuBase;
                           break;

                           // Sound opens the volume screen and starts the music.
                           case 4: // Sound
                               screenState = 35;
                               pendingKey = 0;
                               menuY = menuBase;
                               playSound(0);
                           break;

                           case 5: // Top scores
                               screenState = 5;
                               pendingKey = 0;
                               menuY = menuBase;
                           break;

                           case 6: // Hall of Fame
                               screenState = 6;
                               pendingKey = 0;
                               menuY = menuBase;
                           break;

                          
                           case 7: //Credits
                               screenState = 7;
                               pendingKey = 0;
                               menuY = menuBase;
                               showIllustrators = false;
                               showTeam = false;
                           break;

                           // Exit: destroyApp saves the level, and notifyDestroyed ends the
                           // MIDlet.
                           case 8: // Exit
                               screenState = 8;
                               destroyApp(false);
                               notifyDestroyed();
                           break;

                           }// Ends Switch
                           }//Ends Case 2 - main menu

                           break;

                           // Continue menu choice by menuIndex: 1 resumes, 2 starts a new run, and
                           // 3 returns to the main menu while keeping the game.
                           case 9: //Continue-New-Main Menu

                                switch (menuIndex)
                               {
                               // Continue: levelStarted stays 1 and playAgainMode 0, so play
                               // resumes where it was.
                               case 1: // Continue

                                   screenState = 10;
                                   pendingKey = 0;
                                   menuIndex = 1;
				   levelStarted = 1;
				   playAgainMode=0;
				   paused = false;
                               break;

                               // New Game clears the run and the per-level totals and reloads the
                               // stored level. playAgainMode is set back to 0 when the menu hands
                               // over to the level canvas.
                               case 2: // New Game
                                  screenState = 10;
				  pendingKey = 0; 
				  levelStarted = 0; 
                                  playAgainMode=1;        
				  resetIntro(); 
			      	  paused = false; 
				  resetGame(); 
                                  score=0;
                                  level1Score = 0;
                                  level2Score = 0;
                                  level3Score = 0;
                                  level4Score = 0;
                                  level5Score = 0;
                                  level6Score = 0;
                                  loadLevel();
                                  resultKind = 0;
                                                      
                               break;

                              case 3: // Show main menu
                               screenState = 2;
				   pendingKey = 0;
                                   menuIndex = 1;
				   levelStarted = 1;
                                   playAgainMode=0;
				   paused = false;
                                   
                               break;
                               }
                           break;

                       // Game over: FIRE leads to the submit prompt.
                       case 11: //Game over screen

                           if(pendingKey == 1)
                           {
                               screenState = 14;
                           }
                           pendingKey = 0;
                           menuY = menuBase;
                           paused = false;

                       break;

                       // Level paused: FIRE returns to play.
                       case 12: // Level Paused
                           paused = false;
                           screenState = 10;
			   pendingKey=0;
			   menuIndex=1;
                       break;

                       // Acts only if introFrame is already 20 or more; nothing changes introFrame
                       // while in this state.
                       case 13:
                         
                           if(introFrame >= 20)
                           {
			   screenState=10;
			   pendingKey=0;
			   menuIndex=1;
		           introFrame=0;
			   }
                       break;

                       // Result screen: FIRE goes to the game-over screen, and resultKind 3
                       // chooses its image.
                       case 40: //Result screen
                        screenState = 11;
                      	  resultKind = 3;
                      	  pendingKey = 0;
                          menuY = menuBase;
                          paused = false;
                      break;

                       // In any other state (text screens, volume, prompts), FIRE returns to the
                       // main menu.
                       default:
                           screenState = 2;
                           pendingKey = 0;
                           menuY = menuBase;
                           paused = false;
                       break;

                           }//end switch
                  }//end fire pressed
                  

                  // Runs on every tick. After a finished game or New Game (playAgainMode 1) the
                  // first main-menu item becomes Play Again. While a game is under way
                  // (levelStarted 1) it becomes Continue. Slots 8-15 hold the _r versions of slots
                  // 0-7, so slot 8 pairs with slot 0.
                  if (playAgainMode == 1)
                  {
                      menuImgs[0] = playAgainG;
                      menuImgs[8] = playAgainR;
                  }
                  else if (levelStarted == 1)
                  {
                      menuImgs[0] = continueMenuImgs[0];
                      menuImgs[8] = continueMenuImgs[3];
                  }

                   repaint();
              } //Ends Tick
}; // Ends menu canvas

     // Play canvas. paint runs one frame of the current levelPhase. Keys set movement flags or
     // change phase. tick repaints, or pauses play when the canvas has been hidden after painting
     // twice.
     levelCanvas = new TickCanvas()
            {
            // Sparkle frame of the falling gold
            int sparkleFrame;

{
   // Instance initializer, run when the MIDlet constructor builds this canvas. It reads the
   // full-screen size used by both canvases and starts at level select with three lives.
   introActive = true;
    screenWidth = getWidth();
    screenHeight = getHeight(); 
    levelPhase = 0;
    lives = 3;
            }

// Sets the target, the loot and the number of obstacle kinds for a level, puts player and robber
// at their start positions and clears score. Level 3, for example, asks for 50000 of 75000 with 7
// kinds. Numbers outside 1-6 change nothing.
public void setLevel(int levelNumber)
{
            if(levelNumber==1)
        {
            System.out.println("inside level 1 setting");
              levelTarget = 15000;
              lootLeft = 35000;
              maxObstacles = 4;
              score = 0;
               playerX = 100;
               playerY = 162;
               robberX = 104;
               robberY = 50;
        }
        else if(levelNumber==2)
        {
            System.out.println("inside level 2 setting");
            levelTarget = 25000;
              lootLeft = 50000;
              maxObstacles = 4;
              score = 0;
               playerX = 100;
               playerY = 162;
               robberX = 104;
               robberY = 50;
        }
        else if(levelNumber==3)
        {
           System.out.println("inside level 3 setting");
            levelTarget = 50000;
            lootLeft = 75000;
            maxObstacles = 7;
            score = 0;
            playerX = 100;
            playerY = 162;
            robberX = 104;
            robberY = 50;
        }
        else if(levelNumber==4)
        {
           System.out.println("inside level 4 setting");
            levelTarget = 75000;
            lootLeft = 100000;
            maxObstacles = 7;
            score = 0;
            playerX = 100;
            playerY = 162;
            robberX = 104;
            robberY = 50;
        }
        else if(levelNumber==5)
        {
           System.out.println("inside level 5 setting");
            levelTarget = 110000;
            lootLeft = 125000;
            maxObstacles = 10;
            score = 0;
            playerX = 100;
            playerY = 162;
            robberX = 104;
            robberY = 50;
        }
        else if(levelNumber==6)
        {
           System.out.println("inside level 6 setting");
            levelTarget = 125000;
            lootLeft = 150000;
            maxObstacles = 10;
            score = 0;
            playerX = 100;
            playerY = 162;
            robberX = 104;
            robberY = 50;
        }

}
            // level must be assigned after resetGame, because resetGame calls loadLevel, which
            // overwrites level with the stored value.
            public void startLevel(int levelNumber) {
            loadLevel();
            resetGame();
            level = levelNumber;
            levelPhase = 0;
            }

            // One frame. While unpaused it marks a game as started, counts the paint toward
            // canvasReady, then draws and advances the phase in levelPhase; while paused it draws
            // only the PAUSED bar. Drawing order is stacking order, so parts drawn later sit on
            // top.
            public final void paint(Graphics g) {

                if (!paused)
                {
                    levelStarted = 1;
                    DirectGraphics dg = DirectUtils.getDirectGraphics(g);
                    canvasReady++;

                    if (canvasReady >= 2)
                        {
                         canvasReady = 2;
                        }

                    // Level select. The running totals are cleared on every frame, so totals
                    // restart from whichever level is picked. Rows 1-6 sit 25 px apart from y 30,
                    // and the selected row uses the highlighted images.
                    if (levelPhase == 0)
                    {
                        level1Score = 0;
                        level2Score = 0;
                        level3Score = 0;
                        level4Score = 0;
                        level5Score = 0;
                        level6Score = 0;
                        g.setColor(0, 0, 0);
                        g.fillRect(0, 0, screenWidth, screenHeight);
                        g.setColor(255, 255, 255);
                        g.drawImage(menuBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);

                        for (int i = 0; i < levelNumImgs.length/2; i++)
                        {
                            if (i == selectedLevel - 1)
                            {
                                g.drawImage(levelR, screenWidth/2 - 10, 30 + i*25, Graphics.TOP | Graphics.HCENTER);
                                g.drawImage(levelNumImgs[i + 6], screenWidth/2 + 25, 32 + i*25, Graphics.TOP | Graphics.HCENTER);
                            }
                            else
                            {
                                g.drawImage(levelG, screenWidth/2 - 10, 30 + i*25, Graphics.TOP | Graphics.HCENTER);
                                g.drawImage(levelNumImgs[i], screenWidth/2 + 25, 32 + i*25, Graphics.TOP | Graphics.HCENTER);
                            }
                        }

                        // The selector advances on even animTick values and sits at y 30 plus 25
                        // per row.
                        if (animTick % 2 == 0)
                        {
                            selectorAnimFrame++;
                        }

                        if (selectorAnimFrame == 0) {
                            g.drawImage(menuIcon1, 35, 30 + (selectedLevel - 1) * 25, Graphics.TOP | Graphics.LEFT);
                        } else if (selectorAnimFrame == 1) {
                            g.drawImage(menuIcon2, 35, 30 + (selectedLevel - 1) * 25, Graphics.TOP | Graphics.LEFT);
                        } else if (selectorAnimFrame == 2) {
                            g.drawImage(menuIcon3, 35, 30 + (selectedLevel - 1) * 25, Graphics.TOP | Graphics.LEFT);
                        } else if (selectorAnimFrame == 3) {
                            g.drawImage(menuIcon1, 35, 30 + (selectedLevel - 1) * 25, Graphics.TOP | Graphics.LEFT);
                            selectorAnimFrame = 0;
                        }

                        if (tickCount % 4 != 0) {
                         g.drawImage(joystickImg, screenWidth/4 , screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                        }
                    }

                    // Briefing for the current level; FIRE starts play.
                    if (levelPhase == 1)
                    {
                        g.setColor(0, 0, 0);
                        g.fillRect(0, 0, screenWidth, screenHeight);
                        g.setColor(255, 255, 255);
                        g.drawImage(menuBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                        // The amounts in these briefings repeat the figures in setLevel.
                        if (level == 1)
                        {
                            g.setColor(0, 0, 0);
                            g.drawString("Level 1", screenWidth / 2,1 , Graphics.TOP | Graphics.HCENTER);

                            g.setColor(255, 255, 255);
                            g.drawString("The RichRich Bank ", screenWidth / 2, (screenHeight / 2) - 80, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("has been robbed!The robber ", screenWidth / 2, (screenHeight / 2) - 60, Graphics.TOP | Graphics.HCENTER);

                            g.drawString("took $ 35,000", screenWidth / 2, (screenHeight / 2) - 40, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("Get after him and recover", screenWidth / 2, (screenHeight / 2) - 20, Graphics.TOP | Graphics.HCENTER);

                            g.drawString("the loot that is ", screenWidth / 2, (screenHeight / 2), Graphics.TOP | Graphics.HCENTER);
                            g.drawString("falling out of his bag!", screenWidth / 2, (screenHeight / 2) + 20, Graphics.TOP | Graphics.HCENTER);

                            g.drawString("Recover $ 15,000 to ", screenWidth / 2, (screenHeight / 2) + 40, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("teach him a lesson!", screenWidth / 2, (screenHeight / 2) + 60, Graphics.TOP | Graphics.HCENTER);
                            

                        } else if (level == 2)
                        {
                           
                           g.setColor(0, 0, 0);
                            g.drawString("Level 2", screenWidth / 2,1, Graphics.TOP | Graphics.HCENTER);

                            g.setColor(255, 255, 255);
                            g.drawString("Good job! You sure know", screenWidth / 2, (screenHeight / 2) - 80, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("how to give the bad", screenWidth / 2, (screenHeight / 2) - 60, Graphics.TOP | Graphics.HCENTER);

                            g.drawString(" guys a tough time. ", screenWidth / 2, (screenHeight / 2) - 40, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("There's been another ", screenWidth / 2, (screenHeight / 2) - 20, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("robbery. The thief is ", screenWidth / 2, (screenHeight / 2), Graphics.TOP | Graphics.HCENTER);

                            g.drawString("getting away with loot ", screenWidth / 2, (screenHeight / 2) + 20, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("worth $ 50,000. Recover", screenWidth / 2, (screenHeight / 2) + 40, Graphics.TOP | Graphics.HCENTER);

                            g.drawString("at least $ 25,000 ", screenWidth / 2, (screenHeight / 2) + 60, Graphics.TOP | Graphics.HCENTER);
                        } else if (level == 3)
                        {
                            g.setColor(0, 0, 0);
                            g.drawString("Level 3", screenWidth / 2,1, Graphics.TOP | Graphics.HCENTER);

                            g.setColor(255, 255, 255);
                            g.drawString("No time to rest! There's", screenWidth / 2, (screenHeight / 2) - 60, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("another lowlife who's ", screenWidth / 2, (screenHeight / 2) - 40, Graphics.TOP | Graphics.HCENTER);

                            g.drawString("stolen $ 75,000. Get after", screenWidth / 2, (screenHeight / 2) - 20, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("and recover $ 50,000. ", screenWidth / 2, (screenHeight / 2), Graphics.TOP | Graphics.HCENTER);

                        } else if (level == 4)
                        {
                            g.setColor(0, 0, 0);
                            g.drawString("Level 4", screenWidth / 2,1, Graphics.TOP | Graphics.HCENTER);

                            g.setColor(255, 255, 255);
                            g.drawString("Well done! Another", screenWidth / 2, (screenHeight / 2) - 80, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("emergency has come up.", screenWidth / 2, (screenHeight / 2) - 60, Graphics.TOP | Graphics.HCENTER);

                            g.drawString("A robberhas stolen ", screenWidth / 2, (screenHeight / 2) - 40, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("$ 1,00,000 GoldBar Bank.", screenWidth / 2, (screenHeight / 2) - 20, Graphics.TOP | Graphics.HCENTER);

                            g.drawString("Recover $ 75,000 to ", screenWidth / 2, (screenHeight / 2), Graphics.TOP | Graphics.HCENTER);
                            g.drawString("make sure that he never", screenWidth / 2, (screenHeight / 2) + 20, Graphics.TOP | Graphics.HCENTER);

                            g.drawString("dares to come here again!", screenWidth / 2, (screenHeight / 2) + 40, Graphics.TOP | Graphics.HCENTER);
                        } else if (level == 5)
                        {
                             g.setColor(0, 0, 0);
                            g.drawString("Level 5", screenWidth / 2,1, Graphics.TOP | Graphics.HCENTER);

                            g.setColor(255, 255, 255);
                            g.drawString("Very good! But some", screenWidth / 2, (screenHeight / 2) - 60, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("people just don't learn. ", screenWidth / 2, (screenHeight / 2) - 40, Graphics.TOP | Graphics.HCENTER);

                            g.drawString("Another wise guy stole", screenWidth / 2, (screenHeight / 2) - 20, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("$ 1,25,000 from a", screenWidth / 2, (screenHeight / 2), Graphics.TOP | Graphics.HCENTER);

                            g.drawString("fashion store! Get after", screenWidth / 2, (screenHeight / 2) + 20, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("him and recover $ 1,10,000", screenWidth / 2, (screenHeight / 2) + 40, Graphics.TOP | Graphics.HCENTER);
                        } else if (level == 6)
                        {
                            g.setColor(0, 0, 0);
                            g.drawString("Level 6", screenWidth / 2,1, Graphics.TOP | Graphics.HCENTER);

                            g.setColor(255, 255, 255);
                            g.drawString("Another robbery has", screenWidth / 2, (screenHeight / 2) - 80, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("taken place! The thief", screenWidth / 2, (screenHeight / 2) - 60, Graphics.TOP | Graphics.HCENTER);

                            g.drawString("is getting away with", screenWidth / 2, (screenHeight / 2) - 40, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("$ 1,50,000.Recover $ 1,25,000", screenWidth / 2, (screenHeight / 2) - 20, Graphics.TOP | Graphics.HCENTER);

                            g.drawString("to make him regret", screenWidth / 2, (screenHeight / 2), Graphics.TOP | Graphics.HCENTER);
                            g.drawString("that he ever came here!", screenWidth / 2, (screenHeight / 2) + 20, Graphics.TOP | Graphics.HCENTER);
                        }

                        if (tickCount % 4 != 0)
                        {
                         g.drawImage(joystickImg, screenWidth/4 , screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                        }
                  }

                    else if (levelPhase == 2)
                    {
                        // Scroll background
                        if (scrolling && !playerHit)
                        {
                            bgOffset += speed;
                            lampScroll += 8;
                        }

                        // Wraps at 208, the spacing of the two background copies drawn next.
                        if (bgOffset >= 208)
                        {
                            bgOffset = 0;
                        }

                        g.drawImage(bgImg, 0, bgOffset, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(bgImg, 0, -208 + bgOffset, Graphics.TOP | Graphics.LEFT);
                        // obstacleOffset cycles 0-149 and decides how far above the screen the
                        // next recycled obstacle restarts.
                        obstacleOffset++;

                        if (obstacleOffset >= 150) //Refresh offset
                        {
                            obstacleOffset = 0;
                        }

                        // While nothing is waiting, waitTicks counts frames and a kind is picked
                        // on each even count, so a new pick comes at most every second frame.
                        if (!obstacleWaiting) // Increment the timer
                        {
                            waitTicks++;

                            if (waitTicks %2 ==0) // Pick the next obstacle type
                            {
                                obstacleWaiting = true;
                                // nextInt can be negative and % keeps the sign, so abs maps the
                                // result to 0..maxObstacles-1. abs cannot overflow because the
                                // remainder is smaller than maxObstacles. maxObstacles (4, 7 or 10
                                // from setLevel) limits the kinds that can be picked: 0-3 in
                                // levels 1-2, 0-6 in levels 3-4, 0-9 in levels 5-6.
                                nextSpawn = Math.abs(random.nextInt() % maxObstacles);
                            }
                        }

                        if (obstacleWaiting) //Spawn checking section
                        {
                            // A picked kind counts frames on its own timer. On the second frame it
                            // gets a random lane 0-3 and its spawn flag is set.
                            if (nextSpawn == 0) // Pothole
                            {
                                potholeTimer++;

                                if (potholeTimer % 2 == 0) //Chance for the next spawn
                                {
                                    potholeLane = Math.abs(random.nextInt() % 4);
                                    potholeSpawn = true;

                                }
                            }
                            if (nextSpawn == 1) // Grease
                            {
                                greaseTimer++;

                                if (greaseTimer % 2 == 0) //Chance for the next spawn
                                {
                                    greaseLane = Math.abs(random.nextInt() % 4);
                                    greaseSpawn = true;

                                }
                            }
                            if (nextSpawn == 2) // Banana
                            {
                                bananaTimer++;

                                if (bananaTimer % 2 == 0) //Chance for the next spawn
                                {
                                    bananaLane = Math.abs(random.nextInt() % 4);
                                    bananaSpawn = true;
                                }
                            }
                            if (nextSpawn == 3) // box
                            {
                                boxTimer++;

                                if (boxTimer % 2 == 0) //Chance for the next spawn
                                {
                                    boxLane = Math.abs(random.nextInt() % 4);
                                    boxSpawn = true;
                                }
                            }
                            if (nextSpawn == 4) // block
                            {
                                blockTimer++;

                                if (blockTimer % 2 == 0) //Chance for the next spawn
                                {
                                    blockLane = Math.abs(random.nextInt() % 4);
                                    blockSpawn = true;
                                }
                            }
                            if (nextSpawn == 5) // manhole
                            {
                                manholeTimer++;

                                if (manholeTimer % 2 == 0) //Chance for the next spawn
                                {
                                    manholeLane = Math.abs(random.nextInt() % 4);
                                    manholeSpawn = true;
                                }
                            }
                            if (nextSpawn == 6) // oil
                            {
                                oilTimer++;

                                if (oilTimer % 2 == 0) //Chance for the next spawn
                                {
                                    oilLane = Math.abs(random.nextInt() % 4);
                                    oilSpawn = true;
                                }
                            }
                            if (nextSpawn == 7) // dustbin
                            {
                                dustbinTimer++;

                                if (dustbinTimer % 2 == 0) //Chance for the next spawn
                                {
                                    dustbinLane = Math.abs(random.nextInt() % 4);
                                    dustbinSpawn = true;
                                }
                            }
                            if (nextSpawn == 8) // patch
                            {
                                patchTimer++;

                                if (patchTimer % 2 == 0) //Chance for the next spawn
                                {
                                    patchLane = Math.abs(random.nextInt() % 4);
                                    patchSpawn = true;
                                }
                            }
                            if (nextSpawn == 9) // stand
                            {
                                standTimer++;

                                if (standTimer % 2 == 0) //Chance for the next spawn
                                {
                                    standLane = Math.abs(random.nextInt() % 4);
                                    standSpawn = true;
                                }
                            }
                        }

                        // Placement: each kind maps lane 0-3 to its own four X values, here 19,
                        // 57, 101 and 140. Clearing obstacleWaiting lets the next pick start while
                        // this obstacle moves.
                        if (potholeSpawn) // Pothole spawning
                        {
                            if (potholeLane == 0) {
                                potholeX = 19;
                                potholeTimer = 0;
                                potholeActive = true;
                                obstacleWaiting = false;
                            } else if (potholeLane == 1) {
                                potholeX = 57;
                                potholeTimer = 0;
                                potholeActive = true;
                                obstacleWaiting = false;
                            } else if (potholeLane == 2) {
                                potholeX = 101;
                                potholeTimer = 0;
                                potholeActive = true;
                                obstacleWaiting = false;
                            } else if (potholeLane == 3) {
                                potholeX = 140;
                                potholeTimer = 0;
                                potholeActive = true;
                                obstacleWaiting = false;
                            }
                        }

                        if (greaseSpawn) // Grease Spawning
                        {
                            if (greaseLane == 0) {
                                greaseX = 10;
                                greaseTimer = 0;
                                greaseActive = true;
                                obstacleWaiting = false;
                            }
                            if (greaseLane == 1) {
                                greaseX = 49;
                                greaseTimer = 0;
                                greaseActive = true;
                                obstacleWaiting = false;
                            }
                            if (greaseLane == 2) {
                                greaseX = 93;
                                greaseTimer = 0;
                                greaseActive = true;
                                obstacleWaiting = false;
                            }
                            if (greaseLane == 3) {
                                greaseX = 131;
                                greaseTimer = 0;
                                greaseActive = true;
                                obstacleWaiting = false;
                            }
                        }

                        if (bananaSpawn) //Banana Spawning
                        {
                            if (bananaLane == 0) {
                                bananaX = 20;
                                bananaTimer = 0;
                                bananaActive = true;
                                obstacleWaiting = false;
                            }
                            if (bananaLane == 1) {
                                bananaX = 56;
                                bananaTimer = 0;
                                bananaActive = true;
                                obstacleWaiting = false;
                            }
                            if (bananaLane == 2) {
                                bananaX = 102;
                                bananaTimer = 0;
                                bananaActive = true;
                                obstacleWaiting = false;
                            }
                            if (bananaLane == 3) {
                                bananaX = 138;
                                bananaTimer = 0;
                                bananaActive = true;
                                obstacleWaiting = false;
                            }
                        }

                        if (boxSpawn) // Box Spawning
                        {
                            if (boxLane == 0) {
                                boxX = 20;
                                boxTimer = 0;
                                boxActive = true;
                                obstacleWaiting = false;
                            }
                            if (boxLane == 1) {
                                boxX = 56;
                                boxTimer = 0;
                                boxActive = true;
                                obstacleWaiting = false;
                            }
                            if (boxLane == 2) {
                                boxX = 102;
                                boxTimer = 0;
                                boxActive = true;
                                obstacleWaiting = false;
                            }
                            if (boxLane == 3) {
                                boxX = 138;
                                boxTimer = 0;
                                boxActive = true;
                                obstacleWaiting = false;
                            }
                        }

                        // Blocks, manholes and oil appear only from level 3, and dustbins, patches
                        // and stands only from level 5. With maxObstacles from setLevel (4, 7,
                        // 10), these kinds are picked only in those levels anyway.
                        if (blockSpawn && level >= 3) // Block Spawning
                        {
                            if (blockLane == 0) {
                                blockX = 20;
                                blockTimer = 0;
                                blockActive = true;
                                obstacleWaiting = false;
                            }
                            if (blockLane == 1) {
                                blockX = 56;
                                blockTimer = 0;
                                blockActive = true;
                                obstacleWaiting = false;
                            }
                            if (blockLane == 2) {
                                blockX = 102;
                                blockTimer = 0;
                                blockActive = true;
                                obstacleWaiting = false;
                            }
                            if (blockLane == 3) {
                                blockX = 138;
                                blockTimer = 0;
                                blockActive = true;
                                obstacleWaiting = false;
                            }
                        }

                        if (manholeSpawn && level >= 3) // Manhole Spawning
                        {
                            if (manholeLane == 0) {
                                manholeX = 20;
                                manholeTimer = 0;
                                manholeActive = true;
                                obstacleWaiting = false;
                            }
                            if (manholeLane == 1) {
                                manholeX = 56;
                                manholeTimer = 0;
                                manholeActive = true;
                                obstacleWaiting = false;
                            }
                            if (manholeLane == 2) {
                                manholeX = 102;
                                manholeTimer = 0;
                                manholeActive = true;
                                obstacleWaiting = false;
                            }
                            if (manholeLane == 3) {
                                manholeX = 138;
                                manholeTimer = 0;
                                manholeActive = true;
                                obstacleWaiting = false;
                            }
                        }

                        if (oilSpawn && level >= 3) // Oil Spawning
                        {
                            if (oilLane == 0) {
                                oilX = 20;
                                oilTimer = 0;
                                oilActive = true;
                                obstacleWaiting = false;
                            }
                            if (oilLane == 1) {
                                oilX = 56;
                                oilTimer = 0;
                                oilActive = true;
                                obstacleWaiting = false;
                            }
                            if (oilLane == 2) {
                                oilX = 102;
                                oilTimer = 0;
                                oilActive = true;
                                obstacleWaiting = false;
                            }
                            if (oilLane == 3) {
                                oilX = 138;
                                oilTimer = 0;
                                oilActive = true;
                                obstacleWaiting = false;
                            }
                        }

                        if (dustbinSpawn && level >= 5) // Dustbin
                        {
                            if (dustbinLane == 0) {
                                dustbinX = 20;
                                dustbinTimer = 0;
                                dustbinActive = true;
                                obstacleWaiting = false;
                            }
                            if (dustbinLane == 1) {
                                dustbinX = 56;
                                dustbinTimer = 0;
                                dustbinActive = true;
                                obstacleWaiting = false;
                            }
                            if (dustbinLane == 2) {
                                dustbinX = 102;
                                dustbinTimer = 0;
                                dustbinActive = true;
                                obstacleWaiting = false;
                            }
                            if (dustbinLane == 3) {
                                dustbinX = 138;
                                dustbinTimer = 0;
                                dustbinActive = true;
                                obstacleWaiting = false;
                            }
                        }

                        if (patchSpawn && level >= 5) // Patch Spawning
                        {
                            if (patchLane == 0) {
                                patchX = 10;
                                patchTimer = 0;
                                patchActive = true;
                                obstacleWaiting = false;
                            }
                            if (patchLane == 1) {
                                patchX = 46;
                                patchTimer = 0;
                                patchActive = true;
                                obstacleWaiting = false;
                            }
                            if (patchLane == 2) {
                                patchX = 92;
                                patchTimer = 0;
                                patchActive = true;
                                obstacleWaiting = false;
                            }
                            if (patchLane == 3) {
                                patchX = 128;
                                patchTimer = 0;
                                patchActive = true;
                                obstacleWaiting = false;
                            }
                        }

                        if (standSpawn && level >= 5) // Stand Spawning
                        {
                            if (standLane == 0) {
                                standX = 10;
                                standTimer = 0;
                                standActive = true;
                                obstacleWaiting = false;
                            }
                            if (standLane == 1) {
                                standX = 46;
                                standTimer = 0;
                                standActive = true;
                                obstacleWaiting = false;
                            }
                            if (standLane == 2) {
                                standX = 92;
                                standTimer = 0;
                                standActive = true;
                                obstacleWaiting = false;
                            }
                            if (standLane == 3) {
                                standX = 128;
                                standTimer = 0;
                                standActive = true;
                                obstacleWaiting = false;
                            }
                        }

                        // Each active obstacle falls 8 px per scrolling frame and is drawn. At y
                        // 220 it is parked at -obstacleOffset, its flags clear and a new pick may
                        // start. A parked obstacle stays at y 0 or less, out of reach of the
                        // player box tested below, which never rises above y 132.
                        if (potholeActive)//Pothole movement
                        {
                            if (scrolling) {
                                potholeY = potholeY + 8;
                            }
                            g.drawImage(potholeImg, potholeX, potholeY, Graphics.TOP | Graphics.LEFT);

                            if (potholeY >= 220) {
                                potholeY = -obstacleOffset;
                                obstacleWaiting = false;
                                potholeTimer = 0;
                                potholeActive = false;
                                potholeSpawn = false;
                            }
                        }

                        if (greaseActive)//Grease movement
                        {
                            if (scrolling) {
                                greaseY = greaseY + 8;
                            }
                            g.drawImage(greaseImg, greaseX, greaseY, Graphics.TOP | Graphics.LEFT);

                            if (greaseY >= 220) {
                                greaseY = -obstacleOffset;
                                obstacleWaiting = false;
                                greaseTimer = 0;
                                greaseActive = false;
                                greaseSpawn = false;
                            }
                        }

                        if (bananaActive)//Banana movement
                        {
                            if (scrolling) {
                                bananaY = bananaY + 8;
                            }
                            g.drawImage(bananaImg, bananaX, bananaY, Graphics.TOP | Graphics.LEFT);

                            if (bananaY >= 220) {
                                bananaY = -obstacleOffset;
                                obstacleWaiting = false;
                                bananaTimer = 0;
                                bananaActive = false;
                                bananaSpawn = false;
                            }
                        }

                        if (boxActive)//Box movement
                        {
                            if (scrolling) {
                                boxY = boxY + 8;
                            }
                            g.drawImage(boxImg, boxX, boxY, Graphics.TOP | Graphics.LEFT);
                            if (boxY >= 220) {
                                boxY = -obstacleOffset;
                                obstacleWaiting = false;
                                boxTimer = 0;
                                boxActive = false;
                                boxSpawn = false;
                            }
                        }

                        // Blocks are drawn twice, 10 px apart.
                        if (blockActive && level >= 3)//Block movement
                        {
                            if (scrolling) {
                                blockY = blockY + 8;
                            }
                            
                            g.drawImage(blockImg, blockX, blockY, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(blockImg, blockX + 10, blockY, Graphics.TOP | Graphics.LEFT);

                            if (blockY >= 220) {
                                blockY = -obstacleOffset;
                                obstacleWaiting = false;
                                blockTimer = 0;
                                blockActive = false;
                                blockSpawn = false;
                            }
                        }

                        if (manholeActive && level >= 3)//Manhole movement
                        {
                            if (scrolling) {
                                manholeY = manholeY + 8;
                            }
                            g.drawImage(manholeImg, manholeX, manholeY, Graphics.TOP | Graphics.LEFT);

                            if (manholeY >= 220) {
                                manholeY = -obstacleOffset;
                                obstacleWaiting = false;
                                manholeTimer = 0;
                                manholeActive = false;
                                manholeSpawn = false;
                            }
                        }

                        if (oilActive && level >= 3)//Oil movement
                        {
                            if (scrolling) {
                                oilY = oilY + 8;
                            }
                            g.drawImage(oilImg, oilX, oilY, Graphics.TOP | Graphics.LEFT);

                            if (oilY >= 220) {
                                oilY = -obstacleOffset;
                                obstacleWaiting = false;
                                oilTimer = 0;
                                oilActive = false;
                                oilSpawn = false;
                            }
                        }

                        if (dustbinActive && level >= 5)//Dustbin movement
                        {
                            if (scrolling) {
                                dustbinY = dustbinY + 8;
                            }
                            g.drawImage(dustbinImg, dustbinX, dustbinY, Graphics.TOP | Graphics.LEFT);

                            if (dustbinY >= 220) {
                                dustbinY = -obstacleOffset;
                                obstacleWaiting = false;
                                dustbinTimer = 0;
                                dustbinActive = false;
                                dustbinSpawn = false;
                            }
                        }

                        if (patchActive && level >= 5)//Patch movement
                        {
                            if (scrolling) {
                                patchY = patchY + 8;
                            }
                            g.drawImage(patchImg, patchX, patchY, Graphics.TOP | Graphics.LEFT);

                            if (patchY >= 220) {
                                patchY = -obstacleOffset;
                                obstacleWaiting = false;
                                patchTimer = 0;
                                patchActive = false;
                                patchSpawn = false;
                            }
                        }

                        if (standActive && level >= 5)//Stand movement
                        {
                            if (scrolling) {
                                standY = standY + 8;
                            }
                            g.drawImage(standImg, standX, standY, Graphics.TOP | Graphics.LEFT);
                            if (standY >= 220) {
                                standY = -obstacleOffset;
                                obstacleWaiting = false;
                                standTimer = 0;
                                standActive = false;
                                standSpawn = false;
                            }
                        }

                        // On every tenth counted frame with nothing due, gold or cash is chosen
                        // and marked due. If the robber stands on a lane, the item is placed 11 px
                        // below him.
                        if (!goldReady) // Increment the timer
                        {
                            goldTimer++;

                            if (goldTimer % 10 == 0) // Drop loot from the robber's lane
                            {
                                goldOrCash = Math.abs(random.nextInt() % 2);

                                if(robberX == 24  || robberX == 64 || robberX == 104 || robberX == 144)
                                {
                                    goldX = robberX;
                                    goldY = robberY + 11;
                                }

                                goldReady = true;
                             }
                        }

                        // A due item starts falling only while loot is left and the robber stands
                        // idle on a lane. It is gold if gold was chosen and at least 2000 remain,
                        // and cash otherwise.
                        if (goldReady && lootLeft > 0 && (robberX == 24 || robberX == 64 || robberX == 104 || robberX == 144) && robberIdle && robberX !=44 && robberX !=84 && robberX !=124)
                        {
                            if (goldOrCash == 0 && lootLeft >= 2000 && (robberX == 24 || robberX == 64 || robberX == 104 || robberX == 144) && robberX !=44 && robberX !=84 && robberX !=124) // Throw gold
                            {
                                goldFalling = true;
                                
                            }
                            else if(goldOrCash==1 && (robberX == 24 || robberX == 64 || robberX == 104 || robberX == 144) && robberX !=44 && robberX !=84 && robberX !=124)
                            {
                                cashFalling = true;
                               
                            }
                            else if(lootLeft <= 2000 && (robberX == 24 || robberX == 64 || robberX == 104 || robberX == 144)&& robberX !=44 && robberX !=84 && robberX !=124 )
                            {
                                  cashFalling = true;
                            }
                        }

                        // The item falls 8 px a frame from 61 (robber at y 50, plus 11), so it
                        // passes 210 after 19 frames (61 + 152 = 213). The fall is drawn and
                        // advanced only while robberX is on a lane, so it halts while the robber
                        // changes lanes.
                        if (goldFalling && !lootCollected && (robberX == 24 || robberX == 64 || robberX == 104 || robberX == 144) && robberX !=44 && robberX !=84 && robberX !=124)
                        {
                            if (scrolling)
                            {
                                goldY = goldY + 8;
                            }
                            g.drawImage(goldImg, goldX, goldY, Graphics.TOP | Graphics.LEFT);
                            // The sparkle cycles sp1, sp2, sp1 and steps every sixth animTick.
                            if (animTick % 6 == 0)
                            {
                            sparkleFrame++;
                            }
                            if(sparkleFrame == 0)
                            {
                                g.drawImage(sp1Img, goldX - 4, goldY, Graphics.TOP | Graphics.LEFT);
                            }
                            else if(sparkleFrame == 1)
                            {
                                g.drawImage(sp2Img, goldX - 4, goldY, Graphics.TOP | Graphics.LEFT);
                            }
                            else if(sparkleFrame == 2)
                            {
                                g.drawImage(sp1Img, goldX - 4, goldY, Graphics.TOP | Graphics.LEFT);
                                sparkleFrame = 0;
                            }
                            // Each dropped item takes its value off lootLeft once it passes y 210.
                            // Every level starts at a multiple of 1000 and gold is dropped only
                            // with at least 2000 left, so the count reaches exactly 0, which the
                            // level-end checks compare with ==.
                            if (goldY >= 210 && lootLeft > 0)
                            {
                                lootLeft -= 2000;
                                goldReady = false;
                                goldFalling = false;
                               
                            }
                        }

                        if (cashFalling && !lootCollected && (robberX == 24 || robberX == 64 || robberX == 104 || robberX == 144) && robberX !=44 && robberX !=84 && robberX !=124)
                        {
                            if (scrolling)
                            {
                                goldY = goldY + 8;
                            }
                            g.drawImage(cashImg, goldX, goldY, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(dollarImg, goldX - 5, goldY, Graphics.TOP | Graphics.LEFT);
                            if (goldY >= 210 && lootLeft > 0)
                            {
                                lootLeft -= 1000;
                                goldReady = false;
                                cashFalling = false;
                            }
                        }

                        // Idle player: frames 1-6 show three images for two frames each, frame 7
                        // restarts the cycle, and Y returns to 162.
                        if (playerIdle && !playerHit && !roundStart) // Player Idle Animation
                        {
                            userAnimFrame++;
                            if (userAnimFrame >= 1 && userAnimFrame <= 2) {
                                g.drawImage(user1Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                            } else if (userAnimFrame >= 3 && userAnimFrame <= 4) {
                                g.drawImage(user2Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                            } else if (userAnimFrame >= 5 && userAnimFrame <= 6) {
                                g.drawImage(user3Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                            } else if (userAnimFrame > 6) {
                                userAnimFrame = 0;
                                g.drawImage(user2Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                                playerY = 162;
                            }
                        }

                        if (movingRight && !movingLeft && !jumping) // Player moving right
                        {
                            userRightFrame++;
                            if (userRightFrame >= 1 && userRightFrame <= 2) {
                                // Frames 1-2 each add 20 to x and lift y by 9, frames 3-4 hold,
                                // frames 5-6 drop y by 9, and frame 7 ends the step. One step
                                // therefore moves 40 px with no net rise, for example x 60 to 100.
                                g.drawImage(user4Img, playerX += 20, playerY -= 9, Graphics.TOP | Graphics.LEFT);
                            } else if (userRightFrame >= 3 && userRightFrame <= 4) {
                                g.drawImage(user4Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                            } else if (userRightFrame >= 5 && userRightFrame <= 6) {
                                g.drawImage(user4Img, playerX, playerY += 9, Graphics.TOP | Graphics.LEFT);
                            } else if (userRightFrame > 6)
                            {
                                g.drawImage(user1Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                                userRightFrame = 0;
                                movingRight = false;
                                playerIdle = true;
                                playerY = 162;
                            }
                        }

                        // The left step mirrors the right step: 40 px left, for example x 100 to
                        // 60.
                        if (movingLeft && !jumping && !movingRight) // Player moving left
                        {
                            userLeftFrame++;
                            if (userLeftFrame >= 1 && userLeftFrame <= 2) {
                                g.drawImage(user4Img, playerX -= 20, playerY -= 9, Graphics.TOP | Graphics.LEFT);
                            } else if (userLeftFrame >= 3 && userLeftFrame <= 4) {
                                g.drawImage(user4Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                            } else if (userLeftFrame >= 5 && userLeftFrame <= 6) {
                                g.drawImage(user4Img, playerX, playerY += 9, Graphics.TOP | Graphics.LEFT);
                            } else if (userLeftFrame > 6)
                            {
                                g.drawImage(user1Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                                userLeftFrame = 0;
                                movingLeft = false;
                                playerIdle = true;
                                playerY = 162;
                            }
                        }

                        // Jump: up 20 px on each of frames 1-2 (peak y 122), hold on frames 3-4,
                        // back down on 5-6, and idle at frame 7.
                        if (jumping && !movingRight && !movingLeft) // Player jumping
                        {
                            userJumpFrame++;
                            if (userJumpFrame >= 1 && userJumpFrame <= 2) {
                                g.drawImage(userJumpImg, playerX, playerY -= 20, Graphics.TOP | Graphics.LEFT);
                            } else if (userJumpFrame >= 3 && userJumpFrame <= 4) {
                                g.drawImage(userJumpImg, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                            } else if (userJumpFrame >= 5 && userJumpFrame <= 6) {
                                g.drawImage(userJumpImg, playerX, playerY += 20, Graphics.TOP | Graphics.LEFT);
                            } else if (userJumpFrame > 6) {
                                g.drawImage(user1Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                                userJumpFrame = 0;
                                jumping = false;
                                playerIdle = true;
                                playerY = 162;
                            }
                        }

                        // Player v/s obstacle
                        if (hitTest(g, playerX + 5, playerY + 10, 10, 10, potholeX, potholeY, 25, 10) && !roundStart) {
                            scrolling = false;
                            playerIdle = false;
                            jumping = false;
                            playerHit = true;
                        }

                        // Every player test uses a 10 × 10 box at (playerX + 5, playerY + 10).
                        // With the player at x 100, y 162 and a pothole at x 101, y 170, no
                        // pothole corner lies inside that box, but the pothole's centre (113, 175)
                        // does, so the pothole test above counts a hit.
                        if (hitTest(g, playerX + 5, playerY + 10, 10, 10, greaseX, greaseY + 12, 35, 10) && !roundStart) {
                            scrolling = false;
                            playerIdle = false;
                            jumping = false;
                            playerHit = true;
                        }

                        if (hitTest(g, playerX + 5, playerY + 10, 10, 10, bananaX - 2, bananaY, 20, 10) && !roundStart) {
                            scrolling = false;
                            playerIdle = false;
                            jumping = false;
                            playerHit = true;
                        }

                        if (hitTest(g, playerX + 5, playerY + 10, 10, 10, boxX + 4, boxY, 16, 12) && !roundStart) {
                            scrolling = false;
                            playerIdle = false;
                            jumping = false;
                            playerHit = true;
                        }

                        if (hitTest(g, playerX + 5, playerY + 10, 10, 10, blockX, blockY, 10, 10) && !roundStart) {
                            scrolling = false;
                            playerIdle = false;
                            jumping = false;
                            playerHit = true;
                        }

                         if (hitTest(g, playerX + 5, playerY + 10, 10, 10, manholeX, manholeY, 13, 25) && !roundStart) {
                            scrolling = false;
                            playerIdle = false;
                            jumping = false;
                            playerHit = true;
                        }

                        if (hitTest(g, playerX + 5, playerY + 10, 10, 10, oilX, oilY + 10, 16, 12) && !roundStart) {
                            scrolling = false;
                            playerIdle = false;
                            jumping = false;
                            playerHit = true;
                        }

                        if (hitTest(g, playerX + 5, playerY + 10, 10, 10, dustbinX, dustbinY + 10, 16, 12) && !roundStart) {
                            scrolling = false;
                            playerIdle = false;
                            jumping = false;
                            playerHit = true;
                        }

                        if (hitTest(g, playerX + 5, playerY + 10, 10, 10, patchX, patchY + 10, 16, 12) && !roundStart) {
                            scrolling = false;
                            playerIdle = false;
                            jumping = false;
                            playerHit = true;
                        }

                        if (hitTest(g, playerX + 5, playerY + 10, 10, 10, standX, standY + 10, 16, 12) && !roundStart) {
                            scrolling = false;
                            playerIdle = false;
                            jumping = false;
                            playerHit = true;
                        }
                        // Hit animation over 11 frames, with scrolling false so the world stands
                        // still. Then the player moves one lane (60 becomes 100, and from 140 the
                        // move is left to 100), a life is marked lost and placement starts.
                        if (playerHit && !scrolling && !roundStart) // Player was hit!
                        {
                            hitTimer++;

                            if (hitTimer >= 1 && hitTimer <= 2) {
                                g.drawImage(user4Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                            }

                            if (hitTimer >= 3 && hitTimer <= 5) {
                                g.drawImage(user5Img, playerX, playerY + 10, Graphics.TOP | Graphics.LEFT);
                            } else if (hitTimer >= 6 && hitTimer <= 10) {
                                g.drawImage(user6Img, playerX, playerY + 15, Graphics.TOP | Graphics.LEFT);
                            } else if (hitTimer >= 11)
                            {
                                hitTimer = 0;
                                playerHit = false;
                                scrolling = true;
                                obstacleWaiting = false;

                                livesChanged = true;

                                if (playerX < 140)
                                {
                                    playerX += 40;
                                } else if (playerX > 20)
                                {
                                    playerX -= 40;
                                }

                                roundStart = true;
                            }
                        }

                        // Placement: for 20 frames playerHit is held false and the idle images
                        // step on even animTick values. After that the player is idle and can be
                        // hit again.
                        if (roundStart) // Show player placement animation
                        {
                            playerHit = false;
                            roundTicks++;

                            if (roundTicks <= 20)
                            {
                                if (animTick % 2 == 0)
                                {
                                    userFrame++;
                                    if (userFrame >= 1 && userFrame <= 2)
                                    {
                                        g.drawImage(user1Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                                    }
                                    else if (userFrame >= 3 && userFrame <= 4)
                                    {
                                        g.drawImage(user2Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                                    }
                                    else if (userFrame >= 5 && userFrame <= 6)
                                    {
                                        g.drawImage(user3Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                                    }
                                    else if (userFrame > 6)
                                    {
                                        userFrame = 0;
                                        g.drawImage(user2Img, playerX, playerY, Graphics.TOP | Graphics.LEFT);
                                        playerY = 162;
                                    }
                                }
                            }
                            else
                            {
                                playerIdle = true;
                                roundStart = false;
                                roundTicks = 0;
                                playerY = 162;
                            }
                        }

                        // Lives drop by one per finished hit; at 0 the checks below end the game.
                        if (livesChanged)
                        {
                            lives--;
                            livesChanged = false;
                        }

                        

                        // Villain v/s obstacle
                        if (hitTest(g, robberX, robberY, 16, 20, potholeX, potholeY, 17, 10) && !robberJumping)
                        {
                            robberIdle = false;
                            robberJumping = true;
                        }

                        // Robber tests use his 16 × 20 box at (robberX, robberY) against larger
                        // obstacle boxes. Any touch starts his jump unless one is already running.
                        if (hitTest(g, robberX, robberY, 16, 20, greaseX, greaseY, 35, 21) && !robberJumping)
                        {
                            robberIdle = false;
                            robberJumping = true;
                        }

                         if (hitTest(g, robberX, robberY, 16, 20, bananaX, bananaY, 17, 10) && !robberJumping)
                         {
                            robberIdle = false;
                            robberJumping = true;
                        }

                        if (hitTest(g, robberX, robberY, 16, 20, boxX, boxY, 26, 22) && !robberJumping)
                        {
                            robberIdle = false;
                            robberJumping = true;
                        }

                         if (hitTest(g, robberX, robberY, 16, 20, blockX, blockY, 11, 20) && !robberJumping)
                         {
                            robberIdle = false;
                            robberJumping = true;
                        }

                        if (hitTest(g, robberX, robberY, 16, 20, manholeX, manholeY, 23, 45) && !robberJumping)
                        {
                            robberIdle = false;
                            robberJumping = true;
                        }

                         if (hitTest(g, robberX, robberY, 16, 20, oilX, oilY, 24, 18) && !robberJumping)
                         {
                            robberIdle = false;
                            robberJumping = true;
                        }

                       if (hitTest(g, robberX, robberY, 16, 20, dustbinX, dustbinY, 24, 18) && !robberJumping)
                       {
                            robberIdle = false;
                            robberJumping = true;
                        }

                         if (hitTest(g, robberX, robberY, 16, 20, patchX, patchY, 24, 18) && !robberJumping)
                         {
                            robberIdle = false;
                            robberJumping = true;
                        }

                        if (hitTest(g, robberX, robberY, 16, 20, standX, standY, 24, 18) && !robberJumping)
                       {
                            robberIdle = false;
                            robberJumping = true;
                        }

                        // Player v/s loot detection check
                        if (hitTest(g, playerX + 5, playerY + 10, 10, 10, goldX, goldY, 10, 5) && goldFalling)
                        {
                            lootCollected = true;

                             goldX = 200;
                            goldY = 300;

                        }

                        // Either loot test moves a touched item to (200, 300) and flags it; the
                        // score is added further down in this frame.
                        if (hitTest(g, playerX + 5, playerY + 10, 10, 10, goldX, goldY, 10, 5) && cashFalling)
                        {
                            lootCollected = true;

                             goldX = 200;
                            goldY = 300;

                        }
                  

                        // Robber idle cycle. At its end robberWaiting clears, which lets the
                        // lane-change timer count again.
                        if (robberIdle) // Robber Idle Animation
                        {
                            robberAnimFrame++;
                            if (robberAnimFrame >= 1 && robberAnimFrame <= 2) {
                                g.drawImage(robber1Img, robberX, robberY, Graphics.TOP | Graphics.LEFT);
                            } else if (robberAnimFrame >= 3 && robberAnimFrame <= 4) {
                                g.drawImage(robber2Img, robberX, robberY, Graphics.TOP | Graphics.LEFT);
                            } else if (robberAnimFrame >= 5 && robberAnimFrame <= 6) {
                                g.drawImage(robber3Img, robberX, robberY, Graphics.TOP | Graphics.LEFT);
                            } else if (robberAnimFrame > 6) {
                                robberAnimFrame = 0;
                                robberWaiting = false;
                                robberY = 50;

                                g.drawImage(robber2Img, robberX, robberY, Graphics.TOP | Graphics.LEFT);
                            }
                        }

                        // Robber lane step: 20 px on each of frames 1-2, so 40 px per step (for
                        // example 64 to 104), with the same 9 px hop as the player.
                        if (robberMovingRight) // Robber moving right
                        {
                            robberRightFrame++;
                            if (robberRightFrame >= 1 && robberRightFrame <= 2)
                            {
                                g.drawImage(robber4Img, robberX += 20, robberY -= 9, Graphics.TOP | Graphics.LEFT);
                            } else if (robberRightFrame >= 3 && robberRightFrame <= 4) {
                                g.drawImage(robber4Img, robberX, robberY, Graphics.TOP | Graphics.LEFT);
                            } else if (robberRightFrame >= 5 && robberRightFrame <= 6) {
                                g.drawImage(robber4Img, robberX, robberY += 9, Graphics.TOP | Graphics.LEFT);
                            } else if (robberRightFrame > 6)
                            {
                                g.drawImage(robber1Img, robberX, robberY, Graphics.TOP | Graphics.LEFT);
                                robberRightFrame = 0;
                                robberMovingRight = false;
                                robberIdle = true;
                                robberWaiting = false;
                                robberY = 50;
                            }
                        }

                        if (robberMovingLeft) // Robber moving left
                        {
                            robberLeftFrame++;
                            if (robberLeftFrame >= 1 && robberLeftFrame <= 2)
                            {
                                g.drawImage(robber4Img, robberX -= 20, robberY -= 9, Graphics.TOP | Graphics.LEFT);
                            } else if (robberLeftFrame >= 3 && robberLeftFrame <= 4)
                            {
                                g.drawImage(robber4Img, robberX, robberY, Graphics.TOP | Graphics.LEFT);
                            } else if (robberLeftFrame >= 5 && robberLeftFrame <= 6)
                            {
                                g.drawImage(robber4Img, robberX, robberY += 9, Graphics.TOP | Graphics.LEFT);
                            } else if (robberLeftFrame > 6)
                            {
                                g.drawImage(robber1Img, robberX, robberY, Graphics.TOP | Graphics.LEFT);
                                robberLeftFrame = 0;
                                robberMovingLeft = false;
                                robberIdle = true;
                                robberWaiting = false;
                                robberY = 50;
                            }
                        }

                        // Robber jump: up 10 px on frames 1-2 (peak y 30) and back down on frames
                        // 5-6.
                        if (robberJumping) // Robber jumping
                        {
                            robberJumpFrame++;
                            if (robberJumpFrame >= 1 && robberJumpFrame <= 2)
                            {
                                g.drawImage(robberJumpImg, robberX, robberY -= 10, Graphics.TOP | Graphics.LEFT);
                            } else if (robberJumpFrame >= 3 && robberJumpFrame <= 4) {
                                g.drawImage(robberJumpImg, robberX, robberY, Graphics.TOP | Graphics.LEFT);
                            } else if (robberJumpFrame >= 5 && robberJumpFrame <= 6)
                            {
                                g.drawImage(robberJumpImg, robberX, robberY += 10, Graphics.TOP | Graphics.LEFT);
                            } else if (robberJumpFrame > 6) {
                                g.drawImage(robber1Img, robberX, robberY, Graphics.TOP | Graphics.LEFT);
                                robberJumpFrame = 0;
                                robberJumping = false;
                                robberIdle = true;
                                robberWaiting = false;
                                robberY = 50;
                            }
                        }

                        // The lane-change timer counts only while no change is pending.
                        if (!robberWaiting) // Increment the timer
                        {
                            laneChangeTimer++;

                            // laneChangeTimer is never reset, so a lane change is considered at
                            // every 50th frame (about every 3 s at 60 ms) that finds the robber
                            // idle on a lane and not jumping.
                            if (laneChangeTimer % 50 == 0) // Chance for the robber to change lane
                            {
                                if (!robberJumping && (robberX == 24 || robberX == 64 || robberX == 104 || robberX == 144)) {
                                    robberWaiting = true;
                                    laneChangeDirection = Math.abs(random.nextInt() % 2);
                                }
                            }
                        }

                        // laneChangeDirection 0 moves left only from lanes 64, 104 and 144, and 1
                        // moves right only from 24, 64 and 104, so the robber never leaves the four
                        // lanes. When the draw points off the edge nothing happens until the idle
                        // cycle clears robberWaiting. The next 50-frame boundary then draws again.
                        if (robberWaiting && !robberJumping) {

                            if (laneChangeDirection == 0 && robberX > 24 && !robberJumping && (robberX == 64 || robberX == 104 || robberX == 144)) {

                                robberMovingLeft = true;
                                robberIdle = false;
                                robberJumping = false;
                            } else if (laneChangeDirection == 1 && !robberJumping && (robberX == 24 || robberX == 64 || robberX == 104)) {
                                robberMovingRight = true;
                                robberIdle = false;
                                robberJumping = false;
                            }
                        }

                        // Lamp-post scroll position
                        if (lampScroll >= 550) {
                            lampScroll = 0;
                        }

                        // Lamp-post animation
                        g.drawImage(lampImg, 0, lampY + lampScroll, Graphics.TOP | Graphics.LEFT);
                        // Four lamp posts: a pair at lampY + lampScroll and a pair 250 px higher,
                        // two of them drawn flipped horizontally.
                        dg.drawImage(lampImg, 115, lampY + lampScroll, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        dg.drawImage(lampImg, 30, lampY - 250 + lampScroll, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        g.drawImage(lampImg, 83, lampY - 250 + lampScroll, Graphics.TOP | Graphics.LEFT);

                        // The panel and score are drawn after the sprites so they sit on top.
                        g.drawImage(panelImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(scoreImg, 50, 9, Graphics.TOP | Graphics.LEFT);

                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                        g.drawString("" + score, 75, 8, Graphics.TOP | Graphics.LEFT);

                        // Collected items are scored here: gold 2000, cash 1000. goldReady stays
                        // set, so the item, parked at y 300, is counted off lootLeft the next time
                        // the robber stands idle on a lane.
                        if (lootCollected)
                        {
                            if (goldFalling)
                            {
                                score = score + 2000;
                                goldFalling = false;
                            }
                            else if (cashFalling)
                            {
                                score = score + 1000;
                                cashFalling = false;
                            }
                            lootCollected = false;

                        }

                        // Life icons: lifeImg for lives left, and life1Img from the top for lives
                        // lost.
                        if (lives == 3)
                        {
                            g.drawImage(lifeImg, 141, 3, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(lifeImg, 141, 9, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(lifeImg, 141, 15, Graphics.TOP | Graphics.LEFT);
                        }

                        if (lives == 2)
                        {
                            g.drawImage(life1Img, 141, 3, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(lifeImg, 141, 9, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(lifeImg, 141, 15, Graphics.TOP | Graphics.LEFT);
                        }

                        if (lives == 1)
                        {
                            g.drawImage(life1Img, 141, 3, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(life1Img, 141, 9, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(lifeImg, 141, 15, Graphics.TOP | Graphics.LEFT);
                        }

                        // Handle levels passing and failure here

                        if (score >= levelTarget && lootLeft == 0)
                        {
                            // Level passed: the level's score is added to the previous level's
                            // total, and that total becomes score.
                            if (level == 1)
                            {
                                level1Score =score;
                            }
                        
                            else if (level == 2)
                            {
                                // With 16000 after level 1 and 27000 in level 2, level2Score and
                                // score both become 43000.
                                level2Score = level1Score + score;
                                score = level2Score;
                            }
                            

                            else if (level == 3)
                            {
                                level3Score = level2Score + score;
                                score = level3Score;
                            }
                            
                            else if (level == 4)
                            {
                                level4Score = level3Score + score;
                                score = level4Score;
                            }
                            
                            else if (level == 5)
                            {
                             level5Score = level4Score + score;
                                score = level5Score;
                            }
                            
                            else if (level == 6)
                            {
                            level6Score = level5Score + score;
                           score = level6Score;
                            }
                           // baseScore keeps the total for high-score entries, and phase 3 shows
                           // it.
                           baseScore = score;
                            levelPhase = 3;
                        }
                        else if (lives == 0)
                        {
                            // Out of lives. The next branch covers the loot running out short of
                            // the target. showResult leaves screenState 10, so these checks stop
                            // running.
                            resultKind = 1; //Show Loser
                            showResult();
                        }

                        else if (score < levelTarget && lootLeft == 0)
                        {
                            // Show loser screen
                            resultKind = 1;
                            showResult();
                        }
                        // Caught the final wayward thief
                        if (level == 6 && score >= levelTarget && lootLeft == 0)
                        {
                            
                            // After a level 6 pass, the result screen replaces the phase 3 screen.
                            // baseScore 0 makes baseScore + score count the full total once.
                            resultKind = 2;
                            if(level == 6)
                            {
                                baseScore = 0;
                            }
                            showResult();
                        }

                    } //Ends Level = 2 Phase ******************************************

                    else if (levelPhase == 3) {
                        // Level-complete screen showing the level number and the running total.
                        // FIRE goes on to the next level.
                        g.drawImage(screenImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                        g.setColor(255, 255, 0);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                        g.drawString("" + level, 161, 10, Graphics.TOP | Graphics.LEFT);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                        g.drawString("Total", 11, 110, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(menuIcon1, 50, 110, Graphics.TOP | Graphics.LEFT);
                        g.drawString("" + score, 70, 110, Graphics.TOP | Graphics.LEFT);

                        if (tickCount % 4 != 0) {
                         g.drawImage(joystickImg, screenWidth/4 , screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                     }

                    }
         }

         else //If paused then show paused screen
         {
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255,255,255);
            g.fillRect(0, screenHeight/2-10, screenWidth, 20);
            g.setColor(0,0,0);
            g.drawString("PAUSED", screenWidth/2, screenHeight/2-5, Graphics.TOP | Graphics.HCENTER);
         }
         }

		// LEFT and RIGHT start a 40 px lane step, UP jumps or moves the level selection, FIRE
		// advances levelPhase, DOWN moves the selection, and the softkeys leave play or pause it.
		public final void keyPressed(int keyCode) {
	
                  int gameAction = getGameAction(keyCode);
                  switch (gameAction) {

                        case Canvas.LEFT:

                             // No step starts while one is running, while jumping or while hit.
                             // playerX > 20 keeps the leftmost lane at 20.
                             if(!paused && playerX > 20 && !playerHit && !movingRight && !jumping)
                             {
                                movingLeft = true;
                                playerIdle = false;
                                movingRight = false;
                                jumping = false;
                              }
                        break;

                        case Canvas.RIGHT:

                            if(!paused && playerX < 140  && !playerHit && !movingLeft && !jumping)
                            {
                                movingRight = true;
                                playerIdle = false;
                                movingLeft = false;
                                jumping = false;
                            }

                            break;

                            case Canvas.FIRE:

                           // FIRE moves from the briefing to play.
                           if(levelPhase==1 && !paused)
                           {
                                levelPhase = 2;
                           }
                           else if(levelPhase==3 && !paused) //Level complete re-set everthing
                            {
                               // On to the next level. saveLevel records it as reached (only up to
                               // 6), then every movement flag and counter is reset before the
                               // briefing (levelPhase 1). score restarts at 0, while the running
                               // total stays in the levelNScore fields.
                               level++;
                               saveLevel();
                               userAnimFrame = 0;
                               userRightFrame = 0;
                               userLeftFrame = 0;
                               userJumpFrame = 0;
                               robberAnimFrame = 0;
                               robberLeftFrame = 0;
                               robberRightFrame = 0;
                               robberJumpFrame = 0;
                               playerIdle = true;
                               movingRight = false;
                               movingLeft = false;
                               jumping = false;
                               robberIdle = true;
                               robberMovingRight = false;
                               robberMovingLeft = false;
                               robberJumping = false;
                               levelPhase = 1;
                               scrolling = true;
                               bgOffset = 0;
                               lampY = -90;
                               playerX = 100;
                               playerY = 162;
                               robberX = 104;
                               robberY = 50;
                               lootCollected = false;
                               score=0;
                               lives = 3;
                               setLevel(level);
								System.out.println( "level" + level);
                           }
                           else if(levelPhase==0 && !paused)
                           {
                               // startLevel resets the run for the chosen level. setLevel then
                               // sets the targets and raises maxObstacles, which resetGame left at
                               // 4.
                               startLevel(selectedLevel);
                               setLevel(level);
                                System.out.println("in fire code" + level);
                                levelPhase = 1;
                           }

                        break;

                        // UP jumps outside placement. On level select it moves the highlight up,
                        // wrapping from 1 to savedLevel.
                        case Canvas.UP:

                            if (!paused && !playerHit && !movingRight && !movingLeft && (!roundStart || levelPhase == 0))
                            {
                                jumping = true;
                                playerIdle = false;
                                movingRight = false;
                                movingLeft = false;

                                if (levelPhase == 0) {
                                    if (selectedLevel <= savedLevel) {
                                        selectedLevel--;
                                    }

                                    if (selectedLevel < 1) {
                                        selectedLevel = savedLevel;
                                        return;
                                    }
                                }
                            }
                        break;

                        // DOWN on level select moves the highlight down, wrapping from savedLevel
                        // to 1. With savedLevel 3, row 3 goes to row 1.
                        case Canvas.DOWN:

                            if (!paused && levelPhase == 0)
                            {
                                if (savedLevel >= selectedLevel)
                                {
                                    selectedLevel++;
                                }

                                if (selectedLevel > savedLevel)
                                {
                                    selectedLevel = 1;
                                }
                            }
                        break;

                        default:

                            if (keyCode == -6 && !paused) // Left softkey: back to the menu
                            {
                                // canvasReady 0 keeps the hidden-canvas pause from triggering
                                // until the canvas has painted twice again. A started game goes to
                                // the continue menu.
                                canvasReady = 0;
                            if (levelStarted == 1)
                            {
                                screenState = 9;
                            }
                            else
                            {
                                screenState = 2;
                            }
                                menuIndex = 1;
                                display.setCurrent(menuCanvas);
                            }

                            // The right softkey stops the music on pause and restarts it on
                            // resume; repaint redraws at once.
                            if (keyCode == -7) {
				paused = !paused;
                                    if(paused)
                                    {
                                     stopSound(0);
                                    }
                                     else if(!paused)
                                    {
                                    	playSound(0);
				   	}
					repaint();
                            }
            break;
	}
    }
             public final void keyReleased(int keyCode)
            {
                int gameAction = getGameAction(keyCode);
                switch (gameAction) {
                    
                }
            }

	    // While the canvas is hidden after at least two paints, this sets paused and skips the
	    // repaint. Otherwise it advances animTick, wrapping after 1000, and repaints, which runs
	    // the next frame.
	    public final void tick()
            {
                if (!levelCanvas.isShown() && canvasReady == 2)
                {
                    paused = true;
                }
                else
                {
                    animTick ++;

                    if (animTick > 1000)
                    {
                        animTick = 0;
                    }

                    repaint();

                }
            } 

        };
}

		 
	
    /**
     * Opens the MIDI resource, then creates, realizes and prefetches a player and registers the
     * MIDlet as its listener. It always fills slot 0, whatever a_idx is. Any failure is printed,
     * and if the player could not be created the slot stays null.
     */
    public final void loadSound( int a_idx ) {
	try
	{
	    soundStreams[ 0 ] =  this.getClass().getResourceAsStream( soundFiles[ 0 ] );
	    players[ 0 ] = Manager.createPlayer( soundStreams[ 0 ], soundTypes[ 0 ] );
	    players[ 0 ].realize();
	    players[ 0 ].prefetch();
	    players[ 0 ].addPlayerListener(this);		
	}
	catch( Exception e )
        {
            System.out.println(" plysnd**********  ");
            e.printStackTrace();
        } 
    }

    /**
     * Starts the player and applies the volume when sound is on and the player exists; a
     * MediaException is ignored.
     */
    public final void playSound( int a_idx ) {
	try 
	{ 
	   if (soundOn && players[ a_idx ] != null) {
	   players[ a_idx ].start(); 
	   volumeControls[ a_idx ].setLevel( volume );
           }
	}
	catch( MediaException e ) 
	{}
    }   //Ends start sound

    /**
     * Stops the player under the same conditions as playSound.
     */
    public final void stopSound( int a_idx ) {
	try 
	{ 
	   if (soundOn && players[ a_idx ] != null) {
	    players[ a_idx ].stop();
           }
	}
	catch( MediaException e ) 
	{}
    }

    /**
     * At the end of the media, restarts the music while the play canvas is shown, so it loops
     * during play, and stops it otherwise.
     */
    public final void playerUpdate(  Player a_player, String a_event,
						Object a_eventData ) {
	if( a_event.equals( PlayerListener.END_OF_MEDIA) ) {
	    System.out.println( "Event : " + a_event );	
	    if( levelCanvas.isShown() ) {
		playSound( 0 );
	    }
	    else {
		stopSound( 0 );
	    }
	}
    }

    /**
     * Restores start-of-run state, including the staggered obstacle heights of the field
     * initializers (-20 to -470, 50 apart). It also calls loadLevel, which overwrites level, and
     * sets maxObstacles back to 4. Callers set level and call setLevel afterwards.
     */
    public final void resetGame() {
        loadLevel();
        levelPhase = 0;
        score = 0;
        lives = 3;
        scrolling = true;
        playerIdle = true;
        playerX = 100;
        playerY = 162;
        robberX = 104;
        robberY = 50;

        potholeY = -20;
        greaseY = -70;
        bananaY = -120;
        boxY = -170;
        blockY = -220;
        manholeY = -270;
        oilY = -320;
        dustbinY = -370;
        standY = -420;
        patchY = -470;

        //Movement Animation frames
        userAnimFrame = 0;
        userRightFrame = 0;
        userLeftFrame = 0;
        userJumpFrame = 0;

        //Villan animation frames
        robberAnimFrame = 0;
        robberLeftFrame = 0;
        robberRightFrame = 0;
        robberJumpFrame = 0;

        playerIdle = true;
        movingRight = false;
        movingLeft = false;
        jumping = false;
        robberIdle = true;
        robberMovingRight = false;
        robberMovingLeft = false;
        robberJumping = false;
        speed = 8;
        obstacleOffset = 0;
        level6Score = 0;
        level5Score = 0;
        level4Score = 0;
        level3Score = 0;
        level2Score = 0;
        level1Score = 0;
        baseScore = 0;
        obstacleWaiting = false;
        maxObstacles = 4;
        roundStart = true;
    }
           
    // True when a corner or the centre of the second box lies inside the first box
    public final static boolean hitTest(
        final Graphics g,
        final int x, final int y, final int w, final int h,
        final int pax, final int pay, final int paw, final int pah
        )
    {
	
	// Comparisons are strict, so a point on an edge does not count: a corner exactly at x + w
	// misses.
	boolean isHit = false;
	
	//Middle of the second box
	final int pacX = pax + paw / 2;
	final int pacY = pay + pah / 2;
	
	if ( pax > x && pax < x + w &&
             pay > y && pay < y + h )
	{
		isHit = true;
	}
	else if ( pax + paw > x
            && pax + paw < x + w
            && pay > y
            && pay < y + h )
	{
		isHit = true;
	}
	else if ( pax + paw > x
            && pax + paw < x + w
            && pay + pah > y
            && pay + pah < y + h )
	{
		isHit = true;
	}
	else if ( pax > x
            && pax < x + w
            && pay + pah > y
            && pay + pah < y + h )
	{
		isHit = true;
	}
	else if( pacX > x && pacX < x + w &&
				pacY > y && pacY < y + h )

	{
			isHit = true;
	}
        return isHit;
    }



         public final void showResult()
        {
	    // levelSavePending lets the game-over screen save and reload progress exactly once.
	    // playAgainMode 1 makes the main menu offer Play Again and makes its next paint clear
	    // score, so the name form must read score before the main menu is shown. screenState 40 is
	    // not 10, so the timer now ticks the menu canvas and the level stops advancing.
	    levelSavePending = true;
	    playAgainMode=1;
            screenState = 40;
            display.setCurrent(menuCanvas);
        }

    /**
     * Loads sprites, starts at the splash, prepares sound, reads the score table, starts the 60 ms
     * timer, reads the stored level and shows the menu canvas. A call after pauseApp goes through
     * the same steps with a new Timer, because a cancelled one cannot be scheduled again.
     */
    public final void startApp() {

        // One try covers all these images, so one failed load leaves it and every later image
        // null.
        try
        {
      arrowDownImg = Image.createImage("/arrow_down.png");
      arrowUpImg = Image.createImage("/arrow_up.png");
      potholeImg = Image.createImage("/potholes.png");
      bananaImg = Image.createImage("/banana.png");
      greaseImg = Image.createImage("/grease.png");
      boxImg = Image.createImage("/box.png");
      blockImg = Image.createImage("/block.png");
      manholeImg = Image.createImage("/manhole.png");
      oilImg = Image.createImage("/oil1.png");
      dustbinImg = Image.createImage("/dustbin.png");
      patchImg = Image.createImage("/patch.png");
      standImg = Image.createImage("/stand.png");
      goldImg = Image.createImage( "/gold.png" );
      sp1Img = Image.createImage( "/sp1.png" );
      sp2Img = Image.createImage( "/sp2.png" );
      cashImg = Image.createImage( "/cash.png" );
      panelImg = Image.createImage("/panel.png");
      scoreImg = Image.createImage("/score.png");
      dollarImg = Image.createImage("/dollar.png");
      lifeImg = Image.createImage("/life.png");
      life1Img = Image.createImage("/life_1.png");
      gameOverImg = Image.createImage("/gameover.png");
      screenImg = Image.createImage("/screen.png");
      menuBgImg = Image.createImage("/menu/menu-bg.png");

	} catch (Exception e)
	{
             e.printStackTrace();
	    System.out.println("Unable to create loading");
	    System.out.println("hi");
	}

	screenState = 0; // Start with a Splash screen
	introFrame = 0;
        pendingKey = 0;
        menuIndex = 1;

	loadSound( 0 );
	// players[0] must already exist, so this follows loadSound; when it could not be created there is
	// no control, and the volume handlers and playSound pass it by.
	if (players[ 0 ] != null)
	volumeControls[ 0 ] = (VolumeControl)players[ 0 ].getControl( "VolumeControl" );

        // read the stored high scores
        scoreData = ScoreStore.read();
        parseScores( scoreData );

         // Dispatches each tick by screenState. The forms are ticked only in their own states, and
         // tickCount moves only for the canvases.
         final TimerTask t = new TimerTask()
           {
            public final void run()
            {
                if (MoboCop_N60.this.screenState == 10)
                {
                    MoboCop_N60.this.levelCanvas.tick();
                    MoboCop_N60.this.tickCount++;
                }
                else if (MoboCop_N60.this.screenState == 15) //Score submission screen
                {
                    MoboCop_N60.this.submitForm.tick();
                }

                else if (MoboCop_N60.this.screenState == 16) //Hall of Fame screen
                {
                    MoboCop_N60.this.hallForm.tick();
                }

                else
                {
                    MoboCop_N60.this.menuCanvas.tick();
                    MoboCop_N60.this.tickCount++;
                }

            }
           };

           // The timer runs its task on its own thread, and with a delay of 0 ticks can start
           // before the calls below finish.
           timer = new Timer();
           timer.schedule( t, 0, 60 );

           // Reads the stored level so that level and savedLevel hold it before any play.
           loadLevel();

        display.setCurrent(menuCanvas);
    }

    /**
     * Stops all ticks; startApp builds a new timer.
     */
    public final void pauseApp() {
        timer.cancel();
    }

    /**
     * Saves the furthest level; the exit paths call it before notifyDestroyed.
     */
    public final void destroyApp(boolean unconditional) {
        saveLevel();

    }
   
   /**
    * Splits text into lines of up to charPerLine characters and appends one Integer per line: the
    * previous entry plus the break index plus 2 for a '#' break or plus 1 otherwise. With
    * charPerLine 30 and the first '#' of the story text at index 20, the first entry is 22.
    */
   public final void wrapText(final String text, final Vector lineList, int charPerLine)
   {
       String inputString = text;
       int index = 0;
       int totalLines = 0;
       boolean lastLine = false;
       boolean lastSpaceFound = true;
       int previousLoc = 0;

        while (lastLine == false)
        {
        	
        	if (inputString.length() > charPerLine)
                {
                    index = charPerLine;
               
                    // The window holds the first charPerLine + 1 characters, indices 0 to
                    // charPerLine.
                    String tempString = inputString.substring(0, index + 1);
                    
                    if (totalLines != 0)
                    {
                        previousLoc = ((Integer) lineList.elementAt(totalLines - 1)).intValue();
                    }

                    // lastSpaceFound stays true while a '#' is sought. Reaching index 0 without
                    // one restores index and turns the flag false, which starts the space search
                    // below.
                    while (tempString.charAt(index) != '#' && lastSpaceFound == true)
                    {
                        index--;

                        if (index <= 0)
                        {
                            index = charPerLine;
                            lastSpaceFound = false;
                            break;
                        }
                    }
                  
                    // The space search runs only when no '#' was found. If there is no space
                    // either, the line is cut hard at charPerLine.
                    while (tempString.charAt(index) != ' ' && lastSpaceFound == false)
                    {
                        index--;

	                if (index <= 0)
                        {
                            index = charPerLine;
                            break;
	                }
                    }

                    // The rest starts after the break character, which is dropped.
                    inputString = inputString.substring(index + 1, inputString.length());
                    
                    if (totalLines == 0)
                    {
                        if (lastSpaceFound == true)
                        {
                            lineList.addElement(new Integer(index + 2));
                        }
                        else
                        {
                            lineList.addElement(new Integer(index + 1));
                        }
                    }
                    else
                    {
                        if (lastSpaceFound == true)
                        {
                            lineList.addElement(new Integer(previousLoc + index + 2));
                        }
                        else
                        {
                            lineList.addElement(new Integer(previousLoc + index + 1));
                        }
                    }
                }
            else
                {
                    // The text must be longer than charPerLine, because this last-line branch
                    // reads the previous entry, which exists only after a first split. The final
                    // entry adds the remaining length less 1.
                    previousLoc = ((Integer) lineList.elementAt(totalLines - 1)).intValue();
                    lineList.addElement(new Integer(previousLoc + inputString.length() - 1));
                    lastLine = true;
                    lineList.trimToSize();
                }

                // Each remainder is trimmed and given one trailing space before the next pass, and
                // the '#' search is armed again.
                inputString = inputString.trim().concat(" ");
               totalLines++;
               lastSpaceFound = true;

        }
    }


        /**
         * Fills the six table slots by cutting between fixed delimiters, each found with its first
         * indexOf, so names must not contain any delimiter character. For "x@500/y*400~..." slot 0
         * gets x and 500. A null string, a missing delimiter or a bad number throws. The exception
         * is printed, and slots not yet reached keep their values.
         */
        final void parseScores( final String str )
        {
            try
            {
                    // Parse player details

                    playerNames[ 0 ] = ( str.substring( 0, str.indexOf( '@' )));
                    playerScores[ 0 ] = Integer.parseInt( str.substring(  str.indexOf( '@' ) + 1, str.indexOf( '/' )));

                    playerNames[ 1 ] = ( str.substring( str.indexOf( '/' ) + 1, str.indexOf( '*' )));
                    playerScores[ 1 ] = Integer.parseInt( str.substring(  str.indexOf( '*' ) + 1, str.indexOf( '~' )));

                    playerNames[ 2 ] = ( str.substring( str.indexOf( '~' ) + 1, str.indexOf( '^' )));
                    playerScores[ 2 ] = Integer.parseInt( str.substring( str.indexOf( '^' ) + 1, str.indexOf( '(' )));

                    playerNames[ 3 ] = ( str.substring( str.indexOf( '(' ) + 1, str.indexOf( ')' )));
                    playerScores[ 3 ] = Integer.parseInt( str.substring( str.indexOf( ')' ) + 1, str.indexOf( '!' )));

                    playerNames[ 4 ] = ( str.substring(  str.indexOf( '!' ) + 1, str.indexOf( '#' )));
                    playerScores[ 4 ] = Integer.parseInt( str.substring( str.indexOf( '#' ) + 1, str.indexOf( '%' )));

                    playerNames[ 5 ] = ( str.substring(  str.indexOf( '%' ) + 1, str.indexOf( '&' )));
                    playerScores[ 5 ] = Integer.parseInt( str.substring( str.indexOf( '&' ) + 1, str.length()));

            }
            catch (Exception e)
            {
                System.out.println("Here is an exception in reading Game settings" + e );
            }
        }//Ends Parse Scores


   // Sorts the score table, highest first
        public final void sortScores()
        {
            // Bubble sort over all six slots that moves names with their scores; a pass without
            // swaps ends it. A new 8 in slot 5 after 9, 7, 5, 3, 1 climbs one slot per pass, and
            // after four passes the order is 9, 8, 7, 5, 3, 1. Equal scores are not swapped, so a
            // new tie stays below the older entry.
            for( int i = 0; i < playerScores.length; i++ )
            {
                swapCount = 0;
                for( int j = 0; j < playerScores.length - i - 1; j++ )
                {
                    if( playerScores[ j ] < playerScores[ j + 1 ] )
                        {
                        tempScore = playerScores[ j ];
                        tempName = playerNames[ j ];
                        playerScores[ j ] = playerScores[ j + 1 ];
                        playerNames[ j ] = playerNames[ j + 1 ];
                        playerScores[ j + 1 ] = tempScore;
                        playerNames[ j + 1 ] = tempName;
                        swapCount++;
                    }
                }

                if( swapCount == 0 )
                    return;
            } // Ends outer for
        }   // Ends sortScores


         public final void resetIntro()
         {
            introActive = true;
            introFrame = 0;
         }

   /**
    * Sets the text-screen layout values, fills the line-end vectors of the four texts with
    * wrapText, then strips the '#' markers.
    */
   public final void initMenu() {

        menuTop = 5;
        lineHeight = 14;
        menuBase = menuTop + 22;
        menuScroll = 0;
        menuResult = 0;
        menuX = 10;
        menuY = menuBase;
        wrapWidth = 30;
        menuStep = 8;
        menuHeight = lineHeight*menuStep;

        // Wrapping must run before the '#' markers are replaced by spaces below, because the
        // markers choose the line breaks. Each vector takes the line ends of the text it is named
        // for (creditLines: About), and paint passes the same pairs. The vectors are only appended
        // to, and initMenu runs once, when the splash ends.
        wrapText( menuTexts[ 0 ], storyLines,
                           wrapWidth );
       wrapText( menuTexts[ 1 ], howToPlayLines,
                           wrapWidth );
       wrapText( menuTexts[ 4 ], hallOfFameLines,
                           wrapWidth );
       wrapText( menuTexts[5], creditLines,wrapWidth);

        for (int i = 0; i < menuTexts.length; i++)
        {
            menuTexts[i] = menuTexts[i].replace('#', ' ');
        }
    }// Ends initMenu


    /**
     * moveType 2 adds increment to menuScroll; the key handlers pass plus or minus menuStep, which
     * is 8. moveType 1 moves menuY unless debugMode is set, and sends it to screenHeight - 30 when
     * the computed top line equals menuTop + lineHeight + 5.
     */
    public void moveCursor(int moveType, int increment) {
        switch (moveType)
        {
            case 1: //Move pointer

                if (!debugMode) {
                    menuY += increment;

                    if (screenState != 6)
                    {
                        if (menuY + (menuLineCounts[screenState - 3] / wrapWidth) * lineHeight + 10 == (menuTop + lineHeight + 5))
                        {
                            menuY = screenHeight - 30;
                            break;
                        }
                    }
                    else
                    {
                        if (menuY + (menuLineCounts[2] / wrapWidth) * lineHeight + 10 == (menuTop + lineHeight + 5))
                        {
                            menuY = screenHeight - 30;
                            break;
                        }

                    }

                }

                break;

            case 2: //Scroll screen
                menuScroll += increment;
                break;
        }
    }


    /**
     * Draws arrowImg as is for angle 0, with transform 270 for 90, flipped for 180 and with
     * transform 90 for 270. Half the offset shifts the image: callers pass 6, a 3 px shift. Any
     * other angle draws nothing.
     */
    public final void drawArrow(DirectGraphics g, int x, int y, int offset, int angle) {

        switch (angle) {
            case 0:

                //Right arrow
                g.drawImage(arrowImg, x, y+(offset/2), Graphics.TOP|Graphics.LEFT, 0);
                break;

            case 90:

                //Down arrow
                g.drawImage(arrowImg, x, y, Graphics.TOP|Graphics.LEFT, 270);
                break;

            case 180:

                //Left arrow
                g.drawImage(arrowImg, x, y+(offset/2), Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                break;

            case 270:

                //Up arrow
                g.drawImage(arrowImg, x-(offset/2), y, Graphics.TOP|Graphics.LEFT, 90);

                break;
        }
    }

    /**
     * Rewrites the store with one record holding the higher of level and savedLevel, when that is
     * 6 or less. Reaching level 4 with 3 saved writes "4"; replaying level 2 with 5 saved writes
     * "5". Deleting first gives the new record id 1, the first id loadLevel reads. savedLevel
     * itself changes only on the next loadLevel.
     */
    public final void saveLevel() {
            try
            {

                // listRecordStores returns null when this suite has no record store at all, so the
                // delete is tried only when some store exists.
                if (RecordStore.listRecordStores() != null)
                {
                    RecordStore.deleteRecordStore("spaceman1");
                }
                recordStore = RecordStore.openRecordStore("spaceman1", true);

                if (level > savedLevel && level <= 6)
                {
                    byte[] data = Integer.toString(level).getBytes();
                    recordStore.addRecord(data, 0, data.length);
                    System.out.println("Level into RMS: " + level);
                }
                else if (level <= savedLevel && savedLevel <= 6)
                {
                    byte[] data = Integer.toString(savedLevel).getBytes();
                    recordStore.addRecord(data, 0, data.length);
                    System.out.println("Curr Level into RMS: " + savedLevel);

                }
                recordStore.closeRecordStore();
            }

            catch (RecordStoreException exp)
            {
                exp.printStackTrace();
            }
    }

    /**
     * Reads each record into savedRecords, then sets level from the first record, or to 1 when
     * there is none, and copies it to savedLevel, where 0 becomes 1. If reading fails, the error
     * is printed and the earlier contents of savedRecords are parsed.
     */
    public final void loadLevel() {
        try {

        recordStore = RecordStore.openRecordStore("spaceman1", true);

           // The buffer grows to the largest record seen; one byte holds any level 1-6 written as
           // text.
           byte[] record = new byte[1];
            int recLen = 0;
            int i = 1;

            // Records are read by id starting from 1, which matches the fresh store saveLevel
            // leaves. The buffer grows to the largest record seen. savedRecords has two slots.
            while (i <= recordStore.getNumRecords()) {
                if (recordStore.getRecordSize(i) > record.length) {
                    record = new byte[recordStore.getRecordSize(i)];


                }

                recLen = recordStore.getRecord(i, record, 0);

                savedRecords[i - 1] = new String(record, 0, recLen);
                i++;
            } 
            recordStore.closeRecordStore();
        }

        catch (Exception e){
            e.printStackTrace();
        }

        try
    		{
                if(savedRecords[0]!=null)
                {
                  level = Integer.parseInt(savedRecords[0]);
                }
                else
                {
                	level = 1;
                }

                savedLevel = level;
                if(savedLevel==0)
                savedLevel=1;
    		} catch (Exception e)
    		{
   			System.out.println("exception is here");
    		}

    }

    // Canvas that is driven by the game timer
    abstract static class TickCanvas extends FullCanvas
    {
        public abstract void tick();
    }

 	/**
 	 * Upload form. setResult lists the name and score and adds OK. OK starts a countdown on status
 	 * that the timer advances while screenState is 15, and at 10 submitScore sends the score over
 	 * HTTP. Success or Cancel returns to the main menu; a failure offers Try Again, which restarts
 	 * the countdown.
 	 */
 	final class SubmitForm extends Form implements CommandListener
    {
        private Command cancelCommand;
        private Command okCommand;
        private Command retryCommand;
        private String playerName;
        private int score;
        /**
         * Presses of OK or Try Again since the last reset. Only the first press starts a
         * countdown, so repeated presses do not send twice.
         */
        private int attempts;
        /**
         * 0 when idle, then counts up one per tick from 1. submitScore runs when it reaches 10,
         * nine ticks (about 540 ms) after the press, and counting past 10 sends nothing more.
         */
        public int status;
        private final MoboCop_N60 game;

        SubmitForm() {
            super("Submit Points");
            game = MoboCop_N60.this;

            okCommand = new Command("OK", Command.SCREEN, 1);
            retryCommand = new Command("Try Again", Command.SCREEN, 1);
            cancelCommand = new Command("Cancel", Command.CANCEL, 1);
            addCommand(cancelCommand);
            setCommandListener(this);

        }

        public final void tick() {
            if (status > 0) {
                status++;

            }

            if (status == 10) {
                submitScore();
            } //Ends Tick
        }

        /**
         * Builds the request from the Score-Server application property, the name with spaces
         * turned to underscores, and the score, then waits for the response code. Any response
         * clears the form and returns to the main menu. An exception swaps OK for Try Again,
         * clears the form, resets attempts and shows the failure text.
         */
        public final void submitScore() {
            try {
                final String url = getAppProperty("Score-Server") + "/wapsite/SubmitScore.asp?game=MoboCop=" + playerName.replace(' ', '_') + "&score=" + score + "&series=60";
                final HttpConnection hc = (HttpConnection) Connector.open(url);
                hc.getResponseCode();
                hc.close();
                while (size() > 0) {
                    delete(size() - 1);
                }

                removeCommand(okCommand);
                removeCommand(retryCommand);
                game.screenState = 2;
                game.display.setCurrent(game.menuCanvas);



            } catch (Exception e) {
                e.printStackTrace();
                removeCommand(okCommand);
                addCommand(retryCommand);


                while (size() >= 1) {
                    delete(size() - 1);
                }
                attempts = 0;
                append("Connection Failed\n");
            }

        }

        /**
         * Cancel clears the form and returns to the menu; any countdown stops, because the timer
         * ticks this form only in state 15. Try Again keeps only the first item, which after a
         * failure is the failure text, and appends the wait text.
         */
        public final void commandAction(final Command command, final Displayable displayable) {
            if (command == cancelCommand) {
                while (size() > 0) {
                    delete(size() - 1);
                }
                removeCommand(okCommand);
                removeCommand(retryCommand);
                game.screenState = 2;
                game.display.setCurrent(game.menuCanvas);
                attempts = 0;

            } else if (command == okCommand) {
                attempts++;

                if (attempts == 1) {
                    status = 1;

                    append("Submiting your score please wait...");

                }

            } else if (command == retryCommand) {
                attempts++;
                //delete connection failed
                if (attempts == 1) {
                    status = 1;
                    while (size() > 1) {
                        delete(size() - 1);
                    }
                    append("Submiting your score please wait...");

                }

            }

        }

        /**
         * Resets the countdown and attempts, keeps the name and score for the request, lists them
         * and adds OK. It is called once, right after the form is built.
         */
        public final void setResult(final int newScore, final String name) {
            score = newScore;
            status = 0;
            attempts = 0;

            playerName = name;

            append("Name " + name + "\n" + "Score " + newScore + "\n");
            addCommand(okCommand);

        }//Ends setResult()
    }//Ends Score class

      /**
       * Asks for a name of up to 7 characters. OK with a non-empty name puts baseScore + score
       * into slot 5, sorts, writes the table, then opens the upload form or returns to the main
       * menu. Cancel returns without saving.
       */
      final class NameEntryForm extends Form implements CommandListener
    {
        private Command cancelCommand;
        private Command okCommand;
        private final MoboCop_N60 game;

        NameEntryForm() {
            super("Enter Your Name");
            game = MoboCop_N60.this;
            okCommand = new Command("OK", Command.SCREEN, 1);
            cancelCommand = new Command("Cancel", Command.CANCEL, 1);
            // Replaces the MIDlet's shared nameField, which commandAction reads.
            nameField = new TextField("Your name:", "", 7, TextField.ANY);

            addCommand(okCommand);
            addCommand(cancelCommand);
            append(nameField);
            setCommandListener(this);
        }

        public final void commandAction(final Command command, final Displayable displayable) {
            if (command == okCommand) {
                // An empty name does nothing and leaves the form shown.
                if (nameField.getString().length() != 0) {
                    playerName = nameField.getString();
                    // With baseScore 43000 and score 5000 the entry is 48000, and the same sum
                    // goes to the upload form.
                    playerScores[ 5 ] = baseScore+score;
                    playerNames[ 5 ] = playerName;

                    sortScores();

                    // Rebuilt in the delimiter order parseScores expects, so the next start reads
                    // back the sorted table.
                    scoreData = playerNames[0] +"@"+playerScores[0] + "/" + playerNames[1] + "*" + playerScores[1] +
                            "~" + playerNames[2] + "^" + playerScores[2] +
                            "(" + playerNames[3] + ")" + playerScores[3]+
                            "!" + playerNames[4] + "#" + playerScores[4]+
                            "%" + playerNames[5] + "&" + playerScores[5];

                    ScoreStore.write(scoreData);

                    // canvasReady and pendingKey are cleared for the next screen. playAgainMode 1
                    // makes the main menu offer Play Again.
                    MoboCop_N60.this.canvasReady=0;
		    MoboCop_N60.this.pendingKey=0;
		    MoboCop_N60.this.playAgainMode=1;

                    if (awaitingName)
                    {
                        screenState = 15;
                        submitForm = new SubmitForm();
                        submitForm.setResult(baseScore + score, playerName);
                        display.setCurrent(submitForm);

                    }
                    else
                    {
                        screenState = 2;
                        display.setCurrent(menuCanvas);
                    }

                   
                }

            } else if (command == cancelCommand) {
                screenState = 2;
                display.setCurrent(menuCanvas);

            }

        }//Ends Command Action


    }    // Ends class

    /**
     * Download form. The creator sets state 1, and the timer ticks the form while screenState is
     * 16. At state 10 fetchScores reads the top list over HTTP and parseScores lists it and adds
     * Back. A failure returns to the menu behind an error alert that shows for 3000 ms.
     */
    final class HallOfFameForm extends Form implements CommandListener {

        /**
         * scores holds rows of name and score text; rawData holds the raw reply.
         */
        private String[][] scores;
        private String rawData;
        private Command backCommand;
        private Alert errorAlert;
        int state;
        /**
         * True once a row has been listed; cleared on Back and on failure.
         */
        boolean loaded;
        private final MoboCop_N60 game;

        HallOfFameForm() {
            super("Hall of fame");
            game = MoboCop_N60.this;
            backCommand = new Command("Back", Command.BACK, 1);
            errorAlert = new Alert("Connection Error");
            errorAlert.setString("Couldn't retrieve data from the server.");
            errorAlert.setType(AlertType.ERROR);
            errorAlert.setTimeout(3000);

            setCommandListener(this);
        }

        /**
         * The check for 10 comes before the increment, so the fetch happens on the tenth tick
         * after state 1 is set, about 600 ms later. On success parseScores sets state 0, which
         * ends the countdown.
         */
        public final void tick() {

            if (state == 10) {
                fetchScores();
            }
            if (state == 1) {
                append("Please wait while retrieving online scores...");
            }
            if (state > 0) {
                state++;
            }
        }

        /**
         * Reads the reply as Content-Length bytes in chunks of at most 256, or to the end of the
         * stream when no length is given. Each byte becomes one char, with no charset decoding.
         */
        public final void fetchScores() {
            try {
                scores = new String[11][2];
                rawData = "";
                final String str = getAppProperty("Score-Server") + "/wapsite/ShowScore.asp?game=MoboCop_N60&series=60&top=10";
                final HttpConnection conn = (HttpConnection) Connector.open(str);
                final InputStream stream = conn.openInputStream();
                final int length = (int) conn.getLength();
                if (length > 0) {
                    byte[] data = new byte[Math.min(length, 256)];
                    int remaining = length;
                    int n;
                    while (remaining > 0 && (n = stream.read(data, 0, Math.min(remaining, data.length))) != -1) {
                        for (int i = 0; i < n; i++) {
                            rawData += (char) data[i];
                        }
                        remaining -= n;
                    }

                } else {
                    int ch;
                    while ((ch = stream.read()) != -1) {
                        rawData += (char) ch;
                    }

                }
                stream.close();
                conn.close();
                parseScores();
            } catch (Exception e) {
                game.screenState = 2;
                game.pendingKey = 0;
                loaded = false;
                game.display.setCurrent(errorAlert, game.menuCanvas);
                while (size() > 0) {
                    delete(size() - 1);
                }
                e.printStackTrace();
            }
        }

        /**
         * Splits the reply on "~~" pairs, alternating name and score: "x~~100~~y~~90" gives rows
         * {x, 100} and {y, 90}. delete(0) drops the wait text. An exception while splitting is
         * caught with no message, and the form stays as it is.
         */
        private final void parseScores() {
            try {
                int player = 0;
                int index = 0;
                delete(0);
                scores[0][0] = "";

                for (int i = 0; i < rawData.length(); i++) {
                    if (rawData.charAt(i) == '~' && rawData.charAt(i + 1) == '~') {
                        if (index == 1) {
                            player++;
                            index = 0;
                        } else {
                            index++;
                        }
                        scores[player][index] = "";
                        i++;
                    } else {
                        scores[player][index] += rawData.charAt(i);
                    }
                }

                try {
                    while (size() > 0) {
                        delete(size() - 1);
                    }
                    // Rows 1-10 that hold data are listed, with a heading before row 1. If an
                    // empty row comes before any row was listed, the form says no scores were
                    // submitted and stops.
                    for (int i = 1; i < 11; i++) {
                        if (scores[i - 1][0] == null || (scores[i - 1][0].length() == 0 && scores[i - 1][1] == null)) {
                            if (loaded == false) {
                                append("\nNo Scores Submitted.");
                                break;
                            }
                        } else {
                            if (i == 1) {
                                append("Top 10 scores\n");
                            }
                            append("" + i + ". " + scores[i - 1][0] + " - " + scores[i - 1][1] + "\n");
                            loaded = true;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                addCommand(backCommand);
                state = 0;
            } catch (Exception e) {
            }
        }

        /**
         * Back returns to the main menu, clears pendingKey (latched when the download was opened),
         * empties the form and removes Back.
         */
        public final void commandAction(final Command cmd, final Displayable disp) {
            if (cmd == backCommand) {
                game.screenState = 2;
                game.pendingKey = 0;
                loaded = false;
                game.display.setCurrent(game.menuCanvas);
                while (size() > 0) {
                    delete(size() - 1);
                }
                removeCommand(backCommand);
            }
        }
    }
 }
