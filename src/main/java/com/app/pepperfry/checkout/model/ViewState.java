/*
 * Mutable UI flags and texts for one view: selected, visible, error, loading and pending.
 */
package com.app.pepperfry.checkout.model;

public final class ViewState
{
    public boolean isSelected;

    public boolean isVisible;

    public boolean isError;

    public boolean isLoading;

    public String label;

    public String message;

    private boolean isPending;

    /**
     * Besides setting visibility, this marks the view as loading and clears pending.
     */
    public final void setVisible(boolean visible)
    {
        isVisible = visible;
        isLoading = true;
        isPending = false;
    }

}
