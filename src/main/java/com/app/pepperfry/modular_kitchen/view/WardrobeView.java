/*
 * Wardrobe counterpart of KitchenView, showing the parsed form reply through showForm.
 */
package com.app.pepperfry.modular_kitchen.view;

import com.app.pepperfry.modular_kitchen.model.KitchenForm;

public interface WardrobeView<T> extends ModularView<T> {
    void showForm(KitchenForm form);
}
