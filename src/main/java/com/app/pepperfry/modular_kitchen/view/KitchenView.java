/*
 * Adds to ModularView a callback that shows the parsed reply to a submitted enquiry form.
 */
package com.app.pepperfry.modular_kitchen.view;

import com.app.pepperfry.modular_kitchen.model.KitchenForm;

public interface KitchenView<T> extends ModularView<T> {
    void showForm(KitchenForm form);
}
