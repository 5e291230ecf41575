package com.eldeto.view;

/**
 * Range of wheel items: first index and count.
 */
public class ItemsRange {
	private int first;
	private int count;

	/**
	 * An empty range, contains no index.
	 */
	public ItemsRange() {
		this(0, 0);
	}

	public ItemsRange(int first, int count) {
		this.first = first;
		this.count = count;
	}

	public int getFirst() {
		return first;
	}

	public int getLast() {
		return first + count - 1;
	}

	public boolean contains(int index) {
		return index >= first && index <= getLast();
	}
}
