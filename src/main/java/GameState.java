import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * All match state, shared by the midlet (as Worldcw.gameState) and the canvas. The three best
 * scores and the sound setting are kept in a record store and read back by a new GameState.
 */
public final class GameState {
    private static String storeName = "WorldcwRecords";
    public int phase;
    public int menuItem;
    public int subMenu;
    public int maxOvers;
    public int teamA;
    public int teamB;
    public int runsA;
    public int runsB;
    public int wicketsA;
    public int wicketsB;
    public int wicketsFallen;
    public int oversA;
    public int oversB;
    public int oversDone;
    public int ballsInOver;
    public int innings;
    public int winsA;
    public int winsB;
    public int matchNumber;
    public int bestRuns;
    public int secondBest;
    public int thirdBest;
    public int aimX;
    public int aimY;
    public int ballX;
    public int ballY;
    public int slope;
    public int intercept;
    public int xZone;
    public int yZone;
    public int keeperZone;
    public int aimMoves;
    public byte powerMeter;
    public byte shotPower;
    public int shotType;
    public int outcome;
    public int ballRuns;
    public int batIndex;
    public int batStep;
    public int delay;
    public int batterFrame;
    public int hitFrame;
    public int bowlerFrame;
    public int bowlerX;
    public int bowlerY;
    public int ballFrame;
    public int spinTicks;
    public int subPhase;
    public int popupFrame;
    public int waitCounter;
    public int leftPanelOffset;
    public int rightPanelOffset;
    public int tossChoice;
    public byte tossResult;
    public int choice;
    public int coinY;
    public int coinFrame;
    public boolean coinFlipping;
    public boolean blinkOn;
    public boolean confirmed;
    public boolean inMatch;
    public boolean batting;
    public boolean batFirst;
    public boolean recolored;
    public boolean charging;
    public boolean ballLaunched;
    public boolean ballFlying;
    public boolean ballVisible;
    public boolean inHitZone;
    public boolean shotStarted;
    public boolean shotChosen;
    public boolean isOut;
    public boolean overEnded;
    public boolean inningsOver;
    public boolean inningsBreak;
    public boolean matchOver;
    public boolean pauseRequested;
    public boolean suspended;
    public boolean soundOff;

    /**
     * Reads the saved best scores and sound setting, if any were saved.
     */
    public GameState() {
        try {
            RecordStore store = RecordStore.openRecordStore(storeName, true);
            if (store.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                this.bestRuns = in.readInt();
                this.secondBest = in.readInt();
                this.thirdBest = in.readInt();
                this.soundOff = in.readBoolean();
            }
            store.closeRecordStore();
        }
        catch (Exception e) {
        }
    }

    /**
     * Writes the three best scores and the sound setting as record 1.
     */
    public final void saveRecords() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(this.bestRuns);
            out.writeInt(this.secondBest);
            out.writeInt(this.thirdBest);
            out.writeBoolean(this.soundOff);
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore(storeName, true);
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        }
        catch (Exception e) {
        }
    }

    /**
     * Makes soundOff take effect at once: switching the sound off stops every sound that plays.
     * Worldcw.playSound checks soundOff before each sound.
     */
    public final void applySoundSetting() {
        if (this.soundOff && Worldcw.instance != null) {
            for (int id = 1; id <= 7; id++) {
                Worldcw.instance.stopSound(id);
            }
        }
    }

    /**
     * True when (px, py) lies in the w x h box at (x, y), grown on each side by margin times its
     * width and height.
     */
    public static boolean isTouched(float x, float y, int w, int h, int px, int py, float margin) {
        float growX = w * margin;
        float growY = h * margin;
        return px >= x - growX && px <= x + w + growX && py >= y - growY && py <= y + h + growY;
    }

    /**
     * Returns a copy of src sx by sy times its size, taking the nearest pixel and keeping alpha.
     */
    public static Image scaleImage(Image src, double sx, double sy) {
        int w = src.getWidth();
        int h = src.getHeight();
        int scaledW = (int)(w * sx);
        int scaledH = (int)(h * sy);
        int[] rgb = new int[w * h];
        src.getRGB(rgb, 0, w, 0, 0, w, h);
        int[] scaled = new int[scaledW * scaledH];
        for (int y = 0; y < scaledH; y++) {
            for (int x = 0; x < scaledW; x++) {
                scaled[y * scaledW + x] = rgb[y * h / scaledH * w + x * w / scaledW];
            }
        }
        return Image.createRGBImage(scaled, scaledW, scaledH, true);
    }
}
