import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts. It creates the game state, the text drawer and the canvas, shows
 * the menu and the high scores, and plays the game's sounds.
 */
public class Worldcw extends MIDlet implements CommandListener, PlayerListener {
    /**
     * The running MIDlet, for backLightOn and GameState.applySoundSetting.
     */
    static Worldcw instance;
    GameState gameState;
    TextDrawer textDrawer;
    /**
     * The codes the canvas's keyPressed handles as confirm and pause.
     */
    int leftSoftKey = -6;
    int rightSoftKey = -7;
    /**
     * The player of each sound id 1..7 while it plays, else null.
     */
    Player[] players = new Player[8];
    private CricketCanvas canvas;
    private List menu;
    private Command backCommand = new Command("Back", Command.BACK, 1);

    /**
     * The first start builds the game and shows the menu. A later start leaves what was current.
     */
    protected void startApp() {
        if (this.canvas == null) {
            instance = this;
            this.gameState = new GameState();
            this.textDrawer = new TextDrawer();
            this.canvas = new CricketCanvas(this, this.gameState);
            this.showMenu();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        this.gameState.saveRecords();
    }

    /**
     * Shows the menu. Resume is offered only while a match of this run is paused.
     */
    public void showMenu() {
        this.menu = new List("Menu", List.IMPLICIT);
        if (this.gameState.suspended) {
            this.menu.append("Resume", null);
        }
        this.menu.append("New Game", null);
        this.menu.append("High Scores", null);
        this.menu.append("Exit", null);
        this.menu.setCommandListener(this);
        Display.getDisplay(this).setCurrent(this.menu);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == this.backCommand) {
            Display.getDisplay(this).setCurrent(this.menu);
            return;
        }
        String item = this.menu.getString(this.menu.getSelectedIndex());
        if (item.equals("Resume")) {
            this.canvas.resumeGame();
            Display.getDisplay(this).setCurrent(this.canvas);
        } else if (item.equals("New Game")) {
            this.canvas.resetGame();
            Display.getDisplay(this).setCurrent(this.canvas);
        } else if (item.equals("High Scores")) {
            Form scores = new Form("High Scores");
            scores.append(new StringBuffer("1. ").append(this.gameState.bestRuns).append("\n").toString());
            scores.append(new StringBuffer("2. ").append(this.gameState.secondBest).append("\n").toString());
            scores.append(new StringBuffer("3. ").append(this.gameState.thirdBest).toString());
            scores.addCommand(this.backCommand);
            scores.setCommandListener(this);
            Display.getDisplay(this).setCurrent(scores);
        } else if (item.equals("Exit")) {
            this.gameState.saveRecords();
            this.notifyDestroyed();
        }
    }

    /**
     * Plays sound id from its resource unless the sound is off. A sound that is still playing
     * goes on; a player that fails is dropped so the match goes on.
     */
    public synchronized void playSound(int id) {
        if (this.gameState.soundOff || this.players[id] != null) {
            return;
        }
        try {
            Player player = Manager.createPlayer(this.getClass().getResourceAsStream(new StringBuffer("/sounds/").append(id).append(".wav").toString()), "audio/x-wav");
            player.addPlayerListener(this);
            player.realize();
            player.prefetch();
            this.players[id] = player;
            player.start();
        }
        catch (Exception e) {
            this.players[id] = null;
        }
    }

    public synchronized void stopSound(int id) {
        Player player = this.players[id];
        this.players[id] = null;
        if (player != null) {
            player.close();
        }
    }

    /**
     * Frees a sound's player once it has played to its end.
     */
    public synchronized void playerUpdate(Player player, String event, Object eventData) {
        if (event.equals(PlayerListener.END_OF_MEDIA)) {
            for (int id = 1; id < this.players.length; id++) {
                if (this.players[id] == player) {
                    this.stopSound(id);
                }
            }
        }
    }

    /**
     * Keeps the backlight on through the running MIDlet's display.
     */
    public static void backLightOn() {
        if (instance != null) {
            Display.getDisplay(instance).flashBacklight(60000);
        }
    }
}
