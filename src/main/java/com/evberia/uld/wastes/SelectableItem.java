/*
 * Contract for items that can be switched between selected and deselected.
 */
package com.evberia.uld.wastes;

public interface SelectableItem {
  void selectItem();

  void deselectItem();
}
