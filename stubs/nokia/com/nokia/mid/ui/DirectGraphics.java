/*
 * Stand-in for Nokia's UI API (com.nokia.mid.ui), which no registry serves. Only the members the
 * game uses; DirectUtils hands out the implementation.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

/**
 * Nokia's ROTATE_90, ROTATE_270 and FLIP_VERTICAL constants are absent here.
 */
public interface DirectGraphics {

    /** Mirrors the image left to right. */
    int FLIP_HORIZONTAL = 0x2000;

    /**
     * Draws img at x, y with the given anchor, mirrored (FLIP_HORIZONTAL) or turned
     * counter-clockwise by 90 or 270 degrees; 0 draws it as it is.
     */
    void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
