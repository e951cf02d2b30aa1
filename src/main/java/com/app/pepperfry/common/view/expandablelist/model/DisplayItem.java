/*
 * Supplies a list of items of any type, which ItemModel reads through getItems.
 */
package com.app.pepperfry.common.view.expandablelist.model;

import java.util.List;

public interface DisplayItem
{

    List<?> getItems();
}
