/*
 * Runs a cricket game on a full-screen MIDP Canvas. The player picks two teams, sets the overs and
 * sound, calls a coin toss, chooses to bat or bowl, and then plays ball by ball with aiming, a
 * power meter, shot animations, scoring and the end-of-innings and match-result screens. A
 * background thread in run updates the shared GameState each tick and then repaints synchronously,
 * while paint both draws the screen chosen by state.phase and advances most animation counters, so
 * state updates and frames move in step. Touches are turned into key codes and passed through
 * keyPressed, which changes GameState fields and the local direction flags according to the phase.
 * showNotify loads the images that paint needs and hideNotify drops most of them and queues a
 * pause, after which run saves through GameState and parks until showNotify wakes it.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Implements Runnable so that the canvas itself is the body of the game thread. state.phase drives
 * both input and drawing: 0 picks the two teams, 1 sets the overs and sound, 2 shows the line-ups
 * and then the head-or-tail call, 3 flips the coin, 4 picks batting or bowling, 10 covers aiming,
 * bowling and the ball's approach, 5 plays the batter's swing, 6 moves the struck ball and 7 shows
 * the run or out popup before resetBall returns to 10. The flags inMatch, inningsOver, matchOver
 * and inningsBreak choose between the play screens and the result screens.
 */
public final class CricketCanvas extends Canvas implements Runnable {
    /**
     * Supplies sounds, the text drawer, the two soft-key codes that pointerReleased feeds into
     * keyPressed, showMenu for the pause path, and a gameState field that paint reads for team
     * indexes in some draws while other draws read state.
     */
    private Worldcw midlet;
    /**
     * Checked for null before a thread is started in resetGame, resumeGame and showNotify, so
     * repeated calls reuse the running thread. run compares the current thread against it to
     * decide whether to keep looping.
     */
    private Thread gameThread;
    /**
     * Shared by every entry point: the key and pointer callbacks, the run thread and paint all
     * read and write it without locking, so a field set in one of them shows up in the others on
     * the next tick or frame.
     */
    private GameState state;
    // fixed-point scale used for slope calculations
    private static int fixedScale = 1000;
    // slope returned for a vertical line
    private static int verticalSlope = 1000 * 10000;
    /**
     * The defaults are replaced in the constructor by the real full-screen size. These are used
     * for the soft-key touch strips, the OK and pause button anchors and the popup centring, while
     * most other layout uses fixed 240x400 coordinates or getWidth and getHeight.
     */
    private int screenWidth = 240;
    private int screenHeight = 400;
    /**
     * Set by pauseGame and by the match-over idle timer in run. The block after run's inner loop
     * consumes it once: that block saves records, shows the menu and parks the thread.
     */
    private boolean pendingPause = false;
    /**
     * True from hideNotify until showNotify. keyPressed ignores every key while it is set, and
     * run's inner loop stops.
     */
    private boolean paused;
    /**
     * Direction flags for aiming while the player bowls. Each key press or touch on the arrow pad
     * sets one, and on the next tick run moves the aim 4 pixels and clears it, so a held key gives
     * one step per press. keyReleased and pointerReleased also clear them.
     */
    private boolean leftPressed;
    private boolean rightPressed;
    private boolean upPressed;
    private boolean downPressed;
    boolean interrupted;
    /**
     * Holds the decimal run count or "Out" for the last delivery. drawBallFlight writes it,
     * finishDelivery checks it for "4" and "6" to pick a sound, and drawRunPopup builds the
     * /runs/run<text>.png path from it.
     */
    private String runText = "";
    private Random random;
    /**
     * Nine horizontal frame strips. Index 0 is the standing batter that paint draws, and indexes 1
     * to 8 are the swing strips that drawBatting picks by shotType. paint replaces all nine with
     * recoloured copies once per innings.
     */
    private Image[] batterImages = new Image[9];
    private Image backgroundImage = null;
    /**
     * stumpImage and stumpImageHit are loaded from the same resource, so the stumps change look
     * only when stumpImageOut is chosen.
     */
    private Image stumpImage;
    private Image stumpImageHit;
    private Image ballImage;
    private Image shadowImage;
    private Image bowlerImage;
    private Image blinkImage;
    /**
     * The coin strip has 27x24 frames, which drawToss steps through during the toss animation.
     */
    private Image coinImage;
    /**
     * Power meter art. paint draws the empty bar at the bottom edge and the full bar shifted up by
     * about powerMeter pixels, so the filled part grows as the meter rises.
     */
    private Image ballBarEmpty;
    private Image ballBarFull;
    private Image stumpImageOut;
    private Image selectionImage;
    /**
     * The y value at which the delivered ball stops climbing, indexed by keeperZone 0 to 7 from
     * setKeeperZone. After pitching, run aims the ball's line at (aimX, keeperLimits[keeperZone]).
     * Every entry is below 90, so a ball still in phase 10 passes the y 90 miss line before it
     * stops.
     */
    private short[] keeperLimits = {55, 47, 71, 75, 81, 73, 75, 81};
    /**
     * Counts 100 ms waits on the match result screen. Once it passes 60, run requests a pause, so
     * the result stays up for roughly six seconds plus painting time before the menu appears.
     */
    private byte idleCounter;
    /**
     * Ball x positions for each swing frame. The row is the shotType: row 0 is empty and rows 1 to
     * 8 match the swing strips. The column is batIndex 0 to 8. For shotType 4 at batIndex 8 the
     * ball is drawn at x 8, and batterYTable gives y 197.
     */
    private short[][] batterXTable = {new short[0], {109, 105, 100, 94, 88, 70, 44, 20, 0},
            {118, 113, 111, 109, 107, 127, 166, 203, 237}, {107, 95, 88, 84, 81, 62, 38, 20, 3},
            {112, 109, 104, 97, 92, 77, 57, 26, 8}, {118, 116, 114, 112, 110, 131, 165, 196, 220},
            {115, 117, 118, 120, 123, 106, 106, 106, 106}, {113, 113, 113, 115, 117, 130, 145, 167, 188},
            {117, 120, 123, 127, 129, 154, 198, 219, 232}};
    /**
     * Ball y positions that match batterXTable entry for entry. drawBatting reads both tables with
     * the same shotType and batIndex while ballVisible is set and the batter is not out.
     */
    private short[][] batterYTable = {new short[0], {101, 88, 76, 61, 49, 55, 66, 80, 90}, {98, 89, 75, 62, 52, 55, 69, 84, 98},
            {98, 85, 78, 70, 64, 72, 87, 98, 112}, {100, 93, 84, 74, 66, 90, 123, 170, 197},
            {101, 96, 92, 85, 75, 100, 136, 187, 240}, {103, 97, 88, 83, 75, 126, 180, 235, 304},
            {104, 100, 97, 94, 86, 130, 198, 254, 314}, {104, 101, 97, 88, 80, 89, 93, 96, 92}};
    /**
     * Display names indexed by teamA and teamB, 0 to 9. They appear on the end-of-innings and
     * match-result screens.
     */
    private String[] teamNames = {"India", "New Zealand", "Pakistan", "South Africa", "Sri Lanka", "West Indies", "Zimbabwe",
            "Australia", "Bangladesh", "England"};
    /**
     * Background of the settings screen. The overs value image and the two arrows are drawn on top
     * of it.
     */
    private Image oversScreenImage;
    private Image keeperImage;
    /**
     * Ten flag images and ten name images, loaded in showNotify from resources numbered 1 to 10.
     * Index i belongs to team index i on the selection, line-up and result screens.
     */
    private Image[] teamFlags = new Image[10];
    private Image[] teamNameImages = new Image[10];
    /**
     * Arrow button images. They are drawn and touch-tested at the same computed positions on the
     * team and settings screens, so a layout change must be made in both paint and
     * pointerReleased.
     */
    private Image nextButtonImage;
    private Image prevButtonImage;
    /**
     * Coin face images for the toss panels. Their sizes also position the touch boxes and the
     * bat-or-bowl panel art.
     */
    private Image headImage;
    private Image tailImage;
    /**
     * Sub-step flag for the selection screens. The settings and coin-flip screens set it, so phase
     * 2 first shows the two line-ups. The next confirm only clears it to reveal the head-or-tail
     * panels, and while it is set, touches on those panels are ignored.
     */
    private boolean startOfInnings = true;
    /**
     * While true, paint draws the standing batter strip. The swing screen clears it so that only
     * the swing strip shows, and the flight and popup screens set it again.
     */
    private boolean showBatter = true;
    /**
     * Set on each paint of the ball-flight screen. paint then walks keeperFrame through 16 paints,
     * showing strip frames 0,0,1,1,2,2,3,3,4,4 and then frame 5 six times, before clearing the
     * flag.
     */
    private boolean keeperAnimating = false;
    /**
     * Text layout for the line-up screen. drawTeamNames sets all three values itself before it
     * draws, with a row step of 13 pixels.
     */
    private int labelX = 20;
    private int labelY = 97;
    private int labelLineHeight = 13;
    /**
     * Toggles between 0 and 1 on each in-match paint, so batterFrame advances on every second
     * paint and cycles from 0 to 4.
     */
    private int frameTick = 0;
    /**
     * Counts bowler paints. Once the run-up ends, the bowler frame advances only when this count
     * exceeds 1, which after the first step is every second paint. resetBall does not clear it.
     */
    private int bounceCount = 0;
    private int keeperFrame = 0;
    /**
     * Cycles from 0 to 5, one step per paint in phase 10, and chooses which of the six target
     * images is drawn at the aim point.
     */
    private int targetFrame = 0;
    /**
     * Horizontal offset of the shadow from the ball. It drifts 3 pixels per paint during the
     * approach and 2 or 4 pixels per paint on lofted flights. Each flight end and resetBall return
     * it to 0.
     */
    private int ballOffsetX = 0;
    /**
     * Team colours as text, indexed by team. paint and drawRunPopup drop the two-character prefix
     * with substring(2) and parse the rest in base 16 to get the recolour target.
     */
    private String[] colorHexes = {"0x3399ff", "0x606060", "0x009900", "0x33ff99", "0x000066", "0x660033", "0x990000",
            "0xffff00", "0x00cc00", "0xff0000"};
    /**
     * selectedColor is the colour given to the batter strips and the out figure, and otherColor is
     * given to the keeper and the bowler. batFirst decides which team supplies each colour when
     * paint recolours.
     */
    private String selectedColor;
    private String otherColor;
    /**
     * Frame of the out animation in drawRunPopup, from 0 to 7. It grows on every popup paint and
     * is reset to 0 when the delivery is scored.
     */
    private int outFrame = 0;
    private byte blinkPhase = 0;
    private int tickCount = 0;
    /**
     * Loaded in showNotify only when it is null. hideNotify clears it, so each return from hiding
     * loads it again.
     */
    private Image borderImage;
    /**
     * Ticks waited after the computer bowler has made its ten aim moves. More than 50 triggers the
     * delivery, and prepareDelivery resets it.
     */
    private int ballWaitTicks = 0;
    /**
     * The batter and swing strips are drawn at x batterBaseX + batterOffsetX. While batting, left
     * and right move the offset 2 pixels at a time within -10 to 12, because the right step is
     * still allowed at 10 but the left step only above -10. resetBall and resetGame return both to
     * their defaults.
     */
    private short batterBaseX = 105;
    private short batterOffsetX = 0;

    /**
     * Returns everything to the team-selection screen for a fresh session. It clears the match
     * flags, win counters and scores, sets 2 overs and the default teams 0 and 1, and starts the
     * game thread if none exists yet.
     */
    public final void resetGame() {
        this.interrupted = false;
        // suspended is also written by the pause block in run, which sets it false when a match
        // had ended and true otherwise.
        this.state.suspended = true;
        this.state.pauseRequested = false;
        this.state.inningsBreak = false;
        this.state.matchOver = false;
        this.state.batting = false;
        this.state.inningsOver = false;
        this.state.confirmed = false;
        this.state.inMatch = false;
        this.state.charging = false;
        this.state.matchNumber = 0;
        // resetInnings ends with resetBall, which sets phase 10, and resetInnings also sets
        // startOfInnings true. The phase and flag writes below must therefore stay after this call
        // to take effect.
        this.resetInnings();
        this.state.phase = 0;
        // menuItem 0 and subMenu 0 put the cursors on the upper team row and on the overs row.
        this.state.menuItem = 0;
        this.state.subMenu = 0;
        // The overs limit starts at 2, and adjustSubMenu keeps it at 2, 5 or 7.
        this.state.maxOvers = 2;
        // An offset of 1 is the resting position of both slide panels. moveSelector moves them
        // only after a confirm.
        this.state.leftPanelOffset = 1;
        this.state.rightPanelOffset = 1;
        // The win counters are cleared here and not by resetInnings, so they carry across matches
        // started from the innings break.
        this.state.winsA = 0;
        this.state.winsB = 0;
        this.batterOffsetX = 0;
        this.batterBaseX = 105;
        // Only one thread is created. Later calls reuse the running one because this class never
        // sets the field back to null.
        if (this.gameThread == null) {
            this.gameThread = new Thread(this);
            this.gameThread.start();
        }
        this.showBatter = true;
        // Overrides the true value set by resetInnings. The settings screen sets it again before
        // the line-up screen is reached.
        this.startOfInnings = false;
        this.keeperAnimating = false;
        this.state.oversA = 0;
        this.state.oversB = 0;
        this.state.teamA = 0;
        this.state.teamB = 1;
        this.state.overEnded = false;
        this.state.batFirst = false;
        this.state.recolored = false;
    }

    /**
     * Zeroes both sides' runs and wickets, the innings counter, the over and ball counts and the
     * meters, puts both team indexes back to 0 and 1, and then resets the ball. It is called by
     * resetGame and by the start of a new match from the innings break. The win counters and best
     * scores are left alone.
     */
    private void resetInnings() {
        this.state.oversA = 0;
        this.state.oversB = 0;
        this.state.teamA = 0;
        this.state.teamB = 1;
        this.startOfInnings = true;
        this.showBatter = true;
        // innings 0 is the first innings. keyPressed raises it to 1 when the second innings
        // begins, and paint and drawRunPopup treat 1 as the chase.
        this.state.innings = 0;
        this.state.runsA = 0;
        this.state.runsB = 0;
        this.state.wicketsFallen = 0;
        this.state.wicketsA = 0;
        this.state.wicketsB = 0;
        this.state.oversDone = 0;
        // ballsInOver counts 0 to 5 within an over, and oversDone counts completed overs.
        // drawRunPopup rolls the first into the second on the sixth ball.
        this.state.ballsInOver = 0;
        this.state.powerMeter = 0;
        this.state.spinTicks = 0;
        this.resetBall();
    }

    /**
     * Keeps the three best values of runsA in bestRuns, secondBest and thirdBest, shifting the
     * lower ones down. With 50, 30 and 10 stored, a score of 40 gives 50, 40, 30. A score equal to
     * the best, 50, gives 50, 50, 30, because each lower test uses <=. runsB is not considered.
     */
    private void rankScores() {
        if (this.state.runsA > this.state.bestRuns) {
            this.state.thirdBest = this.state.secondBest;
            this.state.secondBest = this.state.bestRuns;
            this.state.bestRuns = this.state.runsA;
        } else if (this.state.runsA > this.state.secondBest && this.state.runsA <= this.state.bestRuns) {
            this.state.thirdBest = this.state.secondBest;
            this.state.secondBest = this.state.runsA;
        } else if (this.state.runsA > this.state.thirdBest && this.state.runsA <= this.state.secondBest) {
            this.state.thirdBest = this.state.runsA;
        }
    }

    /**
     * Queues a pause once. pendingPause makes run save and park after its inner loop exits, and
     * pauseRequested ends that loop. A second call before a resume changes nothing except
     * recolored. Clearing recolored makes paint recolour the sprites, which showNotify reloads in
     * their plain colours.
     */
    private void pauseGame() {
        this.state.recolored = false;
        if (!this.state.pauseRequested) {
            this.pendingPause = true;
            this.state.pauseRequested = true;
        }
    }

    /**
     * Draws one frame of a horizontal strip. The clip is set to the frame's box, two rows taller
     * than frameHeight, and the whole strip is shifted left by frameIndex widths so only that
     * frame shows. For frameWidth 42, frameIndex 2 and destX 85, the strip is drawn at x 1 with
     * the clip spanning x 85 to 127.
     */
    private void drawClipped(Graphics graphics, Image image, int frameWidth, int frameHeight, int destX, int destY, int frameIndex) {
        graphics.setClip(destX, destY, frameWidth, frameHeight + 2);
        graphics.drawImage(image, destX - frameIndex * frameWidth, destY, 0);
        // The clip is reset to the full canvas here; without it, every later draw in the same
        // paint would be cut to the frame box.
        graphics.setClip(0, 0, this.getWidth(), this.getHeight());
    }

