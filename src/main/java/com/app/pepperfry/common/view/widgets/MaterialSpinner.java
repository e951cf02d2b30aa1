/*
 * Turns an auto-complete text field into a tap-to-open, read-only drop-down. Gaining focus loads
 * the full item list and removes keyboard input. A short tap toggles the list while dropDownShown
 * tracks whether it is open, and choosing an item records its position for getPosition and marks
 * the list closed.
 */
package com.app.pepperfry.common.view.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.crashlytics.android.Crashlytics;

import java.util.Calendar;

/**
 * Spinner Dropdown
 */

public class MaterialSpinner extends AppCompatAutoCompleteTextView implements AdapterView.OnItemClickListener {

    /**
     * Stays -1 until the user picks an item from the list.
     */
    private int selectedPosition = -1;
    private boolean dropDownShown;

    private long lastTouchTime;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    @SuppressWarnings("ResourceType")
    public MaterialSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOnItemClickListener(this);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        try {
            // performFiltering with an empty string fills the list with every item, since
            // enoughToFilter always allows filtering. Removing the key listener stops typing, and
            // the list is closed so that focus alone does not open it.
            if (focused) {
                performFiltering("", 0);
                setKeyListener(null);
                dismissDropDown();
            } else {
                dropDownShown = false;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Time of the press, compared on release: a press at 1000 ms released at 1150 ms
                // is 150 ms apart and toggles the list, while one released at 1250 ms does not.
                lastTouchTime = Calendar.getInstance().getTimeInMillis();
                break;

            case MotionEvent.ACTION_UP:
                if ((Calendar.getInstance().getTimeInMillis() - lastTouchTime) < 200) { //only short taps toggle the drop-down
                    if (dropDownShown) {
                        dismissDropDown();
                        dropDownShown = false;
                    } else {
                        requestFocus(); //without requestFocus onFocusChanged listener won't get fired
                        showDropDown();
                        dropDownShown = true;
                    }
                }
                break;
        }
        // The event still reaches the text view's own touch handling after the toggle.
        return super.onTouchEvent(event);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The auto-complete closes its list after a choice, so the flag is reset to keep the next
        // tap opening it.
        selectedPosition = position;
        dropDownShown = false;
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        Drawable arrowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_more_black_18dp);
        if (arrowDrawable != null) {
            arrowDrawable.mutate().setAlpha(128);
            right = arrowDrawable;
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public int getPosition() {
        return selectedPosition;
    }
}
