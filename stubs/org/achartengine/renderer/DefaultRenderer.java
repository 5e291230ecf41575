/*
 * Stand-in for achartengine's DefaultRenderer (chart library, not served by a registry): the
 * slice colours and start angle the plain GraphicalView uses; the other settings are kept only.
 */
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer implements Serializable {
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();
    private float startAngle;
    /**
     * These six settings are only stored here; unlike achartengine's renderer, which exposes them
     * through getters, this stub has no way to read them back.
     */
    private boolean panEnabled = true;
    private boolean zoomEnabled = true;
    private boolean displayValues;
    private boolean showLabels = true;
    private boolean showLegend = true;
    private boolean clickEnabled;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public void removeAllRenderers() {
        renderers.clear();
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public void setPanEnabled(boolean enabled) {
        panEnabled = enabled;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void setDisplayValues(boolean display) {
        displayValues = display;
    }

    public void setShowLabels(boolean show) {
        showLabels = show;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    public void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }
}
