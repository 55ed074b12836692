import javax.microedition.lcdui.Graphics;

/**
 * Draws the canvas's captions in the current font. Anchor 3 (HCENTER | VCENTER, which
 * Graphics.drawString refuses) centres the text on (x, y); 0 places its top-left corner there.
 */
public final class TextDrawer {

    public final void drawText(Graphics g, String text, int x, int y, int anchor, int rgb) {
        g.setColor(rgb);
        this.drawSimpleText(g, text, x, y, anchor);
    }

    public final void drawSimpleText(Graphics g, String text, int x, int y, int anchor) {
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= g.getFont().getHeight() / 2;
            anchor = anchor & ~Graphics.VCENTER | Graphics.TOP;
        }
        g.drawString(text, x, y, anchor);
    }
}