    /**
     * Clears pauseRequested and starts a thread if none exists. A thread parked in the pause block
     * stays in wait() until showNotify calls notify(), and only then does run's inner loop resume.
     * Exceptions are dropped.
     */
    public final void resumeGame() {
        try {
            this.interrupted = false;
            this.state.pauseRequested = false;
            if (this.gameThread == null) {
                this.gameThread = new Thread(this);
                this.gameThread.start();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Full-screen mode is switched on before the size is read, so screenWidth and screenHeight
     * hold the full-screen size that the soft-key strips and popups rely on.
     */
    public CricketCanvas(Worldcw midlet, GameState gameState) {
        this.midlet = midlet;
        this.state = gameState;
        this.random = new Random();
        this.setFullScreenMode(true);
        this.screenWidth = this.getWidth();
        this.screenHeight = this.getHeight();
    }

    /**
     * Turns touches on the drawn arrow pads into key codes for keyPressed. The long phase test
     * reduces to phase == 10. While bowling, each pad rectangle matches an arrow image that paint
     * draws at the same coordinates. While batting, each of three arrows picks a random digit
     * whose shot suits that direction. An exception ends the call before repaint.
     */
    public final void pointerPressed(int x, int y) {
        try {
            if (this.state.inMatch) {
                if (!this.state.batting) {
                    if (this.state.phase != 0 && this.state.phase != 2 && this.state.phase != 4 && this.state.phase != 1 && this.state.phase != 3 && this.state.phase != 7 && this.state.phase == 10) {
                        // Bowling pad: left at (0,345) sends 52, right at (70,345) sends 54, up at
                        // (35,300) sends 50, down at (35,372) sends 56, and the centre box sends
                        // 53 to charge or release the delivery. The centre box overlaps the edges
                        // of the others, so the order of these tests decides who owns those
                        // pixels.
                        if (x >= 0 && x <= 25 && y >= 345 && y <= 370) {
                            this.keyPressed(52);
                        } else if (x >= 70 && x <= 95 && y >= 345 && y <= 370) {
                            this.keyPressed(54);
                        } else if (x >= 35 && x <= 60 && y >= 300 && y <= 325) {
                            this.keyPressed(50);
                        } else if (x >= 35 && x <= 60 && y >= 372 && y <= 397) {
                            this.keyPressed(56);
                        } else if (x >= 24 && x <= 72 && y >= 325 && y <= 373) {
                            this.keyPressed(53);
                        }
                    }
                } else if (this.state.phase != 0 && this.state.phase != 2 && this.state.phase != 4 && this.state.phase != 1 && this.state.phase != 3 && this.state.phase != 7 && this.state.phase == 10) {
                    // Batting pad. The down arrow at width/2 - 7, y 140, sends 53 or 56, which
                    // keyPressed turns into shot type 7 or 6. Each box is 20 wide and 25 tall. The
                    // digits also reach the switch in keyPressed, so 52 and 54 shift the batter
                    // sideways as well as choosing a shot.
                    if (x >= this.getWidth() / 2 - 7 && x <= this.getWidth() / 2 - 7 + 20 && y >= 140 && y <= 165) {
                        switch (this.random.nextInt(2)) {
                            case 0: {
                                this.keyPressed(53);
                                break;
                            }
                            case 1: {
                                this.keyPressed(56);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    } else if (x >= this.getWidth() / 2 - 57 && x <= this.getWidth() / 2 - 57 + 20 && y >= 100 && y <= 125) {
                        // The left arrow box picks 49, 52 or 55, which become shot types 1, 4 or
                        // 3.
                        switch (this.random.nextInt(3)) {
                            case 0: {
                                this.keyPressed(49);
                                break;
                            }
                            case 1: {
                                this.keyPressed(52);
                                break;
                            }
                            case 2: {
                                this.keyPressed(55);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    } else if (x >= this.getWidth() / 2 + 36 && x <= this.getWidth() / 2 + 36 + 20 && y >= 100 && y <= 125) {
                        // The right arrow box picks 51, 54 or 57, which become shot types 2, 8 or
                        // 5.
                        switch (this.random.nextInt(3)) {
                            case 0: {
                                this.keyPressed(51);
                                break;
                            }
                            case 1: {
                                this.keyPressed(54);
                                break;
                            }
                            case 2: {
                                this.keyPressed(57);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
            }
            this.repaint();
        }
        catch (Exception e) {
            return;
        }
    }

    /**
     * Handles most taps on release. The bottom 50 pixels hold two 122-pixel soft-key strips whose
     * codes come from the midlet. Releases over the bowling pad clear direction flags. The
     * selection screens are driven by hit tests through GameState.isTouched against the same
     * positions paint uses for each button.
     */
    public final void pointerReleased(int x, int y) {
        try {
            // On a 240-wide screen the two soft-key strips overlap from x 119 to 122. The left
            // strip wins there because it is tested first.
            if (x > 0 && x <= 122 && y >= this.screenHeight - 50 && y <= this.screenHeight) {
                this.keyPressed(this.midlet.leftSoftKey);
            } else if (x > this.screenWidth - 122 && x <= this.screenWidth && y >= this.screenHeight - 50 && y <= this.screenHeight) {
                this.keyPressed(this.midlet.rightSoftKey);
            } else if (this.state.inMatch && !this.state.batting && this.state.phase != 0 && this.state.phase != 2 && this.state.phase != 4
                    && this.state.phase != 1 && this.state.phase != 3 && this.state.phase != 7 && this.state.phase == 10) {
                // A release clears the matching flag, but run usually clears it first after taking
                // one aim step.
                if (x >= 0 && x <= 25 && y >= 345 && y <= 370) {
                    this.leftPressed = false;
                } else if (x >= 70 && x <= 95 && y >= 345 && y <= 370) {
                    this.rightPressed = false;
                } else if (x >= 35 && x <= 60 && y >= 300 && y <= 325) {
                    this.upPressed = false;
                } else if (x >= 35 && x <= 60 && y >= 372 && y <= 397) {
                    this.downPressed = false;
                }
            }
            // Team selection. Tapping the upper or lower flag picks which row the keypad changes.
            // The four arrow buttons step teamA or teamB directly, without the confirmed check
            // that the keypad path uses.
            if (this.state.phase == 0) {
                if (GameState.isTouched(90.0f, 108.0f, this.teamFlags[0].getWidth(), this.teamFlags[0].getHeight(), x, y, 0.05f)) {
                    this.state.menuItem = 0;
                }
                if (GameState.isTouched(90.0f, 243.0f, this.teamFlags[0].getWidth(), this.teamFlags[0].getHeight(), x, y, 0.05f)) {
                    this.state.menuItem = 1;
                }
                // Next for teamA steps up by one and skips over teamB's index. With teamA 3 and
                // teamB 4 the result is 5. With teamA 8 and teamB 9 the step lands on 9 and is set
                // back to 8, so nothing changes, and paint hides this button in that case.
                if (GameState.isTouched(this.getWidth() / 2 + this.nextButtonImage.getWidth() * 3 - this.nextButtonImage.getWidth() / 2, this.getHeight() / 2 - (this.nextButtonImage.getHeight() << 2), this.nextButtonImage.getWidth(), this.nextButtonImage.getHeight(), x, y, 0.05f) && this.state.teamA != 9) {
                    this.state.teamA++;
                    if (this.state.teamA == this.state.teamB && this.state.teamB != 9) {
                        this.state.teamA++;
                    } else if (this.state.teamA == this.state.teamB && this.state.teamB == 9) {
                        this.state.teamA = 8;
                    }
                }
                // Prev for teamA mirrors the next rule. teamA 2 with teamB 1 becomes 0, and teamA
                // 1 with teamB 0 lands on 0 and is set back to 1.
                if (GameState.isTouched(this.getWidth() / 2 - this.prevButtonImage.getWidth() * 3 - this.prevButtonImage.getWidth() / 2, this.getHeight() / 2 - (this.prevButtonImage.getHeight() << 2), this.prevButtonImage.getWidth(), this.prevButtonImage.getHeight(), x, y, 0.05f) && this.state.teamA != 0) {
                    this.state.teamA--;
                    if (this.state.teamB != 0 && this.state.teamA == this.state.teamB) {
                        this.state.teamA--;
                    } else if (this.state.teamB == 0 && this.state.teamA == this.state.teamB) {
                        this.state.teamA = 1;
                    }
                }
                // Next and prev for teamB use the same skip rules with the roles swapped, tested
                // against the lower pair of buttons drawn below the second flag.
                if (GameState.isTouched(this.getWidth() / 2 + this.nextButtonImage.getWidth() * 3 - this.nextButtonImage.getWidth() / 2, this.getHeight() / 2 + this.nextButtonImage.getHeight() * 3, this.nextButtonImage.getWidth(), this.nextButtonImage.getHeight(), x, y, 0.05f) && this.state.teamB != 9) {
                    this.state.teamB++;
                    if (this.state.teamA != 9 && this.state.teamA == this.state.teamB) {
                        this.state.teamB++;
                    } else if (this.state.teamA == 9 && this.state.teamA == this.state.teamB) {
                        this.state.teamB = 8;
                    }
                }
                if (GameState.isTouched(this.getWidth() / 2 - this.prevButtonImage.getWidth() * 3 - this.prevButtonImage.getWidth() / 2, this.getHeight() / 2 + this.prevButtonImage.getHeight() * 3, this.prevButtonImage.getWidth(), this.prevButtonImage.getHeight(), x, y, 0.05f) && this.state.teamB != 0) {
                    this.state.teamB--;
                    if (this.state.teamA != 0 && this.state.teamA == this.state.teamB) {
                        this.state.teamB--;
                    } else if (this.state.teamA == 0 && this.state.teamA == this.state.teamB) {
                        this.state.teamB = 1;
                    }
                }
            }
            // Settings. The arrows at mid-height call adjustSubMenu with the codes used by the
            // keypad's left key (-3) and right key (-4). On row 0 that changes the overs, and on
            // row 1 either arrow toggles the sound. The flag and batter-offset writes are the same
            // ones the keypad path makes for those keys.
            if (this.state.phase == 1) {
                if (GameState.isTouched(this.getWidth() / 2 - this.prevButtonImage.getWidth() * 3 - this.prevButtonImage.getWidth() / 2, this.getHeight() / 2 - this.prevButtonImage.getHeight() / 2, this.prevButtonImage.getWidth(), this.prevButtonImage.getHeight(), x, y, 0.05f)) {
                    if (!this.state.batting) {
                        this.leftPressed = true;
                    } else if (this.state.batting && this.batterOffsetX > -10) {
                        this.batterOffsetX -= 2;
                    }
                    this.adjustSubMenu(-3);
                }
                if (GameState.isTouched(this.getWidth() / 2 + this.nextButtonImage.getWidth() * 3 - this.nextButtonImage.getWidth() / 2, this.getHeight() / 2 - this.nextButtonImage.getHeight() / 2, this.nextButtonImage.getWidth(), this.nextButtonImage.getHeight(), x, y, 0.05f)) {
                    if (!this.state.batting) {
                        this.rightPressed = true;
                    } else if (this.state.batting && this.batterOffsetX <= 10) {
                        this.batterOffsetX += 2;
                    }
                    this.adjustSubMenu(-4);
                }
            }
            // Head-or-tail panels, reachable only after the line-up step. A tap on either coin
            // image sets tossChoice, and the confirm key then starts the slide and the flip.
            if (this.state.phase == 2 && !this.startOfInnings) {
                if (GameState.isTouched(this.getWidth() / 2 - this.headImage.getWidth() - this.headImage.getWidth() / 3, this.getHeight() / 2 - this.headImage.getHeight(), this.headImage.getWidth(), this.headImage.getHeight(), x, y, 0.05f)) {
                    this.state.tossChoice = 0;
                }
                if (GameState.isTouched(this.getWidth() / 2 + this.tailImage.getWidth(), this.getHeight() / 2 - this.tailImage.getHeight(), this.tailImage.getWidth(), this.tailImage.getHeight(), x, y, 0.05f)) {
                    this.state.tossChoice = 1;
                }
            }
            // Bat-or-bowl choice. A tap on the left image picks batting first and a tap on the
            // right picks bowling. Unlike the keypad path, this path does not check tossResult or
            // confirmed.
            if (this.state.phase == 4) {
                this.startOfInnings = true;
                if (GameState.isTouched(this.getWidth() / 2 - this.headImage.getWidth() - this.headImage.getWidth() / 2, this.getHeight() / 2 - this.headImage.getHeight(), this.headImage.getWidth(), this.headImage.getHeight(), x, y, 0.05f)) {
                    this.state.choice = 0;
                    this.state.batFirst = true;
                }
                if (GameState.isTouched(this.getWidth() / 2 + this.tailImage.getWidth() / 2, this.getHeight() / 2 - this.tailImage.getHeight(), this.tailImage.getWidth(), this.tailImage.getHeight(), x, y, 0.05f)) {
                    this.state.choice = 1;
                    this.state.batFirst = false;
                }
            }
        }
        catch (Exception e) {
        }
        // Repaint runs even after an exception, because the catch does not return.
        this.repaint();
    }

    /**
     * Central input dispatcher, used by the keypad and, through pointerPressed and
     * pointerReleased, by touch. Nothing happens while paused or after the match ends. Key -7
     * pauses, -6 and -5 confirm or advance screens, digit codes choose shots in the hit window,
     * and the direction keys change teams, overs, toss and bat choices, the bowler's aim or the
     * batter's position, depending on the phase.
     */
    public final void keyPressed(int key) {
        if (!this.paused && !this.state.matchOver) {
            // -7 requests a pause unless a result screen is showing. System.gc() then asks the VM
            // to collect garbage before the menu appears.
            if (key == -7) {
                if (!this.state.inningsBreak && !this.state.matchOver && !this.state.inningsOver) {
                    this.pauseGame();
                    System.gc();
                }
            }
            if (key == -6) {
                // The first branch covers play and the end screens. The else branch covers
                // selection screens 0 and 2, and screen 4 only when the player won the toss
                // (tossResult 0). Once confirmed is set, the first branch is taken on every
                // screen.
                if (this.state.phase != 0 && this.state.phase != 2 && (this.state.phase != 4 || this.state.tossResult != 0) || this.state.confirmed) {
                    // -6 on the settings screen moves on to phase 2 and puts the toss panels'
                    // slide offsets back to their resting value of 1.
                    if (this.state.phase == 1) {
                        this.state.phase = 2;
                        this.state.leftPanelOffset = 1;
                        this.state.rightPanelOffset = 1;
                        this.state.tossChoice = 0;
                        this.state.confirmed = false;
                    } else if (this.state.phase == 0 || this.state.phase == 1 || this.state.phase == 2 || this.state.phase == 3 || this.state.phase == 4 || this.state.matchOver || this.state.inningsOver || this.state.inningsBreak) {
                        // Starts the second innings. The other side bats, the over, ball and
                        // wicket counters are reset, and batFirst is flipped with recolored
                        // cleared so paint swaps the team colours on the sprites. runsA and runsB
                        // are kept so that the chase can compare them.
                        if (this.state.inningsOver && this.state.inMatch) {
                            this.state.overEnded = false;
                            this.state.innings++;
                            if (this.state.batting) {
                                this.state.batting = false;
                            } else if (!this.state.batting) {
                                this.state.batting = true;
                            }
                            this.state.oversDone = 0;
                            this.state.ballsInOver = 0;
                            this.state.wicketsFallen = 0;
                            this.resetBall();
                            this.state.inningsOver = false;
                            // Stops sound 3, which the end-of-innings screen requests on every
                            // paint.
                            this.midlet.stopSound(3);
                            this.state.batFirst = !this.state.batFirst;
                            this.state.recolored = false;
                        } else if (this.state.inningsBreak) {
                            this.rankScores();
                            this.state.matchNumber++;
                            this.resetInnings();
                            this.state.phase = 2;
                            this.state.tossChoice = 0;
                            this.state.leftPanelOffset = 1;
                            this.state.rightPanelOffset = 1;
                            this.state.confirmed = false;
                            this.state.coinY = 135;
                            this.state.coinFrame = 0;
                            this.state.coinFlipping = true;
                            this.state.batting = true;
                            this.state.inningsBreak = false;
                            this.state.inMatch = false;
                        }
                    }
                } else {
                    // Selection screens. On phase 2 the first confirm only dismisses the line-up.
                    // Otherwise confirmed starts run's slide animation in moveSelector, which
                    // moves to the next phase when the slide ends.
                    this.state.menuItem = 0;
                    if (this.state.phase == 2 && this.startOfInnings) {
                        this.startOfInnings = false;
                    } else {
                        this.state.confirmed = true;
                    }
                    // On the bat-or-bowl screen startOfInnings is set again, so the later coin
                    // screen logic and the next line-up see it set.
                    if (this.state.phase == 4) {
                        this.startOfInnings = true;
                    }
                }
            }
            // Shot keys are live only while the ball is in the hit zone, the player bats and no
            // shot has started. The digit codes 49 to 57 (Canvas KEY_NUM1 to KEY_NUM9) map 1 to
            // shot 1, 3 to 2, 4 to 4, 5 to 7, 6 to 8, 7 to 3, 8 to 6 and 9 to 5, and each is
            // paired with one extra code for the same shot. swingBat then sets shotStarted, so
            // later presses fall through.
            if (this.state.inHitZone && this.state.batting && !this.state.shotStarted) {
                switch (key) {
                    case 49: 
                    case 114: {
                        this.state.shotType = 1;
                        this.swingBat();
                        break;
                    }
                    case 51: 
                    case 121: {
                        this.state.shotType = 2;
                        this.swingBat();
                        break;
                    }
                    case 52: 
                    case 102: {
                        this.state.shotType = 4;
                        this.swingBat();
                        break;
                    }
                    case 53: 
                    case 103: {
                        this.state.shotType = 7;
                        this.swingBat();
                        break;
                    }
                    case 54: 
                    case 104: {
                        this.state.shotType = 8;
                        this.swingBat();
                        break;
                    }
                    case 55: 
                    case 118: {
                        this.state.shotType = 3;
                        this.swingBat();
                        break;
                    }
                    case 56: 
                    case 98: {
                        this.state.shotType = 6;
                        this.swingBat();
                        break;
                    }
                    case 57: 
                    case 110: {
                        this.state.shotType = 5;
                        this.swingBat();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // This runs for any key pressed in that window, even one that picks no shot, so
                // the standing batter stays hidden until a later screen sets showBatter again.
                this.showBatter = false;
            }
            switch (key) {
                // The selection handling for -5 matches that of -6, without the end-screen
                // branches.
                case -5: {
                    if (this.state.phase != 0 && this.state.phase != 2 && (this.state.phase != 4 || this.state.tossResult != 0)) {
                        if (this.state.phase == 1) {
                            this.state.phase = 2;
                            this.state.tossChoice = 0;
                            this.state.leftPanelOffset = 1;
                            this.state.rightPanelOffset = 1;
                            this.state.confirmed = false;
                        }
                    } else {
                        this.state.menuItem = 0;
                        if (this.state.phase == 2 && this.startOfInnings) {
                            this.startOfInnings = false;
                        } else {
                            this.state.confirmed = true;
                        }
                        if (this.state.phase == 4) {
                            this.startOfInnings = true;
                        }
                    }
                    // Bowling takes two presses. The first computes the line to the aim point and
                    // starts charging, during which run raises powerMeter by 6 per tick. The
                    // second fixes shotPower as powerMeter / 11 and launches. A meter of 30 gives
                    // 2, 36 gives 3, and anything below 11 gives 0.
                    if (this.state.phase == 10 && !this.state.batting) {
                        if (!this.state.charging) {
                            this.prepareDelivery();
                            this.state.charging = true;
                            return;
                        }
                        if (this.state.charging) {
                            this.state.shotPower = (byte)(this.state.powerMeter / 11);
                            this.state.ballLaunched = true;
                            // The zones are recomputed at release, and setKeeperZone turns yZone
                            // and the fixed shotPower into the height where the ball will stop.
                            this.setZones();
                            this.setKeeperZone();
                            return;
                        }
                    }
                    break;
                }
                case -4: 
                case 54: {
                    // While bowling, right sets the aim flag for run. While batting, it moves the
                    // batter right within the range described at batterOffsetX.
                    if (!this.state.batting) {
                        this.rightPressed = true;
                    } else if (this.state.batting && this.batterOffsetX <= 10) {
                        this.batterOffsetX += 2;
                    }
                    // On the team screen, changes the team on the selected row using the same skip
                    // rules as the touch arrows, returning early when it skips.
                    if (this.state.phase == 0 && !this.state.confirmed) {
                        if (this.state.menuItem == 1) {
                            if (this.state.teamB != 9) {
                                this.state.teamB++;
                                if (this.state.teamA != 9 && this.state.teamA == this.state.teamB) {
                                    this.state.teamB++;
                                    return;
                                }
                                if (this.state.teamA == 9 && this.state.teamA == this.state.teamB) {
                                    this.state.teamB = 8;
                                    return;
                                }
                            }
                            break;
                        }
                        if (this.state.menuItem == 0 && this.state.teamA != 9) {
                            this.state.teamA++;
                            if (this.state.teamA == this.state.teamB && this.state.teamB != 9) {
                                this.state.teamA++;
                                return;
                            }
                            if (this.state.teamA == this.state.teamB && this.state.teamB == 9) {
                                this.state.teamA = 8;
                                return;
                            }
                        }
                        break;
                    }
                    // On the settings screen, -4 and 54 go to adjustSubMenu as a step up.
                    if (this.state.phase == 1) {
                        this.adjustSubMenu(-4);
                        return;
                    }
                    // Tail on the toss panels, once the line-up has been dismissed and before the
                    // choice is confirmed.
                    if (this.state.phase == 2 && !this.state.confirmed && !this.startOfInnings) {
                        this.state.tossChoice = 1;
                        return;
                    }
                    // Bowl first. This is allowed only when the player won the toss and the choice
                    // is not yet confirmed.
                    if (this.state.phase == 4 && !this.state.confirmed && this.state.tossResult == 0) {
                        this.state.choice = 1;
                        this.state.batFirst = false;
                        return;
                    }
                    break;
                }
                case -3: 
                case 52: {
                    // Mirror of the right-key case. Unlike that case, this one repaints at once
                    // and returns instead of breaking out of the switch.
                    if (!this.state.batting) {
                        this.leftPressed = true;
                    } else if (this.state.batting && this.batterOffsetX > -10) {
                        this.batterOffsetX -= 2;
                    }
                    if (this.state.phase == 0 && !this.state.confirmed) {
                        if (this.state.menuItem == 1) {
                            if (this.state.teamB != 0) {
                                this.state.teamB--;
                                if (this.state.teamA != 0 && this.state.teamA == this.state.teamB) {
                                    this.state.teamB--;
                                } else if (this.state.teamA == 0 && this.state.teamA == this.state.teamB) {
                                    this.state.teamB = 1;
                                }
                            }
                        } else if (this.state.menuItem == 0 && this.state.teamA != 0) {
                            this.state.teamA--;
                            if (this.state.teamB != 0 && this.state.teamA == this.state.teamB) {
                                this.state.teamA--;
                            } else if (this.state.teamB == 0 && this.state.teamA == this.state.teamB) {
                                this.state.teamA = 1;
                            }
                        }
                    } else if (this.state.phase == 1) {
                        this.adjustSubMenu(-3);
                    } else if (this.state.phase == 2 && !this.state.confirmed && !this.startOfInnings) {
                        this.state.tossChoice = 0;
                    } else if (this.state.phase == 4 && !this.state.confirmed && this.state.tossResult == 0) {
                        this.state.choice = 0;
                        this.state.batFirst = true;
                    }
                    this.repaint();
                    return;
                }
                case -2: 
                case 56: {
                    // Down sets the aim flag while bowling, moves the settings cursor to the sound
                    // row, and moves the team screen's cursor to the lower team.
                    if (!this.state.batting) {
                        this.downPressed = true;
                    }
                    if (this.state.phase == 1 && this.state.subMenu <= 0) {
                        this.state.subMenu = 1;
                    }
                    if (this.state.phase == 0) {
                        this.state.menuItem = 1;
                    }
                    break;
                }
                case -1: 
                case 50: {
                    // Up mirrors down: it selects the overs row in settings and the upper team on
                    // the team screen.
                    if (!this.state.batting) {
                        this.upPressed = true;
                    }
                    if (this.state.phase == 1 && this.state.subMenu > 0) {
                        this.state.subMenu = 0;
                    }
                    if (this.state.phase == 0) {
                        this.state.menuItem = 0;
                        return;
                    }
                    break;
                }
                // Key 53 starts and releases a delivery exactly as -5 does, but skips the
                // selection handling.
                case 53: {
                    if (this.state.phase == 10 && !this.state.batting) {
                        if (!this.state.charging) {
                            this.prepareDelivery();
                            this.state.charging = true;
                            return;
                        }
                        if (this.state.charging) {
                            this.state.shotPower = (byte)(this.state.powerMeter / 11);
                            this.state.ballLaunched = true;
                            this.setZones();
                            this.setKeeperZone();
                            return;
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Clears the direction flag for the released key. The pairs of codes match those that
     * keyPressed uses for the same direction.
     */
    public final void keyReleased(int key) {
        switch (key) {
            case -4: 
            case 54: {
                this.rightPressed = false;
                break;
            }
            case -3: 
            case 52: {
                this.leftPressed = false;
                break;
            }
            case -2: 
            case 56: {
                this.downPressed = false;
                break;
            }
            case -1: 
            case 50: {
                this.upPressed = false;
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Starts the player's swing. It resets the strip and step counters so drawBatting plays the
     * shot from frame 0, switches to phase 5 and sets shotStarted. The outcome is not chosen here:
     * run picks it on its next tick, because ballVisible is still false and shotChosen is unset.
     */
    private void swingBat() {
        this.state.batIndex = 0;
        this.state.batStep = 0;
        this.state.delay = 0;
        this.state.phase = 5;
        this.midlet.playSound(1);
        this.state.shotStarted = true;
    }

    /**
     * Applies a left (-3) or right (-4) code to the settings row held in subMenu. Row 0 steps the
     * overs through 2, 5 and 7, and each branch breaks, so one call moves at most one step. Right
     * from 2 gives 5, left from 7 gives 5, and left at 2 or right at 7 leaves the value unchanged.
     * Row 1 toggles soundOff on either code and applies it through GameState.
     */
    private void adjustSubMenu(int key) {
        switch (this.state.subMenu) {
            case 0: {
                if (this.state.maxOvers == 2 && key == -4) {
                    this.state.maxOvers = 5;
                    break;
                }
                if (this.state.maxOvers == 5 && key == -4) {
                    this.state.maxOvers = 7;
                    break;
                }
                if (this.state.maxOvers == 5 && key == -3) {
                    this.state.maxOvers = 2;
                    break;
                }
                if (this.state.maxOvers != 7 || key != -3) break;
                this.state.maxOvers = 5;
                break;
            }
            case 1: {
                if (!this.state.soundOff) {
                    this.state.soundOff = true;
                } else if (this.state.soundOff) {
                    this.state.soundOff = false;
                }
                this.state.applySoundSetting();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Called when the canvas leaves the screen. It queues a pause, stops sounds 1 to 7, sets
     * paused so that the inner loop and key handling stop, and drops most image references before
     * asking for garbage collection. The keeper, flag, name, button, settings and coin-face images
     * are kept.
     */
    public final void hideNotify() {
        this.pauseGame();
        this.midlet.stopSound(1);
        this.midlet.stopSound(2);
        this.midlet.stopSound(3);
        this.midlet.stopSound(4);
        this.midlet.stopSound(5);
        this.midlet.stopSound(6);
        this.midlet.stopSound(7);
        this.paused = true;
        // These images are reloaded by showNotify. Drawing before that reload fails inside paint's
        // try, which ends the frame.
        this.backgroundImage = null;
        for (byte index = 0; index < 9; index++) {
            this.batterImages[index] = null;
        }
        this.stumpImage = null;
        this.stumpImageHit = null;
        this.stumpImageOut = null;
        this.blinkImage = null;
        this.selectionImage = null;
        this.coinImage = null;
        this.bowlerImage = null;
        this.ballImage = null;
        this.shadowImage = null;
        this.ballBarEmpty = null;
        this.ballBarFull = null;
        this.borderImage = null;
        System.gc();
        System.gc();
    }

    /**
     * Reverse of hideNotify: reloads the images, starts the thread if needed and wakes a thread
     * parked in run. recolored is cleared because the batter, bowler and keeper images come back
     * in their plain colours.
     */
    public final void showNotify() {
        this.state.recolored = false;
        this.paused = false;
        // All loads share one try, so a failing resource leaves every image after it unloaded, and
        // paint's catch then ends those frames early.
        try {
            this.backgroundImage = Image.createImage("/back.jpg");
            for (byte index = 0; index < 9; index++) {
                // The batter strips come from /char/1.png to /char/9.png and fill indexes 0 to 8.
                this.batterImages[index] = Image.createImage(new StringBuffer("/char/").append(index + 1).append(".png").toString());
            }
            this.stumpImage = Image.createImage("/actions/zoom_stump1.png");
            this.stumpImageHit = Image.createImage("/actions/zoom_stump1.png");
            this.stumpImageOut = Image.createImage("/actions/zoom_stump2.png");
            this.blinkImage = Image.createImage("/menu/blink.png");
            this.selectionImage = Image.createImage("/menu/selection.png");
            this.coinImage = Image.createImage("/menu/coin.png");
            this.bowlerImage = Image.createImage("/actions/bowler.png");
            this.ballImage = Image.createImage("/actions/ball.png");
            this.shadowImage = Image.createImage("/actions/shadow.png");
            this.ballBarEmpty = Image.createImage("/actions/ballbar0.png");
            this.ballBarFull = Image.createImage("/actions/ballbar1.png");
            this.keeperImage = Image.createImage("/actions/keeper.png");
            for (int i = 0; i < this.teamFlags.length; i++) {
                // The flag and name resources are numbered from 1, so index i loads file i + 1.
                this.teamFlags[i] = Image.createImage(new StringBuffer("/teamsFlag/flag (").append(i + 1).append(").png").toString());
                this.teamNameImages[i] = Image.createImage(new StringBuffer("/teamsFlag/name (").append(i + 1).append(").png").toString());
            }
            this.nextButtonImage = Image.createImage("/menu/next_0.png");
            this.prevButtonImage = Image.createImage("/menu/pre_0.png");
            this.oversScreenImage = Image.createImage("/menu/overs_screen.png");
            this.headImage = Image.createImage("/menu/head.png");
            this.tailImage = Image.createImage("/menu/tail.png");
            if (this.borderImage == null) {
                this.borderImage = Image.createImage("/menu/bord1.png");
            }
        }
        catch (Exception e) {
        }
        // After hideNotify the thread is still alive and parked, so this normally finds it and
        // skips creation.
        if (this.gameThread == null) {
            this.gameThread = new Thread(this);
            this.gameThread.start();
        }
        try {
            // notify must be called while holding the canvas monitor. It wakes the wait() in run's
            // pause block, or ends a 15 ms or 100 ms wait early.
            synchronized (this) {
                this.notify();
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Game loop, run on a single background thread. Each pass of the inner loop is one tick:
     * update the ball, bowler, selection slides and meters, wait 15 ms, then repaint
     * synchronously. Pausing leaves the inner loop, and the pendingPause block then parks the
     * thread until showNotify calls notify().
     */
    public final void run() {
        // The outer loop keeps going while gameThread refers to the thread running it.
        Thread thread = Thread.currentThread();
        while (thread == this.gameThread) {
            // One tick per pass while not paused. The body below covers play, the selection slide,
            // the computer's bat-or-bowl choice and the result-screen timer.
            while (!this.state.pauseRequested && !this.paused) {
                if (!this.state.matchOver) {
                    try {
                        ++this.tickCount;
                        if (this.blinkPhase == 0 && this.tickCount % 3 == 0) {
                            this.blinkPhase = 1;
                        } else {
                            this.blinkPhase = 0;
                        }
                        // Game logic runs only during active play: inMatch is set, no result
                        // screen is showing and no slide animation is pending.
                        if (!this.state.confirmed && !this.state.inningsBreak && this.state.inMatch && !this.state.inningsOver) {
                            if (this.state.inningsOver) {
                                this.midlet.playSound(3);
                            } else if (!this.state.inningsBreak && this.state.matchOver) {
                                if (this.state.runsA > this.state.runsB) {
                                    this.midlet.playSound(3);
                                } else if (this.state.runsA < this.state.runsB) {
                                    this.midlet.playSound(4);
                                }
                            }
                            // When the player bats, the computer bowls. It makes ten random aim
                            // steps, waits, then delivers, and afterwards drives the power meter
                            // itself.
                            if (this.state.batting) {
                                if (!this.state.ballLaunched && !this.state.charging) {
                                    // the computer bowler wanders its aim before delivering
                                    if (this.state.aimMoves < 10) {
                                        // nextInt() % 4 lies in -3..3, so taking the absolute
                                        // value gives 0..3, each about as often.
                                        switch (Math.abs(this.random.nextInt() % 4)) {
                                            case 0: {
                                                // The aim stays on a 4-pixel grid from its start at
                                                // (113, 103). x takes values from 105 to 121 and y
                                                // from 95 to 123, because each step is allowed only
                                                // while the value is still inside the bound.
                                                if (this.state.aimX > 105) {
                                                    this.state.aimX -= 4;
                                                }
                                                break;
                                            }
                                            case 1: {
                                                if (this.state.aimX < 121) {
                                                    this.state.aimX += 4;
                                                }
                                                break;
                                            }
                                            case 2: {
                                                if (this.state.aimY > 95) {
                                                    this.state.aimY -= 4;
                                                }
                                                break;
                                            }
                                            case 3: {
                                                if (this.state.aimY < 123) {
                                                    this.state.aimY += 4;
                                                }
                                                break;
                                            }
                                            default: {
                                                break;
                                            }
                                        }
                                        this.state.aimMoves++;
                                    } else {
                                        // After the tenth move the bowler waits more than 50
                                        // ticks. prepareDelivery then launches the ball and clears
                                        // both counters for the next ball.
                                        if (this.ballWaitTicks > 50) {
                                            this.prepareDelivery();
                                        }
                                        this.ballWaitTicks++;
                                    }
                                }
                                // Power for a computer-bowled ball. Each tick adds a random step
                                // from -11 to 11: above 15 a negative step lowers the meter,
                                // otherwise its absolute value raises it, capped at 35. Updates
                                // stop once the meter reaches 35 or the ball is in flight.
                                // shotPower and keeperZone follow each change, so a meter of 24
                                // gives shotPower 2.
                                if (this.state.ballLaunched && !this.state.ballFlying && this.state.powerMeter < 35) {
                                    byte delta = (byte)(this.random.nextInt() % 12);
                                    if (this.state.powerMeter > 15 && delta < 0) {
                                        this.state.powerMeter = (byte)(this.state.powerMeter + delta);
                                    } else {
                                        this.state.powerMeter = (byte)(this.state.powerMeter + Math.abs(delta));
                                        if (this.state.powerMeter > 35) {
                                            this.state.powerMeter = 35;
                                        }
                                    }
                                    this.state.shotPower = (byte)(this.state.powerMeter / 11);
                                    this.setKeeperZone();
                                }
                            } else if (!this.state.ballLaunched && !this.state.charging) {
                                if (this.leftPressed && this.state.aimX > 105) {
                                    this.state.aimX -= 4;
                                    this.leftPressed = false;
                                } else if (this.rightPressed && this.state.aimX < 121) {
                                    this.state.aimX += 4;
                                    this.rightPressed = false;
                                } else if (this.upPressed && this.state.aimY > 95) {
                                    this.state.aimY -= 4;
                                    this.upPressed = false;
                                } else if (this.downPressed && this.state.aimY < 123) {
                                    this.state.aimY += 4;
                                    this.downPressed = false;
                                }
                            } else if (!this.state.ballLaunched && this.state.charging) {
                                if (this.state.powerMeter < 35) {
                                    this.state.powerMeter += 6;
                                } else {
                                    this.state.powerMeter = 0;
                                }
                            }
                            // Delivery flight. While ballY is at or above the current keeper
                            // limit, the ball moves up 6 pixels and x is read off the line y =
                            // slope * x / 1000 + intercept. For the default line, with slope -2942
                            // and intercept 435, y 200 gives x = (200 - 435) * 1000 / -2942 = 79.
                            if (this.state.ballFlying && this.state.phase == 10) {
                                if (this.state.ballY >= this.keeperLimits[this.state.keeperZone]) {
                                    this.state.ballY -= 6;
                                    this.state.ballX = (this.state.ballY - this.state.intercept) * fixedScale / this.state.slope;
                                }
                                // after pitching, the ball heads toward the keeper's zone
                                if (this.state.ballY < this.state.aimY) {
                                    this.midlet.playSound(7);
                                    // Recomputed on every tick below aimY, from the ball's current
                                    // point to (aimX, keeper limit). The line therefore bends once
                                    // at the aim point and then stays aimed at the keeper zone.
                                    // The sound request repeats on each of those ticks.
                                    this.state.slope = slopeBetween(this.state.ballX, this.state.ballY, this.state.aimX, this.keeperLimits[this.state.keeperZone]);
                                    this.state.intercept = this.keeperLimits[this.state.keeperZone] - this.state.slope * this.state.aimX / fixedScale;
                                }
                                // The hit zone is y strictly between 90 and 115 and is entered
                                // once per ball. When the player bowls, the computer batter
                                // chooses a shot here from xZone and keeperZone, starts the swing
                                // and draws its outcome at once.
                                if (!this.state.inHitZone && this.state.ballY < 115 && this.state.ballY > 90) {
                                    this.state.inHitZone = true;
                                    if (!this.state.ballVisible && !this.state.batting && !this.state.shotChosen) {
                                        // the computer batter picks a shot for the delivery
                                        switch (this.state.xZone) {
                                            // For xZone 1 the shot comes from one draw of 0 to 2,
                                            // giving 6, 1 or 3, whatever the keeper zone.
                                            case 1: {
                                                switch (Math.abs(this.random.nextInt() % 3)) {
                                                    case 0: {
                                                        this.state.shotType = 6;
                                                        break;
                                                    }
                                                    case 1: {
                                                        this.state.shotType = 1;
                                                        break;
                                                    }
                                                    case 2: {
                                                        this.state.shotType = 3;
                                                        break;
                                                    }
                                                    default: {
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                            // For xZone 2 the keeper zone picks the set. Zones 0
                                            // and 5 give 2 or 1, zones 1 and 6 give 2, 6, 1 or 3,
                                            // zone 2 gives 3 or 6, zones 3 and 4 give 4, 7, 6 or
                                            // 3, and zone 7 gives 7, 4 or 1.
                                            case 2: {
                                                switch (this.state.keeperZone) {
                                                    case 0: 
                                                    case 5: {
                                                        switch (Math.abs(this.random.nextInt() % 2)) {
                                                            case 0: {
                                                                this.state.shotType = 2;
                                                                break;
                                                            }
                                                            case 1: {
                                                                this.state.shotType = 1;
                                                                break;
                                                            }
                                                            default: {
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    case 1: 
                                                    case 6: {
                                                        switch (Math.abs(this.random.nextInt() % 4)) {
                                                            case 0: {
                                                                this.state.shotType = 2;
                                                                break;
                                                            }
                                                            case 1: {
                                                                this.state.shotType = 6;
                                                                break;
                                                            }
                                                            case 2: {
                                                                this.state.shotType = 1;
                                                                break;
                                                            }
                                                            case 3: {
                                                                this.state.shotType = 3;
                                                                break;
                                                            }
                                                            default: {
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    case 2: {
                                                        switch (Math.abs(this.random.nextInt() % 2)) {
                                                            case 0: {
                                                                this.state.shotType = 3;
                                                                break;
                                                            }
                                                            case 1: {
                                                                this.state.shotType = 6;
                                                                break;
                                                            }
                                                            default: {
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    case 3: 
                                                    case 4: {
                                                        switch (Math.abs(this.random.nextInt() % 4)) {
                                                            case 0: {
                                                                this.state.shotType = 4;
                                                                break;
                                                            }
                                                            case 1: {
                                                                this.state.shotType = 7;
                                                                break;
                                                            }
                                                            case 2: {
                                                                this.state.shotType = 6;
                                                                break;
                                                            }
                                                            case 3: {
                                                                this.state.shotType = 3;
                                                                break;
                                                            }
                                                            default: {
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    case 7: {
                                                        switch (Math.abs(this.random.nextInt() % 3)) {
                                                            case 0: {
                                                                this.state.shotType = 7;
                                                                break;
                                                            }
                                                            case 1: {
                                                                this.state.shotType = 4;
                                                                break;
                                                            }
                                                            case 2: {
                                                                this.state.shotType = 1;
                                                                break;
                                                            }
                                                            default: {
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    default: {
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                            case 3: 
                                            case 4: {
                                                // For xZone 3 and 4, zones 1 and 6 give 5, 8 or 4,
                                                // zones 2 to 4 give 5, 7, 8 or 4, and zone 7 gives
                                                // 5, 7 or 8.
                                                switch (this.state.keeperZone) {
                                                    case 0: 
                                                    case 5: {
                                                        switch (Math.abs(this.random.nextInt() % 2)) {
                                                            case 0: {
                                                                this.state.shotType = 7;
                                                                break;
                                                            }
                                                            case 1: {
                                                                // In the zone 0 and 5 case, this draw gives shot 2
                                                                // only for xZone 4 and shot 7 otherwise.
                                                                if (this.state.xZone == 4) {
                                                                    this.state.shotType = 2;
                                                                    break;
                                                                }
                                                                this.state.shotType = 7;
                                                                break;
                                                            }
                                                            default: {
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    case 1: 
                                                    case 6: {
                                                        switch (Math.abs(this.random.nextInt() % 3)) {
                                                            case 0: {
                                                                this.state.shotType = 5;
                                                                break;
                                                            }
                                                            case 1: {
                                                                this.state.shotType = 8;
                                                                break;
                                                            }
                                                            case 2: {
                                                                this.state.shotType = 4;
                                                                break;
                                                            }
                                                            default: {
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    case 2: 
                                                    case 3: 
                                                    case 4: {
                                                        switch (Math.abs(this.random.nextInt() % 4)) {
                                                            case 0: {
                                                                this.state.shotType = 5;
                                                                break;
                                                            }
                                                            case 1: {
                                                                this.state.shotType = 7;
                                                                break;
                                                            }
                                                            case 2: {
                                                                this.state.shotType = 8;
                                                                break;
                                                            }
                                                            case 3: {
                                                                this.state.shotType = 4;
                                                                break;
                                                            }
                                                            default: {
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    case 7: {
                                                        switch (Math.abs(this.random.nextInt() % 3)) {
                                                            case 0: {
                                                                this.state.shotType = 5;
                                                                break;
                                                            }
                                                            case 1: {
                                                                this.state.shotType = 7;
                                                                break;
                                                            }
                                                            case 2: {
                                                                this.state.shotType = 8;
                                                                break;
                                                            }
                                                            default: {
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    default: {
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                            case 5: {
                                                // For xZone 5, zones 0 and 5 give 8 or 2 and every
                                                // other zone gives 5 or 8.
                                                switch (this.state.keeperZone) {
                                                    case 0: 
                                                    case 5: {
                                                        switch (Math.abs(this.random.nextInt() % 2)) {
                                                            case 0: {
                                                                this.state.shotType = 8;
                                                                break;
                                                            }
                                                            case 1: {
                                                                this.state.shotType = 2;
                                                                break;
                                                            }
                                                            default: {
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    case 1: 
                                                    case 2: 
                                                    case 3: 
                                                    case 4: 
                                                    case 6: 
                                                    case 7: {
                                                        switch (Math.abs(this.random.nextInt() % 2)) {
                                                            case 0: {
                                                                this.state.shotType = 5;
                                                                break;
                                                            }
                                                            case 1: {
                                                                this.state.shotType = 8;
                                                                break;
                                                            }
                                                            default: {
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    default: {
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                            default: {
                                                break;
                                            }
                                        }
                                        // Same start as swingBat, except that batStep is left as
                                        // it is.
                                        this.state.batIndex = 0;
                                        this.state.delay = 0;
                                        this.state.phase = 5;
                                        this.midlet.playSound(1);
                                        this.state.shotStarted = true;
                                        // The outcome is drawn right away, which sets shotChosen,
                                        // so the player-batting check below does not draw a second
                                        // time.
                                        this.pickShotOutcome();
                                    }
                                } else if (this.state.ballY <= 90 && this.state.inHitZone) {
                                    // the ball passed the batter without a shot
                                    this.state.inHitZone = false;
                                    // No shot was played, since phase is still 10. An xZone of 0,
                                    // 2, 3 or 4 sends the ball to the stumps as outcome 14 and
                                    // marks the batter out, while xZone 1 or 5 becomes outcome 0
                                    // with no runs. setBallPosition then switches to the
                                    // ball-flight screen.
                                    switch (this.state.xZone) {
                                        case 0: 
                                        case 2: 
                                        case 3: 
                                        case 4: {
                                            this.state.outcome = 14;
                                            this.state.isOut = true;
                                            this.state.ballVisible = false;
                                            this.setBallPosition(120, 72);
                                            break;
                                        }
                                        case 1: 
                                        case 5: {
                                            this.state.outcome = 0;
                                            this.state.ballVisible = false;
                                            this.setBallPosition(110, 80);
                                            break;
                                        }
                                        default: {
                                            break;
                                        }
                                    }
                                }
                            }
                            // The player's swing gets its outcome on the first tick after
                            // swingBat, while the ball is still in the hit zone.
                            if (this.state.batting && !this.state.ballVisible && this.state.inHitZone && this.state.shotStarted && !this.state.shotChosen) {
                                this.pickShotOutcome();
                            }
                        } else if (this.state.confirmed) {
                            // After a confirm, the chosen side of the current selection screen
                            // slides through moveSelector, which also moves on to the next phase.
                            switch (this.state.phase) {
                                case 0: {
                                    this.moveSelector(this.state.menuItem);
                                    break;
                                }
                                case 2: {
                                    this.moveSelector(this.state.tossChoice);
                                    break;
                                }
                                case 4: {
                                    this.moveSelector(this.state.choice);
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                        } else if (!this.state.confirmed && this.state.phase == 4 && this.state.tossResult != 0) {
                            // The player lost the toss, so the computer decides at random. The
                            // choice value is what counts, because drawBatOrBowl sets batting from
                            // choice on the next paint once confirmed; choice 0 makes the player
                            // bat. Note that nextInt() % 2 equals 0 only for even numbers.
                            if (this.random.nextInt() % 2 == 0) {
                                this.state.batting = false;
                                this.state.choice = 0;
                                this.state.confirmed = true;
                            } else {
                                this.state.batting = true;
                                this.state.choice = 1;
                                this.state.confirmed = true;
                            }
                        }
                        try {
                            synchronized (this) {
                                // Waits up to 15 ms on the canvas monitor. A notify() from
                                // showNotify ends the wait early.
                                this.wait(15L);
                            }
                        }
                        catch (Exception exception) {
                        }
                        // serviceRepaints blocks until paint has run, and paint also advances
                        // animation state, so a paint follows every tick before the next update,
                        // in addition to any paints the input handlers request.
                        this.repaint();
                        this.serviceRepaints();
                        continue;
                    }
                    catch (Exception e) {
                        // Any exception ends the tick at once, skipping its 15 ms wait and its
                        // repaint.
                        continue;
                    }
                }
                // Reached only after the match has ended, because every other pass continues
                // above.
                if (this.state.inningsBreak) {
                    this.repaint();
                    continue;
                }
                // Result-screen timer. After 60 waits of 100 ms it queues a pause with suspended
                // false, stops sounds 3 and 4 and restarts the count. pauseRequested then ends the
                // inner loop, so the block below ranks the score, saves and shows the menu.
                if (this.state.matchOver) {
                    try {
                        if (this.idleCounter < 60) {
                            ++this.idleCounter;
                        } else {
                            if (!this.state.pauseRequested) {
                                this.state.suspended = false;
                                this.pendingPause = true;
                                this.state.pauseRequested = true;
                            }
                            this.midlet.stopSound(3);
                            this.midlet.stopSound(4);
                            this.idleCounter = 0;
                        }
                        synchronized (this) {
                            this.wait(100L);
                        }
                    }
                    catch (Exception exception) {
                    }
                    this.repaint();
                }
            }
            // Runs once per pause request. Once the match has ended it ranks the score. It records
            // through suspended whether the match had ended, saves, hands control to the midlet,
            // then parks until showNotify calls notify().
            if (this.pendingPause) {
                if (this.state.matchOver) {
                    this.rankScores();
                    this.state.suspended = false;
                } else {
                    this.state.suspended = true;
                }
                this.state.saveRecords();
                this.midlet.showMenu();
                this.pendingPause = false;
                try {
                    synchronized (this) {
                        // Parks with no timeout. In this class only showNotify calls notify().
                        this.wait();
                    }
                }
                catch (Exception exception) {
                }
            }
        }
    }

    /**
     * Drives the slide after a confirm on the team, toss and bat-or-bowl screens, one step per
     * tick. For value 0, the left panel moves right 10 and the right panel 30 per tick until
     * leftPanelOffset reaches 47 or more, which from 1 takes five ticks (11, 21, 31, 41, 51).
     * Value 1 mirrors this leftwards until rightPanelOffset is -47 or less (-9 down to -49).
     */
    private void moveSelector(int value) {
        switch (value) {
            case 0: {
                if (this.state.leftPanelOffset < 47) {
                    this.state.leftPanelOffset += 10;
                    this.state.rightPanelOffset += 30;
                    break;
                }
                // The hold after the slide lasts ten ticks, counted in waitCounter, which the toss
                // and delivery-finish steps also use and reset.
                if (this.state.waitCounter < 10) {
                    ++this.state.waitCounter;
                    break;
                }
                // Phase 0 goes to settings, phase 2 goes to the coin flip with the coin placed at
                // y 135 on frame 0, and phase 4 starts play. confirmed is cleared so the selection
                // branch in run stops.
                switch (this.state.phase) {
                    case 0: {
                        this.state.phase = 1;
                        break;
                    }
                    case 2: {
                        this.state.phase = 3;
                        this.state.coinY = 135;
                        this.state.coinFrame = 0;
                        this.state.coinFlipping = true;
                        break;
                    }
                    case 4: {
                        this.state.phase = 10;
                        this.state.inMatch = true;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                this.state.waitCounter = 0;
                this.state.confirmed = false;
                break;
            }
            case 1: {
                if (this.state.rightPanelOffset > -47) {
                    this.state.rightPanelOffset -= 10;
                    this.state.leftPanelOffset -= 30;
                    break;
                }
                if (this.state.waitCounter < 10) {
                    ++this.state.waitCounter;
                    break;
                }
                this.state.confirmed = false;
                switch (this.state.phase) {
                    case 0: {
                        this.state.phase = 1;
                        break;
                    }
                    case 2: {
                        this.state.phase = 3;
                        this.state.coinY = 135;
                        this.state.coinFrame = 0;
                        this.state.coinFlipping = true;
                        break;
                    }
                    case 4: {
                        this.state.inMatch = true;
                        this.state.phase = 10;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                this.state.waitCounter = 0;
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Puts one delivery back at its start. It clears every per-ball flag, returns the ball to (78,
     * 206), the aim to (113, 103) and the bowler to (30, 320), empties the meter and sets phase
     * 10. The computer's aim counters, keeperZone, the zones and waitCounter keep their values.
     */
    private void resetBall() {
        this.state.ballLaunched = false;
        this.state.charging = false;
        this.state.ballFlying = false;
        this.state.inHitZone = false;
        this.state.shotStarted = false;
        this.state.isOut = false;
        this.state.shotChosen = false;
        this.state.ballVisible = false;
        this.state.shotType = 0;
        this.state.outcome = 0;
        this.state.batterFrame = 0;
        this.state.hitFrame = 0;
        this.state.ballRuns = 0;
        this.state.bowlerFrame = 0;
        this.state.ballFrame = 0;
        this.state.ballX = 78;
        this.state.ballY = 206;
        this.state.aimX = 113;
        this.state.aimY = 103;
        this.state.bowlerX = 30;
        this.state.bowlerY = 320;
        this.state.powerMeter = 0;
        this.state.batIndex = 0;
        this.state.phase = 10;
        this.state.outcome = 0;
        this.batterOffsetX = 0;
        this.batterBaseX = 105;
        this.ballOffsetX = 0;
    }

    /**
     * Fixes the delivery line from the ball's start to the aim point. slope is scaled by 1000 and
     * intercept is in pixels, so y = slope * x / 1000 + intercept. From (78, 206) to (113, 103)
     * that gives slope -2942 and intercept 103 - (-332) = 435.
     */
    private void prepareDelivery() {
        this.state.slope = slopeBetween(this.state.ballX, this.state.ballY, this.state.aimX, this.state.aimY);
        this.state.intercept = this.state.aimY - this.state.slope * this.state.aimX / fixedScale;
        // It then buckets the aim with setZones and starts charging. When the computer bowls, it
        // also launches at once and resets the aim-walk counters for the next ball.
        this.setZones();
        this.state.charging = true;
        if (this.state.batting) {
            this.state.ballLaunched = true;
            this.state.aimMoves = 0;
            this.ballWaitTicks = 0;
        }
    }

    /**
     * Buckets the aim point. xZone runs from 1 to 5 by aimX (105 or less is 1, above 120 is 5),
     * and yZone from 1 to 6 by aimY (above 125 is 1, 95 or less is 6). On the aim grid, x 113
     * gives xZone 3 and y 103 gives yZone 5. xZone drives the computer's shot and the miss result,
     * and yZone feeds setKeeperZone.
     */
    private void setZones() {
        if (this.state.aimX > 120) {
            this.state.xZone = 5;
        } else if (this.state.aimX > 115) {
            this.state.xZone = 4;
        } else if (this.state.aimX > 110) {
            this.state.xZone = 3;
        } else if (this.state.aimX > 105) {
            this.state.xZone = 2;
        } else {
            this.state.xZone = 1;
        }
        if (this.state.aimY > 125) {
            this.state.yZone = 1;
        } else if (this.state.aimY > 120) {
            this.state.yZone = 2;
        } else if (this.state.aimY > 115) {
            this.state.yZone = 3;
        } else if (this.state.aimY > 105) {
            this.state.yZone = 4;
        } else if (this.state.aimY > 95) {
            this.state.yZone = 5;
        } else {
            this.state.yZone = 6;
        }
    }

    /**
     * Picks keeperZone 0 to 7, and with it the ball's stopping height in keeperLimits, from yZone
     * and shotPower. Each yZone case covers power 0 to 4. For example, yZone 5 with power 2 gives
     * zone 6 and limit 75, while yZone 4 with power 0 gives zone 4 and limit 81.
     */
    private void setKeeperZone() {
        switch (this.state.yZone) {
            case 1: {
                if (this.state.shotPower == 3 || this.state.shotPower == 4) {
                    this.state.keeperZone = 0;
                    break;
                }
                if (this.state.shotPower == 2) {
                    this.state.keeperZone = 1;
                    break;
                }
                if (this.state.shotPower != 0 && this.state.shotPower != 1) break;
                this.state.keeperZone = 2;
                break;
            }
            case 2: {
                if (this.state.shotPower == 4) {
                    this.state.keeperZone = 0;
                    break;
                }
                if (this.state.shotPower == 2 || this.state.shotPower == 3) {
                    this.state.keeperZone = 1;
                    break;
                }
                if (this.state.shotPower != 0 && this.state.shotPower != 1) break;
                this.state.keeperZone = 2;
                break;
            }
            case 3: {
                if (this.state.shotPower == 2 || this.state.shotPower == 3 || this.state.shotPower == 4) {
                    this.state.keeperZone = 2;
                    break;
                }
                if (this.state.shotPower != 0 && this.state.shotPower != 1) break;
                this.state.keeperZone = 3;
                break;
            }
            case 4: {
                if (this.state.shotPower == 3 || this.state.shotPower == 4) {
                    this.state.keeperZone = 2;
                    break;
                }
                if (this.state.shotPower == 1 || this.state.shotPower == 2) {
                    this.state.keeperZone = 3;
                    break;
                }
                if (this.state.shotPower != 0) break;
                this.state.keeperZone = 4;
                break;
            }
            case 5: {
                if (this.state.shotPower == 4) {
                    this.state.keeperZone = 5;
                    break;
                }
                if (this.state.shotPower == 2 || this.state.shotPower == 3) {
                    this.state.keeperZone = 6;
                    break;
                }
                if (this.state.shotPower != 0 && this.state.shotPower != 1) break;
                this.state.keeperZone = 7;
                break;
            }
            case 6: {
                if (this.state.shotPower == 3 || this.state.shotPower == 4) {
                    this.state.keeperZone = 5;
                    break;
                }
                if (this.state.shotPower != 0 && this.state.shotPower != 1 && this.state.shotPower != 2) break;
                this.state.keeperZone = 7;
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Draws the result of a shot from its shot family. Outcomes index drawBallFlight: 0 and 6
     * score 0, 1 and 7 score 1, 2 and 8 score 2, 3 and 9 score 3, 4 and 10 score 4, 5 and 11 score
     * 6, and 12, 13 and 14 are out, with 14 sending the ball to the stumps. ballVisible is set for
     * every outcome except 14, so drawBatting carries the ball along the shot path.
     */
    private void pickShotOutcome() {
        if (this.state.shotType == 5 || this.state.shotType == 7) {
            // Shots 5 and 7: a draw of 0 to 6 gives outcome 5, six runs, on 1, 2, 4 or 6, and
            // outcome 14 on 0, 3 or 5.
            switch (Math.abs(this.random.nextInt() % 7)) {
                case 0: {
                    this.state.outcome = 14;
                    this.state.ballVisible = false;
                    break;
                }
                case 1: 
                case 2: 
                case 4: 
                case 6: {
                    this.state.outcome = 5;
                    this.state.ballVisible = true;
                    break;
                }
                case 3: 
                case 5: 
                case 7: {
                    this.state.outcome = 14;
                    this.state.ballVisible = false;
                    break;
                }
                default: {
                    break;
                }
            }
        } else if (this.state.shotType == 3 || this.state.shotType == 4 || this.state.shotType == 1) {
            // Shots 1, 3 and 4: a draw of 0 to 5 gives four runs on 0, one on 1, three on 2, the
            // stumps on 3, an out as outcome 12 on 4, and two runs on 5.
            switch (Math.abs(this.random.nextInt() % 6)) {
                case 0: {
                    this.state.outcome = 4;
                    this.state.ballVisible = true;
                    break;
                }
                case 1: {
                    this.state.outcome = 1;
                    this.state.ballVisible = true;
                    break;
                }
                case 2: {
                    this.state.outcome = 3;
                    this.state.ballVisible = true;
                    break;
                }
                case 3: {
                    this.state.outcome = 14;
                    this.state.ballVisible = false;
                    break;
                }
                case 4: {
                    this.state.outcome = 12;
                    this.state.ballVisible = true;
                    break;
                }
                case 5: {
                    this.state.outcome = 2;
                    this.state.ballVisible = true;
                    break;
                }
                case 6: {
                    this.state.outcome = 14;
                    this.state.ballVisible = false;
                    break;
                }
                default: {
                    break;
                }
            }
        } else if (this.state.shotType == 8 || this.state.shotType == 2) {
            // Shots 2 and 8: a draw of 0 to 7 gives the stumps on 0 or 4, four runs as outcome 10
            // on 1 or 6, and outcomes 7, 8, 9 and 13 on 2, 3, 5 and 7.
            switch (Math.abs(this.random.nextInt() % 8)) {
                case 0: {
                    this.state.outcome = 14;
                    this.state.ballVisible = false;
                    break;
                }
                case 1: {
                    this.state.outcome = 10;
                    this.state.ballVisible = true;
                    break;
                }
                case 2: {
                    this.state.outcome = 7;
                    this.state.ballVisible = true;
                    break;
                }
                case 3: {
                    this.state.outcome = 8;
                    this.state.ballVisible = true;
                    break;
                }
                case 4: {
                    this.state.outcome = 14;
                    this.state.ballVisible = false;
                    break;
                }
                case 5: {
                    this.state.outcome = 9;
                    this.state.ballVisible = true;
                    break;
                }
                case 6: {
                    this.state.outcome = 10;
                    this.state.ballVisible = true;
                    break;
                }
                case 7: {
                    this.state.outcome = 13;
                    this.state.ballVisible = true;
                    break;
                }
                case 8: {
                    this.state.outcome = 14;
                    this.state.ballVisible = false;
                    break;
                }
                default: {
                    break;
                }
            }
        } else if (this.state.shotType == 6) {
            // Shot 6: a draw of 0 to 7 gives the stumps on 0, 2 or 4, outcome 11 (six runs) on 1,
            // and outcome 5 (six runs) on 3, 5, 6 or 7.
            switch (Math.abs(this.random.nextInt() % 8)) {
                case 0: 
                case 2: 
                case 4: 
                case 8: {
                    this.state.outcome = 14;
                    this.state.ballVisible = false;
                    break;
                }
                case 1: {
                    this.state.outcome = 11;
                    this.state.ballVisible = true;
                    break;
                }
                case 3: 
                case 5: 
                case 6: 
                case 7: {
                    this.state.outcome = 5;
                    this.state.ballVisible = true;
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Set even when shotType matches no family, so the draw happens at most once per ball and
        // the outcome stays at its reset value of 0.
        this.state.shotChosen = true;
    }

    /**
     * Moves the ball to where the flight for an outcome begins and switches to phase 6, where
     * drawBallFlight takes over.
     */
    private void setBallPosition(int x, int y) {
        this.state.ballX = x;
        this.state.ballY = y;
        this.state.phase = 6;
    }

    /**
     * Returns the slope of the line through (x1, y1) and (x2, y2), scaled by fixedScale so it fits
     * integer maths. For (78, 206) to (113, 103) it gives -103 * 1000 / 35 = -2942, with Java
     * division truncating toward zero. When both points share an x it returns verticalSlope
     * rather than dividing by zero.
     */
    private static int slopeBetween(int x1, int y1, int x2, int y2) {
        if (x2 - x1 == 0) {
            return verticalSlope;
        }
        return (y2 - y1) * fixedScale / (x2 - x1);
    }

    /**
     * Returns a copy of src in which every pixel equal to a detected colour becomes targetColor
     * with full alpha. Each call allocates w*h ints and a new image, and drawRunPopup calls it on
     * every out-animation frame.
     */
    private Image recolorImage(Image src, int bgColor, int targetColor) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] rgb = new int[w * h];
        // The detected colour is read back from a one-pixel image built from 0 without alpha, so
        // the comparison uses the value that getRGB reports on this platform rather than a
        // literal.
        Image tmp = Image.createRGBImage(new int[]{0}, 1, 1, false);
        int[] tmpRgb = new int[1];
        tmp.getRGB(tmpRgb, 0, 1, 0, 0, 1, 1);
        int detectedColor = tmpRgb[0];
        src.getRGB(rgb, 0, w, 0, 0, w, h);
        int i = 0;
        while (i < rgb.length) {
            if (rgb[i] == detectedColor) {
                // OR-ing in 0xff000000 makes the replaced pixels opaque, because the result is
                // created with alpha processing on.
                rgb[i] = targetColor | 0xff000000;
            }
            ++i;
        }
        return Image.createRGBImage(rgb, w, h, true);
    }

    /**
     * Draws the ground shown behind the struck-ball and popup screens in fixed 240x400
     * coordinates: a black fill, a large filled circle with a white ring, a smaller inner ring, a
     * rectangle in the middle and eleven small white dots. Exceptions are swallowed, so a drawing
     * failure leaves the frame partly drawn.
     */
    private static void drawField(Graphics graphics) {
        try {
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, 240, 400);
            graphics.setColor(102, 204, 0);
            graphics.fillArc(8, 80, 226, 226, 0, 360);
            graphics.setColor(255, 255, 255);
            graphics.fillArc(13, 84, 216, 217, 0, 360);
            graphics.setColor(102, 204, 0);
            graphics.fillArc(15, 86, 212, 213, 0, 360);
            graphics.setColor(255, 255, 255);
            graphics.fillArc(65, 138, 112, 112, 0, 360);
            graphics.setColor(102, 204, 0);
            graphics.fillArc(67, 140, 108, 108, 0, 360);
            graphics.setColor(245, 222, 179);
            graphics.fillRect(111, 177, 18, 45);
            graphics.setColor(255, 255, 255);
            graphics.fillArc(32, 245, 7, 7, 0, 360);
            graphics.fillArc(38, 180, 7, 7, 0, 360);
            graphics.fillArc(82, 133, 7, 7, 0, 360);
            graphics.fillArc(180, 146, 7, 7, 0, 360);
            graphics.fillArc(213, 220, 7, 7, 0, 360);
            graphics.fillArc(140, 260, 7, 7, 0, 360);
            graphics.fillArc(100, 239, 7, 7, 0, 360);
            graphics.fillArc(90, 204, 7, 7, 0, 360);
            graphics.fillArc(170, 184, 7, 7, 0, 360);
            graphics.fillArc(138, 214, 7, 7, 0, 360);
            graphics.fillArc(117, 173, 7, 7, 0, 360);
        }
        catch (Exception exception) {
        }
    }

    /**
     * Draws one frame from state and also advances most animation counters, so it relies on run
     * calling it once per tick. The normal branch draws the play field when inMatch is set and
     * then the screen for state.phase; the other two branches draw the end-of-innings and
     * match-result screens. Touch arrows and the pause button are drawn last, and any exception
     * ends the frame silently.
     */
    public final void paint(Graphics graphics) {
        Worldcw.backLightOn();
        graphics.setColor(255, 255, 255);
        try {
            if (!this.state.inningsBreak && !this.state.matchOver && !this.state.inningsOver) {
                if (this.state.inMatch) {
                    try {
                        // Recolours once per innings, whenever recolored is false. The batting
                        // side's colour goes onto nine freshly loaded batter strips and the other
                        // side's colour onto the keeper and bowler. With batFirst set the batter
                        // takes teamA's colour, otherwise teamB's.
                        if (this.state.batFirst && !this.state.recolored) {
                            this.selectedColor = this.colorHexes[this.state.teamA];
                            this.otherColor = this.colorHexes[this.state.teamB];
                            this.keeperImage = this.recolorImage(Image.createImage("/actions/keeper.png"), 0, Integer.parseInt(this.otherColor.substring(2), 16));
                            this.bowlerImage = this.recolorImage(Image.createImage("/actions/bowler.png"), 0, Integer.parseInt(this.otherColor.substring(2), 16));
                            for (int i = 0; i < 9; i++) {
                                this.batterImages[i] = this.recolorImage(Image.createImage(new StringBuffer("/char/").append(i + 1).append(".png").toString()), 0, Integer.parseInt(this.selectedColor.substring(2), 16));
                            }
                            this.state.recolored = true;
                        } else if (!this.state.batFirst && !this.state.recolored) {
                            this.selectedColor = this.colorHexes[this.state.teamB];
                            this.otherColor = this.colorHexes[this.state.teamA];
                            this.keeperImage = this.recolorImage(Image.createImage("/actions/keeper.png"), 0, Integer.parseInt(this.otherColor.substring(2), 16));
                            this.bowlerImage = this.recolorImage(Image.createImage("/actions/bowler.png"), 0, Integer.parseInt(this.otherColor.substring(2), 16));
                            for (int i = 0; i < 9; i++) {
                                this.batterImages[i] = this.recolorImage(Image.createImage(new StringBuffer("/char/").append(i + 1).append(".png").toString()), 0, Integer.parseInt(this.selectedColor.substring(2), 16));
                            }
                            this.state.recolored = true;
                        }
                    }
                    catch (NumberFormatException e) {
                        // A bad colour string only prints a trace, and the frame continues with
                        // whatever images are already loaded.
                        e.printStackTrace();
                    }
                    graphics.drawImage(this.backgroundImage, 0, 0, 0);
                    graphics.setColor(0, 0, 0);
                    graphics.setColor(255, 255, 255);
                    if (this.state.batting) {
                        // While batting is set, the header shows runsA and wicketsA; otherwise it
                        // shows runsB and wicketsB.
                        this.midlet.textDrawer.drawText(graphics, new StringBuffer("Runs: ").append(this.state.runsA).append("/").append(this.state.wicketsA).toString(), 2, 5, 0, 16776960);
                    } else {
                        this.midlet.textDrawer.drawText(graphics, new StringBuffer("Runs: ").append(this.state.runsB).append("/").append(this.state.wicketsB).toString(), 2, 5, 0, 16776960);
                    }
                    // The overs line shows completed overs, a dot, the balls in the current over
                    // and the limit, for example 1.4/2.
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer("Overs: ").append(this.state.oversDone).append(".").append(this.state.ballsInOver).append("/").append(this.state.maxOvers).toString(), 2, 23, 0, 16776960);
                    // In the second innings the target is the other side's total plus one, so a
                    // first-innings total of 40 shows Target: 41.
                    switch (this.state.innings) {
                        case 1: {
                            if (this.state.batting) {
                                this.midlet.textDrawer.drawText(graphics, new StringBuffer("Target: ").append(this.state.runsB + 1).toString(), 2, 41, 0, 16776960);
                                break;
                            }
                            this.midlet.textDrawer.drawText(graphics, new StringBuffer("Target: ").append(this.state.runsA + 1).toString(), 2, 41, 0, 16776960);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // The keeper shows strip frame 0 until keeperAnimating is set, then steps
                    // through the 16-paint sequence described at keeperAnimating.
                    if (!this.keeperAnimating) {
                        this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 0);
                    } else {
                        switch (this.keeperFrame) {
                            case 0: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 0);
                                this.keeperFrame = 1;
                                break;
                            }
                            case 1: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 0);
                                this.keeperFrame = 2;
                                break;
                            }
                            case 2: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 1);
                                this.keeperFrame = 3;
                                break;
                            }
                            case 3: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 1);
                                this.keeperFrame = 4;
                                break;
                            }
                            case 4: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 2);
                                this.keeperFrame = 5;
                                break;
                            }
                            case 5: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 2);
                                this.keeperFrame = 6;
                                break;
                            }
                            case 6: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 3);
                                this.keeperFrame = 7;
                                break;
                            }
                            case 7: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 3);
                                this.keeperFrame = 8;
                                break;
                            }
                            case 8: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 4);
                                this.keeperFrame = 9;
                                break;
                            }
                            case 9: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 4);
                                this.keeperFrame = 10;
                                break;
                            }
                            case 10: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 5);
                                this.keeperFrame = 11;
                                break;
                            }
                            case 11: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 5);
                                this.keeperFrame = 12;
                                break;
                            }
                            case 12: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 5);
                                this.keeperFrame = 13;
                                break;
                            }
                            case 13: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 5);
                                this.keeperFrame = 14;
                                break;
                            }
                            case 14: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 5);
                                this.keeperFrame = 15;
                                break;
                            }
                            case 15: {
                                this.drawClipped(graphics, this.keeperImage, 42, 86, 85, -10, 5);
                                this.keeperFrame = 0;
                                this.keeperAnimating = false;
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    // Outcome 14 switches to stumpImageOut once the ball is above y 57.
                    // drawBallFlight takes the ball from 72 to 54 in three steps of 6.
                    if (this.state.outcome != 14) {
                        graphics.drawImage(this.stumpImage, 110, 40, 0);
                    } else if (this.state.outcome == 14 && this.state.ballY > 57) {
                        graphics.drawImage(this.stumpImageHit, 110, 40, 0);
                    } else if (this.state.outcome == 14 && this.state.ballY < 57) {
                        graphics.drawImage(this.stumpImageOut, 110, 40, 0);
                    }
                    // The standing batter is frame batterFrame of a strip of 50x85 frames, drawn
                    // at the batter's current x.
                    if (this.showBatter) {
                        switch (this.state.batterFrame) {
                            case 0: {
                                this.drawClipped(graphics, this.batterImages[0], 50, 85, this.batterBaseX + this.batterOffsetX, 10, 0);
                                break;
                            }
                            case 1: {
                                this.drawClipped(graphics, this.batterImages[0], 50, 85, this.batterBaseX + this.batterOffsetX, 10, 1);
                                break;
                            }
                            case 2: {
                                this.drawClipped(graphics, this.batterImages[0], 50, 85, this.batterBaseX + this.batterOffsetX, 10, 2);
                                break;
                            }
                            case 3: {
                                this.drawClipped(graphics, this.batterImages[0], 50, 85, this.batterBaseX + this.batterOffsetX, 10, 3);
                                break;
                            }
                            case 4: {
                                this.drawClipped(graphics, this.batterImages[0], 50, 85, this.batterBaseX + this.batterOffsetX, 10, 4);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    // batterFrame advances on every second in-match paint and cycles from 0 to 4.
                    if (this.frameTick > 0) {
                        if (this.state.batterFrame < 4) {
                            this.state.batterFrame++;
                        } else {
                            this.state.batterFrame = 0;
                        }
                        this.frameTick = 0;
                    } else {
                        ++this.frameTick;
                    }
                    // The end-of-over banner stays up until the next launch clears overEnded.
                    if (this.state.overEnded) {
                        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                        graphics.setColor(255, 255, 255);
                        graphics.fillRect(this.screenWidth / 2 - 65, this.screenHeight / 2, 130, 30);
                        graphics.setColor(0, 0, 0);
                        graphics.drawString("End Of The Over.", this.screenWidth / 2 - 60, this.screenHeight / 2 + 5, 0);
                    }
                    // Labels the aim point while the ball is in the hit zone during a delivery.
                    if (this.state.inHitZone && this.state.phase == 10) {
                        this.midlet.textDrawer.drawSimpleText(graphics, "Hit", this.state.aimX, this.state.aimY - 10, 0);
                        this.state.blinkOn = false;
                    }
                    if (this.state.phase == 10) {
                        // The full bar's top rises with powerMeter, so a meter of 30 places it 29
                        // pixels above the bottom edge.
                        graphics.drawImage(this.ballBarEmpty, 13, this.getHeight() - this.ballBarEmpty.getHeight(), 0);
                        graphics.drawImage(this.ballBarFull, 13, this.getHeight() - this.state.powerMeter + 1, 0);
                        // The target cycles through six images, one per paint, and each is loaded
                        // from resources as it is drawn.
                        switch (this.targetFrame) {
                            case 0: {
                                graphics.drawImage(Image.createImage("/target/target (1).png"), this.state.aimX, this.state.aimY, 0);
                                this.targetFrame = 1;
                                break;
                            }
                            case 1: {
                                graphics.drawImage(Image.createImage("/target/target (2).png"), this.state.aimX, this.state.aimY, 0);
                                this.targetFrame = 2;
                                break;
                            }
                            case 2: {
                                graphics.drawImage(Image.createImage("/target/target (3).png"), this.state.aimX, this.state.aimY, 0);
                                this.targetFrame = 3;
                                break;
                            }
                            case 3: {
                                graphics.drawImage(Image.createImage("/target/target (4).png"), this.state.aimX, this.state.aimY, 0);
                                this.targetFrame = 4;
                                break;
                            }
                            case 4: {
                                graphics.drawImage(Image.createImage("/target/target (5).png"), this.state.aimX, this.state.aimY, 0);
                                this.targetFrame = 5;
                                break;
                            }
                            case 5: {
                                graphics.drawImage(Image.createImage("/target/target (6).png"), this.state.aimX, this.state.aimY, 0);
                                this.targetFrame = 0;
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        // Bowler run-up after launch. The bowler climbs 12 pixels per paint from
                        // 320 until it is at 220 or less, which is 212 after nine paints, and then
                        // steps its frames. While on frame 5 it climbs 20 more per paint, and past
                        // frame 6 the ball is released, which starts the flight in run.
                        if (this.state.ballLaunched) {
                            this.state.overEnded = false;
                            this.drawClipped(graphics, this.bowlerImage, 84, 268, this.state.bowlerX, this.state.bowlerY, this.state.bowlerFrame);
                            if (this.state.bowlerY > 220) {
                                this.state.bowlerY -= 12;
                            } else {
                                if (this.state.bowlerFrame < 15) {
                                    if (this.bounceCount > 1) {
                                        this.state.bowlerFrame++;
                                        this.bounceCount = 0;
                                    }
                                    if (this.state.bowlerFrame > 4 && this.state.bowlerFrame < 6) {
                                        this.state.bowlerY -= 20;
                                    }
                                }
                                if (this.state.bowlerFrame > 6) {
                                    this.state.ballFlying = true;
                                }
                            }
                            this.bounceCount++;
                        }
                        // Approaching ball. It shows frame 2 with the shadow drifting right while
                        // ballY is greater than aimY + aimY / 2, and frame 1 with the shadow
                        // drifting back once the ball is above that line. For aimY 103 the switch
                        // happens at y 154.
                        if (this.state.ballFlying) {
                            this.drawClipped(graphics, this.ballImage, 6, 6, this.state.ballX, this.state.ballY, this.state.ballFrame);
                            graphics.drawImage(this.shadowImage, this.state.ballX + this.ballOffsetX, this.state.ballY + 5, 0);
                            if (this.state.ballY > this.state.aimY / 2 + this.state.aimY) {
                                this.state.ballFrame = 2;
                                this.ballOffsetX += 3;
                            } else if (this.state.ballY < this.state.aimY / 2 + this.state.aimY) {
                                this.state.ballFrame = 1;
                                this.ballOffsetX -= 3;
                            }
                        }
                    }
                }
                // The phase screen is drawn over the field during play, and alone on the selection
                // screens, where inMatch is false.
                switch (this.state.phase) {
                    case 0: {
                        // menu is another name for this canvas and changes nothing.
                        CricketCanvas menu = this;
                        try {
                            graphics.drawImage(menu.selectionImage, 0, 0, 0);
                            graphics.drawImage(Image.createImage("/menu/teamSelBoard.png"), menu.getWidth() / 2, menu.getHeight() / 2, 3);
                            graphics.drawImage(menu.teamFlags[menu.midlet.gameState.teamA], menu.getWidth() / 2 - menu.teamFlags[0].getWidth() / 2, menu.getHeight() / 2 - (menu.teamFlags[0].getHeight() << 1) - 5, 0);
                            graphics.drawImage(menu.teamNameImages[menu.midlet.gameState.teamA], menu.getWidth() / 2 - menu.teamNameImages[0].getWidth() / 2, menu.getHeight() / 2 - menu.teamNameImages[0].getHeight() * 3, 0);
                            // An arrow button hides when a step would not move the team. Prev for
                            // teamA hides at 0, or at 1 when teamB holds 0. Next hides at 9, or at
                            // 8 when teamB holds 9.
                            if (menu.state.teamB != 0 ? menu.state.teamA != 0 : menu.state.teamA != 1) {
                                graphics.drawImage(menu.prevButtonImage, menu.getWidth() / 2 - menu.prevButtonImage.getWidth() * 3 - menu.prevButtonImage.getWidth() / 2, menu.getHeight() / 2 - (menu.prevButtonImage.getHeight() << 2), 0);
                            }
                            if (menu.state.teamB != 9 ? menu.state.teamA != 9 : menu.state.teamA != 8) {
                                graphics.drawImage(menu.nextButtonImage, menu.getWidth() / 2 + menu.nextButtonImage.getWidth() * 3 - menu.nextButtonImage.getWidth() / 2, menu.getHeight() / 2 - (menu.nextButtonImage.getHeight() << 2), 0);
                            }
                            graphics.drawImage(menu.teamFlags[menu.midlet.gameState.teamB], menu.getWidth() / 2 - menu.teamFlags[0].getWidth() / 2, menu.getHeight() / 2 + menu.teamFlags[0].getHeight(), 0);
                            graphics.drawImage(menu.teamNameImages[menu.midlet.gameState.teamB], menu.getWidth() / 2 - menu.teamNameImages[0].getWidth() / 2, menu.getHeight() / 2 + menu.teamNameImages[0].getHeight() * 7, 0);
                            if (menu.state.teamA != 0 ? menu.state.teamB != 0 : menu.state.teamB != 1) {
                                graphics.drawImage(menu.prevButtonImage, menu.getWidth() / 2 - menu.prevButtonImage.getWidth() * 3 - menu.prevButtonImage.getWidth() / 2, menu.getHeight() / 2 + menu.prevButtonImage.getHeight() * 3, 0);
                            }
                            if (menu.state.teamA != 9 ? menu.state.teamB != 9 : menu.state.teamB != 8) {
                                graphics.drawImage(menu.nextButtonImage, menu.getWidth() / 2 + menu.nextButtonImage.getWidth() * 3 - menu.nextButtonImage.getWidth() / 2, menu.getHeight() / 2 + menu.nextButtonImage.getHeight() * 3, 0);
                            }
                            // The selection highlight blinks by flipping blinkOn on each paint.
                            // Once confirmed is set the flag is no longer cleared, so the
                            // highlight stays lit through the slide.
                            switch (menu.state.menuItem) {
                                case 0: {
                                    if (menu.state.blinkOn) {
                                        graphics.drawImage(menu.blinkImage, menu.getWidth() / 2 - menu.blinkImage.getWidth() / 2, menu.getHeight() / 2 - (menu.blinkImage.getHeight() << 1) + 16, 0);
                                        if (!menu.state.confirmed) {
                                            menu.state.blinkOn = false;
                                        }
                                        break;
                                    }
                                    menu.state.blinkOn = true;
                                    break;
                                }
                                case 1: {
                                    if (menu.state.blinkOn) {
                                        graphics.drawImage(menu.blinkImage, menu.getWidth() / 2 - menu.blinkImage.getWidth() / 2, menu.getHeight() / 2 + menu.blinkImage.getHeight() / 2 + 8, 0);
                                        if (!menu.state.confirmed) {
                                            menu.state.blinkOn = false;
                                        }
                                        break;
                                    }
                                    menu.state.blinkOn = true;
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                            menu.midlet.textDrawer.drawText(graphics, "Select Team", menu.getWidth() / 2, 15, 3, 16776960);
                            // Anchor 36 is BOTTOM|LEFT, so the OK image sits in the bottom-left
                            // corner over the left soft-key strip.
                            graphics.drawImage(Image.createImage("/buttons/ok.png"), 0, menu.screenHeight, 36);
                        }
                        catch (Exception e) {
                        }
                        break;
                    }
                    case 1: {
                        try {
                            graphics.drawImage(this.selectionImage, 0, 0, 0);
                            this.midlet.textDrawer.drawText(graphics, "Settings", this.getWidth() / 2, 15, 3, 16776960);
                            graphics.drawImage(this.oversScreenImage, this.getWidth() / 2, this.getHeight() / 2, 3);
                            // The arrows hide at the ends of the 2, 5, 7 range, and the current
                            // value picks which overs image is shown.
                            if (this.state.maxOvers != 2) {
                                graphics.drawImage(this.prevButtonImage, this.getWidth() / 2 - this.prevButtonImage.getWidth() * 3 - this.prevButtonImage.getWidth() / 2, this.getHeight() / 2 - this.prevButtonImage.getHeight() / 2, 0);
                            }
                            if (this.state.maxOvers != 7) {
                                graphics.drawImage(this.nextButtonImage, this.getWidth() / 2 + this.nextButtonImage.getWidth() * 3 - this.nextButtonImage.getWidth() / 2, this.getHeight() / 2 - this.nextButtonImage.getHeight() / 2, 0);
                            }
                            switch (this.state.maxOvers) {
                                case 2: {
                                    graphics.drawImage(Image.createImage("/menu/over_0.png"), this.getWidth() / 2 - 12, this.getHeight() / 2 - 12, 0);
                                    break;
                                }
                                case 5: {
                                    graphics.drawImage(Image.createImage("/menu/over_1.png"), this.getWidth() / 2 - 12, this.getHeight() / 2 - 12, 0);
                                    break;
                                }
                                case 7: {
                                    graphics.drawImage(Image.createImage("/menu/over_2.png"), this.getWidth() / 2 - 12, this.getHeight() / 2 - 12, 0);
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                            graphics.drawImage(Image.createImage("/buttons/ok.png"), 0, this.screenHeight, 36);
                        }
                        catch (Exception e) {
                        }
                        // Set on every settings paint so that phase 2 opens on the line-up.
                        this.startOfInnings = true;
                        break;
                    }
                    case 2: {
                        // The line-up comes first. After it is dismissed, the head and tail panels
                        // are drawn shifted by the slide offsets that moveSelector changes after a
                        // confirm.
                        if (this.startOfInnings) {
                            this.drawTeamNames(graphics);
                            break;
                        }
                        CricketCanvas toss = this;
                        try {
                            graphics.drawImage(Image.createImage("/form.jpg"), 0, 0, 0);
                            graphics.drawImage(toss.selectionImage, 0, 0, 0);
                            graphics.drawImage(toss.borderImage, toss.getWidth() / 2 - toss.borderImage.getWidth() + toss.state.leftPanelOffset, toss.getHeight() / 2 - toss.borderImage.getHeight(), 0);
                            graphics.drawImage(toss.borderImage, toss.getWidth() / 2 + toss.state.rightPanelOffset, toss.getHeight() / 2 - toss.borderImage.getHeight(), 0);
                            graphics.drawImage(toss.headImage, toss.getWidth() / 2 - toss.headImage.getWidth() - toss.headImage.getWidth() / 2 + 1 + toss.state.leftPanelOffset, toss.getHeight() / 2 - toss.headImage.getHeight() - toss.headImage.getHeight() / 2 - 3, 0);
                            graphics.drawImage(toss.tailImage, toss.getWidth() / 2 + toss.tailImage.getWidth() / 2 - 4 + toss.state.rightPanelOffset, toss.getHeight() / 2 - toss.tailImage.getHeight() - toss.tailImage.getHeight() / 2 - 3, 0);
                            // Same blink rule as on the team screen, with the highlight placed on
                            // the called face's panel.
                            switch (toss.state.tossChoice) {
                                case 0: {
                                    if (toss.state.blinkOn) {
                                        graphics.drawImage(toss.blinkImage, toss.getWidth() / 2 - toss.borderImage.getWidth() + 5 + toss.state.leftPanelOffset, toss.getHeight() / 2 - toss.borderImage.getHeight() + 18, 0);
                                        if (!toss.state.confirmed) {
                                            toss.state.blinkOn = false;
                                        }
                                        break;
                                    }
                                    toss.state.blinkOn = true;
                                    break;
                                }
                                case 1: {
                                    if (toss.state.blinkOn) {
                                        graphics.drawImage(toss.blinkImage, toss.getWidth() / 2 + 5 + toss.state.rightPanelOffset, toss.getHeight() / 2 - toss.borderImage.getHeight() + 18, 0);
                                        if (!toss.state.confirmed) {
                                            toss.state.blinkOn = false;
                                        }
                                        break;
                                    }
                                    toss.state.blinkOn = true;
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                            graphics.drawImage(Image.createImage("/menu/head_font.png"), toss.getWidth() / 2 - toss.borderImage.getWidth() + toss.borderImage.getWidth() / 3 + toss.state.leftPanelOffset, toss.getHeight() / 2 - toss.borderImage.getWidth() / 4 + 3, 0);
                            graphics.drawImage(Image.createImage("/menu/tails_font.png"), toss.getWidth() / 2 + toss.borderImage.getWidth() / 3 + toss.state.rightPanelOffset, toss.getHeight() / 2 - toss.borderImage.getWidth() / 4 + 3, 0);
                            // Before a confirm the screen asks for a call; afterwards it repeats
                            // the chosen face while the panels slide.
                            if (!toss.state.confirmed) {
                                toss.midlet.textDrawer.drawText(graphics, "Head or Tail !", toss.getWidth() / 2, 280, 3, 16776960);
                            } else {
                                switch (toss.state.tossChoice) {
                                    case 0: {
                                        toss.midlet.textDrawer.drawText(graphics, "You have selected Head !", toss.getWidth() / 2, 280, 3, 16776960);
                                        break;
                                    }
                                    case 1: {
                                        toss.midlet.textDrawer.drawText(graphics, "You have selected Tail !", toss.getWidth() / 2, 280, 3, 16776960);
                                        break;
                                    }
                                    default: {
                                        break;
                                    }
                                }
                            }
                            if (!toss.state.confirmed) {
                                graphics.drawImage(Image.createImage("/buttons/ok.png"), 0, toss.screenHeight, 36);
                            }
                        }
                        catch (Exception e) {
                        }
                        break;
                    }
                    // The coin flip, drawn by drawToss, moves to phase 4 when it ends.
                    case 3: {
                        this.drawToss(graphics);
                        this.startOfInnings = true;
                        break;
                    }
                    case 4: {
                        this.drawBatOrBowl(graphics);
                        break;
                    }
                    // Swing, flight and popup screens. showBatter is cleared for the swing strip
                    // and set again for the later two.
                    case 5: {
                        this.showBatter = false;
                        this.drawBatting(graphics);
                        break;
                    }
                    case 6: {
                        this.drawBallFlight(graphics);
                        break;
                    }
                    case 7: {
                        this.showBatter = true;
                        this.drawRunPopup(graphics, this.runText);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            } else if (this.state.inningsOver && !this.state.inningsBreak) {
                this.state.recolored = false;
                graphics.drawImage(Image.createImage("/menu/selection.png"), 0, 0, 0);
                this.midlet.playSound(3);
                this.midlet.textDrawer.drawText(graphics, "End of the Inning", 120, 60, 3, 16776960);
                if (this.state.batting) {
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer().append(this.teamNames[this.state.teamA]).append(" : ").append(this.state.runsA).append("/").append(this.state.wicketsA).append(" (").append(this.state.oversA / 10).append(".").append(this.state.oversA % 10).append(")").toString(), 120, 110, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer().append(this.teamNames[this.state.teamB]).append(" need ").append(this.state.runsA + 1).append(" runs in ").toString(), 120, 140, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer().append(this.state.maxOvers).append(" overs to win the match.").toString(), 120, 170, 3, 16776960);
                } else {
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer().append(this.teamNames[this.state.teamB]).append(" : ").append(this.state.runsB).append("/").append(this.state.wicketsB).append(" (").append(this.state.oversB / 10).append(".").append(this.state.oversB % 10).append(")").toString(), 120, 110, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer().append(this.teamNames[this.state.teamA]).append(" need ").append(this.state.runsB + 1).append(" runs in ").toString(), 120, 140, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer().append(this.state.maxOvers).append(" overs to win the match.").toString(), 120, 170, 3, 16776960);
                }
                graphics.drawImage(Image.createImage("/buttons/ok.png"), 0, this.screenHeight, 36);
            } else if (!this.state.inningsBreak && this.state.matchOver) {
                graphics.drawImage(Image.createImage("/menu/selection.png"), 0, 0, 0);
                graphics.setColor(255, 255, 255);
                if (this.state.winsA > this.state.winsB) {
                    this.midlet.playSound(3);
                    this.midlet.textDrawer.drawText(graphics, "Match Win", 120, 60, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer().append(this.teamNames[this.state.teamA]).toString(), 120, 130, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer("Score:  ").append(this.state.runsA).append("/").append(this.state.wicketsA).append(" (").append(this.state.oversA / 10).append(".").append(this.state.oversA % 10).append(")").toString(), 120, 150, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer().append(this.teamNames[this.state.teamB]).toString(), 120, 190, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer("Score:  ").append(this.state.runsB).append("/").append(this.state.wicketsB).append(" (").append(this.state.oversB / 10).append(".").append(this.state.oversB % 10).append(")").toString(), 120, 210, 3, 16776960);
                } else if (this.state.winsA < this.state.winsB) {
                    this.midlet.playSound(4);
                    this.midlet.textDrawer.drawText(graphics, "Match Lose", 120, 60, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer().append(this.teamNames[this.state.teamA]).toString(), 120, 130, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer("Score:  ").append(this.state.runsA).append("/").append(this.state.wicketsA).append(" (").append(this.state.oversA / 10).append(".").append(this.state.oversA % 10).append(")").toString(), 120, 150, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer().append(this.teamNames[this.state.teamB]).toString(), 120, 190, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer("Score:  ").append(this.state.runsB).append("/").append(this.state.wicketsB).append(" (").append(this.state.oversB / 10).append(".").append(this.state.oversB % 10).append(")").toString(), 120, 210, 3, 16776960);
                } else {
                    this.midlet.playSound(4);
                    this.midlet.textDrawer.drawText(graphics, "Match Tie", 120, 60, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer().append(this.teamNames[this.state.teamA]).toString(), 120, 130, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer("Score:  ").append(this.state.runsA).append("/").append(this.state.wicketsA).append(" (").append(this.state.oversA / 10).append(".").append(this.state.oversA % 10).append(")").toString(), 120, 150, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer().append(this.teamNames[this.state.teamB]).toString(), 120, 190, 3, 16776960);
                    this.midlet.textDrawer.drawText(graphics, new StringBuffer("Score:  ").append(this.state.runsB).append("/").append(this.state.wicketsB).append(" (").append(this.state.oversB / 10).append(".").append(this.state.oversB % 10).append(")").toString(), 120, 210, 3, 16776960);
                }
            }
            // Touch arrows are drawn only in phase 10, at the coordinates pointerPressed tests:
            // the five-button pad while bowling, and three arrows around the batter while batting.
            if (!this.state.batting) {
                if (this.state.phase != 0 && this.state.phase != 2 && this.state.phase != 4 && this.state.phase != 1 && this.state.phase != 3 && this.state.phase != 7 && this.state.phase == 10) {
                    graphics.drawImage(Image.createImage("/arrows/ok1.png"), 24, 325, 0);
                    graphics.drawImage(Image.createImage("/arrows/left.png"), 0, 345, 0);
                    graphics.drawImage(Image.createImage("/arrows/right.png"), 70, 345, 0);
                    graphics.drawImage(Image.createImage("/arrows/up.png"), 35, 300, 0);
                    graphics.drawImage(Image.createImage("/arrows/down.png"), 35, 372, 0);
                }
            } else if (this.state.phase != 0 && this.state.phase != 2 && this.state.phase != 4 && this.state.phase != 1 && this.state.phase != 3 && this.state.phase != 7 && this.state.phase == 10) {
                graphics.drawImage(Image.createImage("/arrows/down.png"), this.getWidth() / 2 - 7, 140, 0);
                graphics.drawImage(Image.createImage("/arrows/left.png"), this.getWidth() / 2 - 7 - 50, 100, 0);
                graphics.drawImage(Image.createImage("/arrows/right.png"), this.getWidth() / 2 - 7 + 43, 100, 0);
            }
            // Anchor 40 is BOTTOM|RIGHT, which places the pause button 5 pixels in from the
            // bottom-right corner. It is hidden on the result screens.
            if (!this.state.inningsBreak && !this.state.matchOver && !this.state.inningsOver) {
                graphics.drawImage(Image.createImage("/buttons/pause.png"), this.screenWidth - 5, this.screenHeight, 40);
            }
        }
        catch (Exception exception) {
        }
    }

    /**
     * Phase 5, one step per paint. It draws swing strip shotType, each with its own frame size and
     * offset from the batter's x, and moves a struck ball along batterXTable and batterYTable. A
     * shot plays nine steps, with batStep and batIndex each running 0 to 8. On the next paint the
     * counters reset and setBallPosition starts the flight for the chosen outcome.
     */
    private void drawBatting(Graphics graphics) {
        CricketCanvas ballSim = this;
        try {
            switch (ballSim.state.shotType) {
                case 1: {
                    ballSim.drawClipped(graphics, ballSim.batterImages[ballSim.state.shotType], 77, 98, ballSim.batterBaseX + ballSim.batterOffsetX - 27, 10, ballSim.state.batIndex);
                    break;
                }
                case 2: {
                    ballSim.drawClipped(graphics, ballSim.batterImages[ballSim.state.shotType], 85, 99, ballSim.batterBaseX + ballSim.batterOffsetX - 20, 10, ballSim.state.batIndex);
                    break;
                }
                case 3: {
                    ballSim.drawClipped(graphics, ballSim.batterImages[ballSim.state.shotType], 76, 114, ballSim.batterBaseX + ballSim.batterOffsetX - 35, 0, ballSim.state.batIndex);
                    break;
                }
                case 4: {
                    ballSim.drawClipped(graphics, ballSim.batterImages[ballSim.state.shotType], 70, 127, ballSim.batterBaseX + ballSim.batterOffsetX - 25, -15, ballSim.state.batIndex);
                    break;
                }
                case 5: {
                    ballSim.drawClipped(graphics, ballSim.batterImages[ballSim.state.shotType], 67, 101, ballSim.batterBaseX + ballSim.batterOffsetX - 7, 5, ballSim.state.batIndex);
                    break;
                }
                case 6: {
                    ballSim.drawClipped(graphics, ballSim.batterImages[ballSim.state.shotType], 37, 87, ballSim.batterBaseX + ballSim.batterOffsetX + 7, 15, ballSim.state.batIndex);
                    break;
                }
                case 7: {
                    ballSim.drawClipped(graphics, ballSim.batterImages[ballSim.state.shotType], 38, 126, ballSim.batterBaseX + ballSim.batterOffsetX + 5, -18, ballSim.state.batIndex);
                    break;
                }
                case 8: {
                    ballSim.drawClipped(graphics, ballSim.batterImages[ballSim.state.shotType], 38, 101, ballSim.batterBaseX + ballSim.batterOffsetX + 5, 5, ballSim.state.batIndex);
                    break;
                }
                default: {
                    break;
                }
            }
            // A negative delay holds the swing for that many paints. Every other path resets delay
            // to 0.
            if (ballSim.state.delay < 0) {
                ballSim.state.delay++;
                return;
            }
            if (ballSim.state.shotType != 0 && ballSim.state.batStep < 9 || ballSim.state.shotType == 0 && ballSim.state.batStep <= 0) {
                // The ball follows the swing only for a visible result when the batter is not out.
                // With outcome 14 it stays hidden until the flight.
                if (ballSim.state.ballVisible && !ballSim.state.isOut) {
                    if (ballSim.state.batIndex > 0) {
                        ballSim.state.ballX = ballSim.batterXTable[ballSim.state.shotType][ballSim.state.batIndex];
                        ballSim.state.ballY = ballSim.batterYTable[ballSim.state.shotType][ballSim.state.batIndex];
                    } else {
                        ballSim.state.ballX = ballSim.batterXTable[ballSim.state.shotType][0];
                        ballSim.state.ballY = ballSim.batterYTable[ballSim.state.shotType][0];
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 1);
                }
                if (ballSim.state.shotType != 0 && ballSim.state.batIndex < 9 || ballSim.state.shotType == 0 && ballSim.state.batIndex <= 0) {
                    ballSim.state.batIndex++;
                }
                ballSim.state.batStep++;
            } else {
                ballSim.state.batIndex = 0;
                ballSim.state.batStep = 0;
                // Flight starting points: a 0-run outcome starts at (110, 80), outcomes 6 and 14
                // at (120, 72) near the stumps, and every other outcome at (120, 180).
                switch (ballSim.state.outcome) {
                    case 0: {
                        ballSim.setBallPosition(110, 80);
                        break;
                    }
                    case 1: {
                        ballSim.setBallPosition(120, 180);
                        break;
                    }
                    case 2: {
                        ballSim.setBallPosition(120, 180);
                        break;
                    }
                    case 3: {
                        ballSim.setBallPosition(120, 180);
                        break;
                    }
                    case 4: {
                        ballSim.setBallPosition(120, 180);
                        break;
                    }
                    case 5: {
                        ballSim.setBallPosition(120, 180);
                        break;
                    }
                    case 6: {
                        ballSim.setBallPosition(120, 72);
                        break;
                    }
                    case 7: {
                        ballSim.setBallPosition(120, 180);
                        break;
                    }
                    case 8: {
                        ballSim.setBallPosition(120, 180);
                        break;
                    }
                    case 9: {
                        ballSim.setBallPosition(120, 180);
                        break;
                    }
                    case 10: {
                        ballSim.setBallPosition(120, 180);
                        break;
                    }
                    case 11: {
                        ballSim.setBallPosition(120, 180);
                        break;
                    }
                    case 12: {
                        ballSim.setBallPosition(120, 180);
                        break;
                    }
                    case 13: {
                        ballSim.setBallPosition(120, 180);
                        break;
                    }
                    case 14: {
                        ballSim.setBallPosition(120, 72);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // Cleared so the shot-path tables are not read again for this delivery.
                ballSim.state.ballVisible = false;
            }
            ballSim.state.delay = 0;
        }
        catch (Exception e) {
        }
    }

    /**
     * Phase 6, one step per paint. It moves the ball by a step fixed for its outcome until a stop
     * test passes, then records ballRuns and runText and calls finishDelivery, which is called
     * again on each later paint until it switches to the popup. It also sets keeperAnimating on
     * every paint and shows the standing batter again. Most outcomes draw the field behind the
     * ball first.
     */
    private void drawBallFlight(Graphics graphics) {
        CricketCanvas ballSim = this;
        try {
            ballSim.keeperAnimating = true;
            ballSim.showBatter = true;
            switch (ballSim.state.outcome) {
                case 0: {
                    // Outcome 0 climbs 12 pixels per paint from y 80 and stops at 20 after five
                    // steps, with no runs.
                    if (ballSim.state.ballY > 25) {
                        ballSim.state.ballY -= 12;
                        --ballSim.state.ballX;
                    } else {
                        ballSim.state.ballRuns = 0;
                        ballSim.runText = new StringBuffer().append(ballSim.state.ballRuns).toString();
                        ballSim.finishDelivery();
                        ballSim.ballOffsetX = 0;
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 2);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX, ballSim.state.ballY + 4, 0);
                    break;
                }
                case 1: {
                    drawField(graphics);
                    // Outcome 1 moves down-left by one pixel in each direction per paint from
                    // (120, 180) until x reaches 91, which takes 29 paints, for one run.
                    if (ballSim.state.ballX > 91) {
                        --ballSim.state.ballX;
                        ++ballSim.state.ballY;
                    } else {
                        ballSim.ballOffsetX = 0;
                        ballSim.state.ballRuns = 1;
                        ballSim.runText = new StringBuffer().append(ballSim.state.ballRuns).toString();
                        ballSim.finishDelivery();
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX + 3, ballSim.state.ballY - 3, 0);
                    break;
                }
                case 2: {
                    drawField(graphics);
                    if (ballSim.state.ballX > 58) {
                        ++ballSim.state.ballY;
                        ballSim.state.ballX -= 3;
                    } else {
                        ballSim.ballOffsetX = 0;
                        ballSim.state.ballRuns = 2;
                        ballSim.runText = new StringBuffer().append(ballSim.state.ballRuns).toString();
                        ballSim.finishDelivery();
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX + 3, ballSim.state.ballY - 3, 0);
                    break;
                }
                case 3: {
                    drawField(graphics);
                    if (ballSim.state.ballX > 40) {
                        ++ballSim.state.ballY;
                        ballSim.state.ballX -= 6;
                    } else {
                        ballSim.ballOffsetX = 0;
                        ballSim.state.ballRuns = 3;
                        ballSim.runText = new StringBuffer().append(ballSim.state.ballRuns).toString();
                        ballSim.finishDelivery();
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX + 3, ballSim.state.ballY - 3, 0);
                    break;
                }
                case 4: {
                    drawField(graphics);
                    // Outcome 4 moves down 4 pixels per paint until y reaches 295 or more. From
                    // 180 that is 29 steps, ending at 296, for four runs.
                    if (ballSim.state.ballY < 295) {
                        ballSim.state.ballY += 4;
                        --ballSim.state.ballX;
                    } else {
                        ballSim.ballOffsetX = 0;
                        ballSim.state.ballRuns = 4;
                        ballSim.runText = new StringBuffer().append(ballSim.state.ballRuns).toString();
                        ballSim.finishDelivery();
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX + 3, ballSim.state.ballY - 3, 0);
                    break;
                }
                case 5: {
                    drawField(graphics);
                    // Outcomes 5 and 11 fall 6 pixels per paint to y 313 or more, with the shadow
                    // moving away from the ball and then back around y 245.
                    if (ballSim.state.ballY < 313) {
                        --ballSim.state.ballX;
                        ballSim.state.ballY += 6;
                        if (ballSim.state.ballY < 245) {
                            ballSim.ballOffsetX -= 2;
                        } else {
                            ballSim.ballOffsetX += 2;
                        }
                    } else {
                        ballSim.ballOffsetX = 0;
                        // subPhase lets finishDelivery run only on every second paint once the
                        // ball has landed, so this six holds twice as long as the other results
                        // before the popup.
                        switch (ballSim.state.subPhase) {
                            case 0: {
                                ballSim.state.subPhase = 1;
                                break;
                            }
                            case 1: {
                                ballSim.state.subPhase = 0;
                                ballSim.state.ballRuns = 6;
                                ballSim.runText = new StringBuffer().append(ballSim.state.ballRuns).toString();
                                ballSim.finishDelivery();
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX + ballSim.ballOffsetX, ballSim.state.ballY - 8, 0);
                    break;
                }
                case 6: {
                    // Outcome 6 climbs 10 pixels per paint and is drawn only while it moves. Once
                    // it is above y 25 it scores nothing.
                    if (ballSim.state.ballY > 25) {
                        ballSim.state.ballY -= 10;
                        --ballSim.state.ballX;
                        ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                        graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX, ballSim.state.ballY + 5, 0);
                        break;
                    }
                    ballSim.ballOffsetX = 0;
                    ballSim.state.ballRuns = 0;
                    ballSim.runText = new StringBuffer().append(ballSim.state.ballRuns).toString();
                    ballSim.finishDelivery();
                    break;
                }
                case 7: {
                    drawField(graphics);
                    // Outcomes 7 to 10 mirror 1 to 4 toward the right side of the field, stopping
                    // on their own x or y limits.
                    if (ballSim.state.ballX < 150) {
                        ++ballSim.state.ballX;
                        ++ballSim.state.ballY;
                    } else {
                        ballSim.ballOffsetX = 0;
                        ballSim.state.ballRuns = 1;
                        ballSim.runText = new StringBuffer().append(ballSim.state.ballRuns).toString();
                        ballSim.finishDelivery();
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX - 3, ballSim.state.ballY - 3, 0);
                    break;
                }
                case 8: {
                    drawField(graphics);
                    if (ballSim.state.ballX < 180) {
                        ++ballSim.state.ballY;
                        ballSim.state.ballX += 3;
                    } else {
                        ballSim.ballOffsetX = 0;
                        ballSim.state.ballRuns = 2;
                        ballSim.runText = new StringBuffer().append(ballSim.state.ballRuns).toString();
                        ballSim.finishDelivery();
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX - 3, ballSim.state.ballY - 3, 0);
                    break;
                }
                case 9: {
                    drawField(graphics);
                    if (ballSim.state.ballX < 185) {
                        ballSim.state.ballX += 2;
                        ballSim.state.ballY += 2;
                    } else {
                        ballSim.ballOffsetX = 0;
                        ballSim.state.ballRuns = 3;
                        ballSim.runText = new StringBuffer().append(ballSim.state.ballRuns).toString();
                        ballSim.finishDelivery();
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX - 3, ballSim.state.ballY - 3, 0);
                    break;
                }
                case 10: {
                    drawField(graphics);
                    if (ballSim.state.ballY < 280) {
                        ballSim.state.ballX += 2;
                        ballSim.state.ballY += 4;
                    } else {
                        ballSim.ballOffsetX = 0;
                        ballSim.state.ballRuns = 4;
                        ballSim.runText = new StringBuffer().append(ballSim.state.ballRuns).toString();
                        ballSim.finishDelivery();
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX - 3, ballSim.state.ballY - 3, 0);
                    break;
                }
                case 11: {
                    drawField(graphics);
                    if (ballSim.state.ballY < 313) {
                        ++ballSim.state.ballX;
                        ballSim.state.ballY += 6;
                        if (ballSim.state.ballY < 245) {
                            ballSim.ballOffsetX -= 2;
                        } else {
                            ballSim.ballOffsetX += 2;
                        }
                    } else {
                        ballSim.ballOffsetX = 0;
                        ballSim.state.ballRuns = 6;
                        ballSim.runText = new StringBuffer().append(ballSim.state.ballRuns).toString();
                        ballSim.finishDelivery();
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX + ballSim.ballOffsetX, ballSim.state.ballY - 8, 0);
                    break;
                }
                case 12: {
                    drawField(graphics);
                    // Outcome 12 moves left 7 and down 6 per paint until y reaches 203, then
                    // records an out with no runs. Outcome 13 does the same once x reaches 140.
                    if (ballSim.state.ballY < 203) {
                        ballSim.state.ballX -= 7;
                        ballSim.state.ballY += 6;
                        if (ballSim.state.ballY < 173) {
                            ballSim.ballOffsetX -= 4;
                        } else {
                            ballSim.ballOffsetX += 4;
                        }
                    } else {
                        ballSim.ballOffsetX = 0;
                        ballSim.state.ballRuns = 0;
                        ballSim.runText = "Out";
                        ballSim.state.isOut = true;
                        ballSim.finishDelivery();
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX + ballSim.ballOffsetX, ballSim.state.ballY - 3, 0);
                    break;
                }
                case 13: {
                    drawField(graphics);
                    if (ballSim.state.ballX < 140) {
                        ++ballSim.state.ballX;
                        ballSim.state.ballY += 4;
                        if (ballSim.state.ballX < 130) {
                            ballSim.ballOffsetX -= 2;
                        } else {
                            ballSim.ballOffsetX += 2;
                        }
                    } else {
                        ballSim.ballOffsetX = 0;
                        ballSim.state.ballRuns = 0;
                        ballSim.runText = "Out";
                        ballSim.state.isOut = true;
                        ballSim.finishDelivery();
                    }
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, ballSim.state.ballY, 0);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX + ballSim.ballOffsetX, ballSim.state.ballY - 3, 0);
                    break;
                }
                case 14: {
                    // Outcome 14 climbs 6 pixels per paint toward the stumps without being drawn
                    // until it passes y 57, then records the out and draws the ball at y 50.
                    if (ballSim.state.ballY > 57) {
                        ballSim.state.ballY -= 6;
                        break;
                    }
                    ballSim.state.ballRuns = 0;
                    ballSim.runText = "Out";
                    ballSim.state.isOut = true;
                    ballSim.finishDelivery();
                    ballSim.drawClipped(graphics, ballSim.ballImage, 6, 6, ballSim.state.ballX, 50, 1);
                    graphics.drawImage(ballSim.shadowImage, ballSim.state.ballX, ballSim.state.ballY + 3, 0);
                    ballSim.ballOffsetX = 0;
                    return;
                }
                default: {
                    return;
                }
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Holds the stopped ball for five calls, counted in waitCounter, which the slide and toss
     * screens also use. It then picks a sound and switches to phase 7. An out plays sound 2, a 4
     * or 6 plays sound 6, and other results play nothing here.
     */
    private void finishDelivery() {
        if (this.state.waitCounter < 5) {
            this.state.waitCounter++;
            return;
        }
        if (this.state.isOut) {
            this.midlet.playSound(2);
        } else if (this.runText.equals("6") || this.runText.equals("4")) {
            this.midlet.playSound(6);
        }
        this.state.phase = 7;
        this.state.waitCounter = 0;
    }

    /**
     * Phase 7, in two stages. For popupFrame 0 to 15 it draws the field with the run image, plus a
     * scoreboard for a 4 or 6. For an out it draws the scoreboard, the out image and an out figure
     * in the batting colour that slides left 20 pixels per frame. On the next paint after the
     * popup it scores the ball, checks for the end of the innings or match, and resets for the
     * next delivery.
     */
    private void drawRunPopup(Graphics graphics, String run) {
        try {
            if (this.state.popupFrame < 16) {
                drawField(graphics);
                graphics.setColor(255, 255, 255);
                Image.createImage("/outani/scoreboard.png").getWidth();
                if (!this.state.isOut) {
                    if ("4".equals(run) || "6".equals(run)) {
                        graphics.drawImage(Image.createImage("/outani/scoreboard.png"), this.screenWidth / 2, this.screenHeight / 2, 3);
                    }
                    graphics.drawImage(Image.createImage(new StringBuffer("/runs/run").append(run).append(".png").toString()), this.screenWidth / 2, this.screenHeight / 2, 3);
                } else {
                    graphics.drawImage(Image.createImage("/outani/scoreboard.png"), this.screenWidth / 2, this.screenHeight / 2, 3);
                    graphics.drawImage(Image.createImage("/runs/out.png"), this.screenWidth / 2, this.screenHeight / 2, 3);
                    // The out figure cycles out0 to out3 twice. Frame 7 jumps popupFrame to 16, so
                    // an out popup lasts eight paints instead of sixteen.
                    switch (this.outFrame) {
                        case 0: {
                            graphics.drawImage(this.recolorImage(Image.createImage("/outani/out0.png"), 0, Integer.parseInt(this.selectedColor.substring(2), 16)), this.screenWidth / 2 - 20 * this.outFrame, this.screenHeight - Image.createImage("/outani/out0.png").getHeight(), 0);
                            break;
                        }
                        case 1: {
                            graphics.drawImage(this.recolorImage(Image.createImage("/outani/out1.png"), 0, Integer.parseInt(this.selectedColor.substring(2), 16)), this.screenWidth / 2 - 20 * this.outFrame, this.screenHeight - Image.createImage("/outani/out1.png").getHeight(), 0);
                            break;
                        }
                        case 2: {
                            graphics.drawImage(this.recolorImage(Image.createImage("/outani/out2.png"), 0, Integer.parseInt(this.selectedColor.substring(2), 16)), this.screenWidth / 2 - 20 * this.outFrame, this.screenHeight - Image.createImage("/outani/out2.png").getHeight(), 0);
                            break;
                        }
                        case 3: {
                            graphics.drawImage(this.recolorImage(Image.createImage("/outani/out3.png"), 0, Integer.parseInt(this.selectedColor.substring(2), 16)), this.screenWidth / 2 - 20 * this.outFrame, this.screenHeight - Image.createImage("/outani/out3.png").getHeight(), 0);
                            break;
                        }
                        case 4: {
                            graphics.drawImage(this.recolorImage(Image.createImage("/outani/out0.png"), 0, Integer.parseInt(this.selectedColor.substring(2), 16)), this.screenWidth / 2 - 20 * this.outFrame, this.screenHeight - Image.createImage("/outani/out0.png").getHeight(), 0);
                            break;
                        }
                        case 5: {
                            graphics.drawImage(this.recolorImage(Image.createImage("/outani/out1.png"), 0, Integer.parseInt(this.selectedColor.substring(2), 16)), this.screenWidth / 2 - 20 * this.outFrame, this.screenHeight - Image.createImage("/outani/out1.png").getHeight(), 0);
                            break;
                        }
                        case 6: {
                            graphics.drawImage(this.recolorImage(Image.createImage("/outani/out2.png"), 0, Integer.parseInt(this.selectedColor.substring(2), 16)), this.screenWidth / 2 - 20 * this.outFrame, this.screenHeight - Image.createImage("/outani/out2.png").getHeight(), 0);
                            break;
                        }
                        case 7: {
                            graphics.drawImage(this.recolorImage(Image.createImage("/outani/out3.png"), 0, Integer.parseInt(this.selectedColor.substring(2), 16)), this.screenWidth / 2 - 20 * this.outFrame, this.screenHeight - Image.createImage("/outani/out3.png").getHeight(), 0);
                            this.state.popupFrame = 16;
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                ++this.outFrame;
                this.state.popupFrame++;
                return;
            }
            if (this.state.popupFrame >= 16) {
                this.outFrame = 0;
                CricketCanvas match = this;
                // Runs and a wicket go to side A while batting is set, and to side B otherwise.
                if (this.state.batting) {
                    if (match.state.isOut) {
                        match.state.wicketsA++;
                    }
                    match.state.runsA += match.state.ballRuns;
                } else if (!match.state.batting) {
                    if (match.state.isOut) {
                        match.state.wicketsB++;
                    }
                    match.state.runsB += match.state.ballRuns;
                }
                // Six balls make an over. At ballsInOver 5 the next ball raises the end-of-over
                // banner, so 1.5 becomes 2.0.
                if (match.state.ballsInOver < 5) {
                    match.state.ballsInOver++;
                } else if (match.state.ballsInOver >= 5) {
                    match.state.overEnded = true;
                    match.state.oversDone++;
                    match.state.ballsInOver = 0;
                }
                if (match.state.isOut) {
                    match.state.wicketsFallen++;
                }
                switch (match.state.innings) {
                    case 0: {
                        // The first innings ends at the over limit or at 10 wickets. The batting
                        // side's overs are stored as overs * 10 + balls, so two full overs store
                        // 20.
                        if (match.state.oversDone < match.state.maxOvers && match.state.wicketsFallen < 10) {
                            match.resetBall();
                            break;
                        }
                        match.state.inningsOver = true;
                        if (match.state.batting) {
                            match.state.oversA = match.state.oversDone * 10 + match.state.ballsInOver;
                            break;
                        }
                        match.state.oversB = match.state.oversDone * 10 + match.state.ballsInOver;
                        break;
                    }
                    case 1: {
                        // Second innings with balls left. The chasing side wins as soon as it is
                        // ahead, adding to its win counter; otherwise the next ball is set up.
                        if (match.state.oversDone < match.state.maxOvers && match.state.wicketsFallen < 10) {
                            if (match.state.batting && match.state.runsA > match.state.runsB) {
                                if (match.state.batting) {
                                    match.state.oversA = match.state.oversDone * 10 + match.state.ballsInOver;
                                } else {
                                    match.state.oversB = match.state.oversDone * 10 + match.state.ballsInOver;
                                }
                                match.state.winsA++;
                                match.state.matchOver = true;
                                // idleCounter restarts so the result screen gets its full timeout
                                // before run queues the pause.
                                match.idleCounter = 0;
                                if (match.state.runsA > match.state.runsB) {
                                    match.midlet.playSound(3);
                                    break;
                                }
                                if (match.state.runsA < match.state.runsB) {
                                    match.midlet.playSound(4);
                                }
                                break;
                            }
                            if (!match.state.batting && match.state.runsA < match.state.runsB) {
                                if (match.state.batting) {
                                    match.state.oversA = match.state.oversDone * 10 + match.state.ballsInOver;
                                } else {
                                    match.state.oversB = match.state.oversDone * 10 + match.state.ballsInOver;
                                }
                                match.state.winsB++;
                                match.state.matchOver = true;
                                match.idleCounter = 0;
                                if (match.state.runsA > match.state.runsB) {
                                    match.midlet.playSound(3);
                                    break;
                                }
                                if (match.state.runsA < match.state.runsB) {
                                    match.midlet.playSound(4);
                                }
                                break;
                            }
                            if (match.state.runsA == match.state.runsB && (match.state.oversDone >= match.state.maxOvers || match.state.wicketsFallen >= 10)) {
                                if (match.state.batting) {
                                    match.state.oversA = match.state.oversDone * 10 + match.state.ballsInOver;
                                } else {
                                    match.state.oversB = match.state.oversDone * 10 + match.state.ballsInOver;
                                }
                                match.state.matchOver = true;
                                match.idleCounter = 0;
                                if (match.state.runsA > match.state.runsB) {
                                    match.midlet.playSound(3);
                                    break;
                                }
                                if (match.state.runsA < match.state.runsB) {
                                    match.midlet.playSound(4);
                                }
                                break;
                            }
                            match.resetBall();
                            break;
                        }
                        // Overs or wickets have run out in the chase. The overs are recorded and
                        // the higher total gets a win; an equal total ends the match with neither
                        // counter changed.
                        if (match.state.batting) {
                            match.state.oversA = match.state.oversDone * 10 + match.state.ballsInOver;
                        } else {
                            match.state.oversB = match.state.oversDone * 10 + match.state.ballsInOver;
                        }
                        if (match.state.runsA > match.state.runsB) {
                            match.state.winsA++;
                        } else if (match.state.runsA < match.state.runsB) {
                            match.state.winsB++;
                        }
                        match.state.matchOver = true;
                        match.idleCounter = 0;
                        if (match.state.runsA > match.state.runsB) {
                            match.midlet.playSound(3);
                            break;
                        }
                        if (match.state.runsA < match.state.runsB) {
                            match.midlet.playSound(4);
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // Resets the popup for the next ball and stops sound 2, which an out started.
                this.state.popupFrame = 0;
                this.midlet.stopSound(2);
            }
        }
        catch (IOException ex) {
            // A missing resource or a bad colour ends the paint without scoring. popupFrame is
            // unchanged, so the same stage is tried again on the next paint.
            return;
        }
        catch (NumberFormatException ex) {
            return;
        }
    }

    /**
     * Phase 4. It draws two panels, the bat on the left and the ball on the right, shifted by the
     * slide offsets, with the blinking highlight on choice. Once confirmed, it sets batFirst and
     * batting from choice on every paint and clears recolored, so play begins with fresh sprite
     * colours. The text and the OK button depend on whether the player won the toss (tossResult
     * 0).
     */
    private void drawBatOrBowl(Graphics graphics) {
        try {
            graphics.drawImage(Image.createImage("/form.jpg"), 0, 0, 0);
            graphics.drawImage(this.selectionImage, 0, 0, 0);
            graphics.drawImage(this.borderImage, this.getWidth() / 2 - this.borderImage.getWidth() + this.state.leftPanelOffset, this.getHeight() / 2 - this.borderImage.getHeight(), 0);
            graphics.drawImage(this.borderImage, this.getWidth() / 2 + this.state.rightPanelOffset, this.getHeight() / 2 - this.borderImage.getHeight(), 0);
            graphics.drawImage(Image.createImage("/menu/bat.png"), this.getWidth() / 2 - (this.headImage.getWidth() << 1) + 5 + this.state.leftPanelOffset, this.getHeight() / 2 - this.headImage.getHeight() - this.headImage.getHeight() / 2 - 10, 0);
            graphics.drawImage(Image.createImage("/menu/ball.png"), this.getWidth() / 2 + this.tailImage.getWidth() / 2 - 4 + this.state.rightPanelOffset, this.getHeight() / 2 - this.tailImage.getHeight() - this.tailImage.getHeight() / 2 - 2, 0);
            switch (this.state.choice) {
                case 0: {
                    if (this.state.blinkOn) {
                        graphics.drawImage(this.blinkImage, this.getWidth() / 2 - this.borderImage.getWidth() + 5 + this.state.leftPanelOffset, this.getHeight() / 2 - this.borderImage.getHeight() + 18, 0);
                        if (!this.state.confirmed) {
                            this.state.blinkOn = false;
                        }
                        break;
                    }
                    this.state.blinkOn = true;
                    break;
                }
                case 1: {
                    if (this.state.blinkOn) {
                        graphics.drawImage(this.blinkImage, this.getWidth() / 2 + 5 + this.state.rightPanelOffset, this.getHeight() / 2 - this.borderImage.getHeight() + 18, 0);
                        if (!this.state.confirmed) {
                            this.state.blinkOn = false;
                        }
                        break;
                    }
                    this.state.blinkOn = true;
                    break;
                }
                default: {
                    break;
                }
            }
            graphics.drawImage(Image.createImage("/menu/batting_font.png"), this.getWidth() / 2 - this.borderImage.getWidth() + this.borderImage.getWidth() / 4 - 5 + this.state.leftPanelOffset, this.getHeight() / 2 - this.borderImage.getWidth() / 4 + 3, 0);
            graphics.drawImage(Image.createImage("/menu/bowling_font.png"), this.getWidth() / 2 + this.borderImage.getWidth() / 4 - 5 + this.state.rightPanelOffset, this.getHeight() / 2 - this.borderImage.getWidth() / 4 + 3, 0);
            if (!this.state.confirmed) {
                this.midlet.textDrawer.drawText(graphics, "Batting or Bowling ?", this.getWidth() / 2, 280, 3, 16776960);
            } else {
                // This is where batting is finally decided, and it overrides the value run set
                // when the computer chose after a lost toss.
                switch (this.state.choice) {
                    case 0: {
                        this.state.batFirst = true;
                        this.state.recolored = false;
                        if (this.state.tossResult == 0) {
                            this.midlet.textDrawer.drawText(graphics, "You Selected to Bat !", this.getWidth() / 2, 280, 3, 16776960);
                        } else {
                            this.midlet.textDrawer.drawText(graphics, "You have to Bat !", this.getWidth() / 2, 280, 3, 16776960);
                        }
                        this.state.batting = true;
                        break;
                    }
                    case 1: {
                        this.state.batFirst = false;
                        this.state.recolored = false;
                        if (this.state.tossResult == 0) {
                            this.midlet.textDrawer.drawText(graphics, "You Selected to Bowl !", this.getWidth() / 2, 280, 3, 16776960);
                        } else {
                            this.midlet.textDrawer.drawText(graphics, "You have to Bowl !", this.getWidth() / 2, 280, 3, 16776960);
                        }
                        this.state.batting = false;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            if (this.state.tossResult == 0 && !this.state.confirmed) {
                graphics.drawImage(Image.createImage("/buttons/ok.png"), 0, this.screenHeight, 36);
            }
        }
        catch (Exception exception) {
        }
    }

    /**
     * Line-up screen shown at the start of phase 2. Both flags are scaled to 80 percent through
     * GameState.scaleImage. Eleven fixed name strings are drawn for teamA in a column at x 20 and
     * for teamB at x 125, on rows labelY + 13 * k for k from 1 to 11, that is y 148 to 278.
     */
    private void drawTeamNames(Graphics graphics) {
        try {
            graphics.drawImage(Image.createImage("/form.jpg"), 0, 0, 0);
            graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.setColor(255, 255, 255);
            graphics.drawImage(this.selectionImage, 0, 0, 0);
            graphics.drawImage(Image.createImage("/menu/playersname.png"), this.getWidth() / 2, this.getHeight() / 2, 3);
            graphics.drawImage(GameState.scaleImage(this.teamFlags[this.midlet.gameState.teamA], 0.8f, 0.8f), this.getWidth() / 2 - this.teamFlags[0].getWidth() / 2 * 3 + 5, this.getHeight() / 2 - (this.teamFlags[0].getHeight() << 1) - 1, 0);
            graphics.drawImage(GameState.scaleImage(this.teamFlags[this.midlet.gameState.teamB], 0.8f, 0.8f), this.getWidth() / 2 + this.teamFlags[0].getWidth() / 2 + 10, this.getHeight() / 2 - (this.teamFlags[0].getHeight() << 1) - 1, 0);
            this.labelX = 20;
            this.labelY = 135;
            this.labelLineHeight = 13;
            switch (this.state.teamA) {
            case 0: {
                graphics.drawString("M Dhoni", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("SR. Dhawan", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Rohit S.", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Vira T. Kohli", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Virendra S.", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("M. Vijay", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("Ravi Jadeja", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Isht. Sharma", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("B. kumar", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Zh khan", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Ifan Pathan", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 1: {
                graphics.drawString("B. MCullam", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("Ros Talor", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("K. Wilimson", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Jese Rder", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Mrtin G ptil", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("N. MCullam", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("Cory Andrson", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Ti m Soute", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Kle Mils", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Jcob O ram", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Dnil Vetori", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 2: {
                graphics.drawString("M. Hfez", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("M.ul Haq ", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Y.Khan", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Shoab M.", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("U mar Ak.", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("K ram AK.", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("N.J.shed", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Sh.Afridi", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Sohail Tvr", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Ab. Razzaq", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Umar Gl", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 3: {
                graphics.drawString("AB dvilirs", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("G.Smith", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Hshim Amla", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Ffdu Plesis", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("JP Dminy", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("R. Petersn", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("M. Bouchar", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Dle Styn", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Mrne Morkl", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Lonwbo T.", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Alb Morkal", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 4: {
                graphics.drawString("Anglo M.", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("Tk Dilshan", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("M.Jayawdene", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Kumar S.", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("T. Perera", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("L. Tirimane", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("D.Chadimal", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("N.Kulasekra", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Ajanta Mndis", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Dilra Fernado", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("L.sith Mlinga", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 5: {
                graphics.drawString("Cris Gyle", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("Daran Samy", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Dwayn Brvo", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("S.Chandrapal", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Marln Samuls", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("Sunil Narin", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("Keron Polard", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Ravi Rmpaul", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Kmar Roch", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Tno Bst", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Fdel Edwrds", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 6: {
                graphics.drawString("B. Tylor", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("E. chigumbra", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Hmilton M.", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Vsi Sibnda", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Prspar Utsya", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("Chrlas Covn.", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("Tatnda Tibu", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Christher M.", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Bran Vtori", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Kle Jarvs", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Ry Pric", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 7: {
                graphics.drawString("Michel Clark", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("Sh.Watsn", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Brd Hadin", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Gorge Baly", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Mathew Wde", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("Mike Hussy", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("Aron Fnch", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Mithell Strc", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Jms Patinson", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Nathan Lyn", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Clnt Mkay", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 8: {
                graphics.drawString("Shkib Al Hsan", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("Tmim Ibal", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Musfiqr Rhim", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Mohamad A.", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Nasir Hosain", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("Sohg Gzi", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("Monimul H.", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Abdr Razak", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("M. Mortza", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Abdul Hsan", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Robil Islam", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 9: {
                graphics.drawString("Alstair Cok", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("Jothan Trot", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("In Bal", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Eon Morgn", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Joy Rot", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("K. Petrson", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("P. Colingwod", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Stven Fin", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Sturt Brod", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("J. Andrson", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Tm Brsnan", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            default: {
                break;
            }
            }
            // The right-hand column uses the same row layout for the second team.
            this.labelX = 125;
            switch (this.state.teamB) {
            case 0: {
                graphics.drawString("M Dhoni", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("SR. Dhawan", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Rohit S.", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Vira T. Kohli", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Virendra S.", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("M. Vijay", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("Ravi Jadeja", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Isht. Sharma", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("B. kumar", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Zh khan", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Ifan Pathan", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 1: {
                graphics.drawString("B. MCullam", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("Ros Talor", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("K. Wilimson", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Jese Rder", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Mrtin G ptil", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("N. MCullam", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("Cory Andrson", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Ti m Soute", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Kle Mils", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Jcob O ram", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Dnil Vetori", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 2: {
                graphics.drawString("M. Hfez", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("M.ul Haq ", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Y.Khan", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Shoab M.", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("U mar Ak.", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("K ram AK.", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("N.J.shed", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Sh.Afridi", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Sohail Tvr", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Ab. Razzaq", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Umar Gl", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 3: {
                graphics.drawString("AB dvilirs", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("G.Smith", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Hshim Amla", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Ffdu Plesis", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("JP Dminy", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("R. Petersn", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("M. Bouchar", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Dle Styn", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Mrne Morkl", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Lonwbo T.", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Alb Morkal", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 4: {
                graphics.drawString("Anglo M.", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("Tk Dilshan", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("M.Jayawdene", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Kumar S.", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("T. Perera", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("L. Tirimane", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("D.Chadimal", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("N.Kulasekra", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Ajanta Mndis", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Dilra Fernado", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("L.sith Mlinga", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 5: {
                graphics.drawString("Cris Gyle", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("Daran Samy", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Dwayn Brvo", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("S.Chandrapal", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Marln Samuls", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("Sunil Narin", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("Keron Polard", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Ravi Rmpaul", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Kmar Roch", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Tno Bst", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Fdel Edwrds", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 6: {
                graphics.drawString("B. Tylor", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("E. chigumbra", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Hmilton M.", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Vsi Sibnda", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Prspar Utsya", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("Chrlas Covn.", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("Tatnda Tibu", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Christher M.", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Bran Vtori", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Kle Jarvs", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Ry Pric", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 7: {
                graphics.drawString("Michel Clark", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("Sh.Watsn", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Brd Hadin", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Gorge Baly", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Mathew Wde", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("Mike Hussy", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("Aron Fnch", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Mithell Strc", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Jms Patinson", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Nathan Lyn", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Clnt Mkay", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 8: {
                graphics.drawString("Shkib Al Hsan", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("Tmim Ibal", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("Musfiqr Rhim", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Mohamad A.", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Nasir Hosain", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("Sohg Gzi", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("Monimul H.", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Abdr Razak", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("M. Mortza", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("Abdul Hsan", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Robil Islam", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            case 9: {
                graphics.drawString("Alstair Cok", this.labelX, this.labelY + this.labelLineHeight, 0);
                graphics.drawString("Jothan Trot", this.labelX, this.labelY + (this.labelLineHeight << 1), 0);
                graphics.drawString("In Bal", this.labelX, this.labelY + this.labelLineHeight * 3, 0);
                graphics.drawString("Eon Morgn", this.labelX, this.labelY + (this.labelLineHeight << 2), 0);
                graphics.drawString("Joy Rot", this.labelX, this.labelY + this.labelLineHeight * 5, 0);
                graphics.drawString("K. Petrson", this.labelX, this.labelY + this.labelLineHeight * 6, 0);
                graphics.drawString("P. Colingwod", this.labelX, this.labelY + this.labelLineHeight * 7, 0);
                graphics.drawString("Stven Fin", this.labelX, this.labelY + (this.labelLineHeight << 3), 0);
                graphics.drawString("Sturt Brod", this.labelX, this.labelY + this.labelLineHeight * 9, 0);
                graphics.drawString("J. Andrson", this.labelX, this.labelY + this.labelLineHeight * 10, 0);
                graphics.drawString("Tm Brsnan", this.labelX, this.labelY + this.labelLineHeight * 11, 0);
                break;
            }
            default: {
                break;
            }
            }
            // The OK button shows only before the line-up is dismissed.
            if (!this.state.confirmed) {
                graphics.drawImage(Image.createImage("/buttons/ok.png"), 0, this.screenHeight, 36);
            }
        }
        catch (Exception exception) {
        }
    }

    /**
     * Phase 3. The coin strip rises 24 pixels per paint through frames 0 to 7, from y 135 to -33,
     * then falls back over seven paints to 135. tossResult comes from the random draw alone;
     * tossChoice only picks the face image and message shown.
     */
    private void drawToss(Graphics graphics) {
        try {
            graphics.drawImage(Image.createImage("/form.jpg"), 0, 0, 0);
            graphics.drawImage(this.selectionImage, 0, 0, 0);
            // Sound 5 is requested on every paint of this screen.
            this.midlet.playSound(5);
            if (this.state.coinFlipping) {
                this.drawClipped(graphics, this.coinImage, 27, 24, this.getWidth() / 2 - 13, this.state.coinY, this.state.coinFrame);
                if (this.state.coinFrame < 7) {
                    this.state.coinFrame++;
                    this.state.coinY -= 24;
                } else if (this.state.coinFrame >= 7) {
                    this.state.coinFlipping = false;
                }
                switch (this.state.tossChoice) {
                    case 0: {
                        this.midlet.textDrawer.drawText(graphics, "You have selected Head !", this.getWidth() / 2, 280, 3, 16776960);
                        break;
                    }
                    case 1: {
                        this.midlet.textDrawer.drawText(graphics, "You have selected Tail !", this.getWidth() / 2, 280, 3, 16776960);
                        return;
                    }
                    default: {
                        return;
                    }
                }
            } else if (!this.state.coinFlipping) {
                if (this.state.coinFrame > 0) {
                    this.drawClipped(graphics, this.coinImage, 27, 24, this.getWidth() / 2 - 13, this.state.coinY, this.state.coinFrame);
                    this.state.coinFrame--;
                    this.state.coinY += 24;
                    // Cleared during the fall so that the result draw below happens on the first
                    // paint at rest.
                    this.state.waitCounter = 0;
                    return;
                }
                if (this.state.coinFrame <= 0) {
                    if (this.state.waitCounter == 0) {
                        // Drawn once, when waitCounter is 0, so the result stays fixed while the
                        // counter runs.
                        this.state.tossResult = (byte)Math.abs(this.random.nextInt() % 2);
                    }
                    switch (this.state.tossResult) {
                        case 0: {
                            this.midlet.textDrawer.drawText(graphics, "You Won the toss !", this.getWidth() / 2, 280, 3, 16776960);
                            break;
                        }
                        case 1: {
                            this.midlet.textDrawer.drawText(graphics, "You Lose the toss !", this.getWidth() / 2, 280, 3, 16776960);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    switch (this.state.tossChoice) {
                        case 0: {
                            graphics.drawImage(Image.createImage("/menu/head.png"), this.getWidth() / 2 - 20, this.state.coinY, 0);
                            break;
                        }
                        case 1: {
                            graphics.drawImage(Image.createImage("/menu/tail.png"), this.getWidth() / 2 - 20, this.state.coinY, 0);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // The result text and the called face stay up for nine paints (waitCounter 0
                    // to 7 return early) before the bat-or-bowl screen opens with its panels back
                    // at rest.
                    if (this.state.waitCounter < 8) {
                        this.state.waitCounter++;
                        return;
                    }
                    this.state.waitCounter = 0;
                    this.state.innings = 0;
                    this.state.phase = 4;
                    this.state.choice = 0;
                    this.state.leftPanelOffset = 1;
                    this.state.rightPanelOffset = 1;
                    this.state.confirmed = false;
                }
            }
        }
        catch (Exception exception) {
        }
    }
}
