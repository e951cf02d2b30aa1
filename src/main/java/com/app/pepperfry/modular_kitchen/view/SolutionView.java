/*
 * View type taken by SolutionPresenter, adding nothing beyond ModularView.
 */
package com.app.pepperfry.modular_kitchen.view;

public interface SolutionView<T> extends ModularView<T> {
}
