/*
 * Stand-in for Nokia's UI API (com.nokia.mid.ui), which no registry serves. Only the members the
 * game uses. FullCanvas gives the canvas the whole screen; in full-screen mode MIDP 2.0 hands the
 * two soft keys to keyPressed as -6 (left) and -7 (right).
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Commands can be added here, while Nokia's FullCanvas throws IllegalStateException.
 */
public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
