/*
 * Replacement of xUtils' ResType (xUtils is not served by any registry): the resource kinds the
 * app injects.
 */
package com.lidroid.xutils.view;

public enum ResType {
    DimensionPixelSize
}
