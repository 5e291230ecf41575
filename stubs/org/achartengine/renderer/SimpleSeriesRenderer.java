/*
 * Stand-in for achartengine's SimpleSeriesRenderer (chart library, not served by a registry):
 * the colour of one pie slice.
 */
package org.achartengine.renderer;

import java.io.Serializable;

public class SimpleSeriesRenderer implements Serializable {
    private int color = 0xff0000ff;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
