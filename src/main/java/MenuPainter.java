/*
 * Draws a menu as a column of images with one entry highlighted, and draws a block of wrapped text
 * scrolled and clipped into a window. Both methods are static and keep no state between calls.
 * drawText puts the caller's clip back before it returns, so drawing done after it is not cut to
 * the text window. Its return code tells the caller which ways the text can still scroll.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the game's menus and its scrolling text screens.
 */
public class MenuPainter {

    /**
     * Draws the first half of images one under another, 20 px apart from y and centred on x. The
     * item whose 1-based number is selected is drawn with its highlighted twin from the second
     * half. The callers draw the animated selector themselves.
     */
    public static void drawMenu(Graphics g, Image[] images, int x, int y, byte selected, Image icon, int type) {
        // The first half of images holds the normal entries and the second half their highlighted
        // twins. With 6 images there are 3 items, and when selected is 2 the method draws
        // images[4] in the second row. Integer division means a trailing odd image is never drawn.
        int items = images.length / 2;
        for (int i = 0; i < items; i++) {
            // selected counts from 1, so a value of 0 or one above the item count highlights
            // nothing.
            Image item = (i + 1 == selected) ? images[i + items] : images[i];
            g.drawImage(item, x, y + i * 20, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Draws the lines of text that lines ends (running end offsets from wrapText), scrolled up by
     * scroll and clipped to the window height px tall from y. Returns 1 when all lines fit the
     * window, 2 at the top, 8 when the last line is in view and 0 when both ways scroll.
     */
    public static byte drawText(Graphics g, Vector lines, String text, int screenWidth, int screenHeight, int top,
            int height, byte lineHeight, int x, int y, int scroll, int step) {
        // The caller's clip is saved here and restored after the loop; without that, everything
        // drawn later would stay clipped to the text window.
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        // The window spans the full screen width and runs height px down from y.
        g.setClip(0, y, screenWidth, height);

        int start = 0;
        for (int k = 0; k < lines.size(); k++) {
            // Clamping to the text length stops an offset beyond the text from throwing. Clamping
            // start to end keeps substring from ever getting start greater than end.
            int end = Math.min(((Integer) lines.elementAt(k)).intValue(), text.length());
            start = Math.min(start, end);
            g.drawString(text.substring(start, end).trim(), x, y + k * lineHeight - scroll, Graphics.TOP | Graphics.LEFT);
            start = end;
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);

        // Example: 10 lines of 12 px give 120 px in an 80 px window. A scroll of 0 returns 2, a
        // scroll of 40 gives 120 - 40 = 80 and returns 8, and a scroll of 20 returns 0.
        int textHeight = lines.size() * lineHeight;
        if (textHeight <= height) {
            return 1;
        }
        // A negative scroll also counts as being at the top.
        if (scroll <= 0) {
            return 2;
        }
        if (textHeight - scroll <= height) {
            return 8;
        }
        return 0;
    }
}
