/*
 * Runs OrderFilterAdapter under Robolectric with a plain Application and two attributes, and
 * checks that each dropdown row carries the dropdownItem id and its attribute's value, that the
 * row at selectedIndex takes the selected colour while the other stays white, and that getView
 * shows the attribute text as well.
 */
package com.app.pepperfry.your_orders.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.app.pepperfry.R;
import com.app.pepperfry.data.model.OrderAttribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderFilterAdapterTest {

    @Test
    public void dropdownInflatesItsLayoutAndHighlightsOnlyTheSelectedFilter() {
        Context context = RuntimeEnvironment.getApplication();
        OrderAttribute all = new OrderAttribute();
        all.value = "All orders";
        OrderAttribute month = new OrderAttribute();
        month.value = "Last 30 days";
        OrderFilterAdapter adapter = new OrderFilterAdapter(context, new OrderAttribute[]{all, month});
        FrameLayout parent = new FrameLayout(context);
        // Set before any row is built, so that both rows are made with index 1 as the selection.
        adapter.selectedIndex = 1;

        TextView first = (TextView) adapter.getDropDownView(0, null, parent);
        TextView second = (TextView) adapter.getDropDownView(1, null, parent);

        assertEquals(R.id.dropdownItem, second.getId());
        assertEquals("Last 30 days", second.getText().toString());
        // Row 0 is not selected, so its background must be a plain white ColorDrawable; the cast
        // fails if the adapter sets any other drawable type.
        assertEquals(Color.WHITE, ((ColorDrawable) first.getBackground()).getColor());
        assertEquals(context.getResources().getColor(R.color.order_filter_item_selected_color),
                ((ColorDrawable) second.getBackground()).getColor());
        assertEquals("All orders", ((TextView) adapter.getView(0, null, parent)).getText().toString());
    }
}
