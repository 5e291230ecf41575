/*
 * Holds the list of withdrawal entries that are checked for cancellation.
 */
package com.eldeto.bean;

import java.util.ArrayList;

public class Undoable$Body {
	public ArrayList<Undoable$WinthDraw> winth_draw;

}
