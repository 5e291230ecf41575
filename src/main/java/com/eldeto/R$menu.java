/*
 * Two menu resource ids with type byte 0x0e, entries 0 and 1.
 */
package com.eldeto;

public final class R$menu {
    public static final int main=0x7f0e0000;
    public static final int survey=0x7f0e0001;
}
