/*
 * Stand-in for achartengine's CategorySeries (chart library, not served by a registry): the
 * named values of a pie chart.
 */
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategorySeries implements Serializable {
    private final String title;
    private final List<String> categories = new ArrayList<String>();
    private final List<Double> values = new ArrayList<Double>();

    public CategorySeries(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public synchronized void add(String category, double value) {
        categories.add(category);
        values.add(value);
    }

    public synchronized int getItemCount() {
        return values.size();
    }

    public synchronized String getCategory(int index) {
        return categories.get(index);
    }

    public synchronized double getValue(int index) {
        return values.get(index);
    }
}
