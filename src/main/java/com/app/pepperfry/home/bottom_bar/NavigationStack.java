/*
 * Keeps an ordered list of items with no duplicates, where pushing an item already present moves
 * it to the top.
 */
package com.app.pepperfry.home.bottom_bar;

import java.util.ArrayList;

public class NavigationStack<E> {
  private final static String TAG = "a";
  private ArrayList<E> items = new ArrayList<E>();

  /**
   * For example pushing B onto [A, B, C] gives [A, C, B].
   */
  public final void push(E item) {
    if (items.contains(item)) {
      int index = items.indexOf(item);
      items.remove(index);
      items.add(item);
    } else {
      items.add(item);
    }

    if (hasPrevious()) {
      new StringBuilder("Size stack: ").append(items.size());
    }
    for (int counter = 0; counter < items.size(); counter++) {
      E viewTagHolder = items.get(counter);
      new StringBuilder("Value at index - ").append(counter).append(" is :").append(viewTagHolder);
    }
  }

  public final boolean hasPrevious() {
    return items.size() > 1;
  }

  /**
   * Drops the top item and returns the new top; needs at least two items, as hasPrevious checks,
   * since with one item the read after removal fails.
   */
  public final E pop() {
    items.remove(items.size() - 1);
    return items.get(items.size() - 1);
  }
}
