/*
 * Stand-in for Nokia's UI API (com.nokia.mid.ui), which no registry serves. Only the members the
 * game uses. The drawing goes to MIDP 2.0's Graphics.drawRegion with Sprite transforms, which turn
 * clockwise where Nokia's rotations turn counter-clockwise.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils {

    public static DirectGraphics getDirectGraphics(final Graphics g) {
        return new DirectGraphics() {
            public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
                int transform;
                switch (manipulation) {
                    case FLIP_HORIZONTAL:
                        transform = Sprite.TRANS_MIRROR;
                        break;
                    case 90:
                        transform = Sprite.TRANS_ROT270;
                        break;
                    case 270:
                        transform = Sprite.TRANS_ROT90;
                        break;
                    // Here 180, FLIP_VERTICAL and combined flags such as FLIP_HORIZONTAL plus 90
                    // all draw unchanged, while Nokia's drawImage applies them.
                    default:
                        transform = Sprite.TRANS_NONE;
                        break;
                }
                g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
            }
        };
    }
}
