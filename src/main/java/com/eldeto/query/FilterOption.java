/*
 * Pairs a display label with a code for one filter choice. Both start as "全部", the setters return
 * this for chaining, and toString returns the label, so any code that renders options through
 * toString shows the label and not the code.
 */
package com.eldeto.query;

public class FilterOption {
    final QueryMainActivity activity;// 筛选选项
    private String label;
    private String code;

    public FilterOption(QueryMainActivity activity){
        this.activity = activity;
        label = "全部";
        code = "全部";
    }

    public FilterOption setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return this.label;
    }

    public FilterOption setCode(String code) {
        this.code = code;
        return this;
    }

    public String getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
