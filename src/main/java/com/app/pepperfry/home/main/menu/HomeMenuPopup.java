/*
 * Drop-down menu anchored to a view that lists DynamicMenu entries through BrandSelectionAdapter
 * and turns a chosen entry into a NavigationRequest. toggleAt opens or closes it, and onItemClick
 * builds the request, hands it to the Navigator and then closes the popup.
 */
package com.app.pepperfry.home.main.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ScreenUtils;
import com.app.pepperfry.common.util.VersionUtils;
import com.app.pepperfry.home.main.legacy.adapters.BrandSelectionAdapter;
import com.app.pepperfry.home.main.model.DynamicMenu;

import java.util.List;

public final class HomeMenuPopup extends ListPopupWindow implements AdapterView.OnItemClickListener {
    private List<DynamicMenu> items;

    public HomeMenuPopup(Context context, List<DynamicMenu> menuItems) {
        super(context);
        items = menuItems;
        setAdapter(new BrandSelectionAdapter(context, items));
        setOnItemClickListener(this);
        // Width is half of the first value from ScreenUtils.getScreenSize; modal so the popup
        // takes all touch and key input while it is shown.
        setWidth(ScreenUtils.getScreenSize(context)[0] / 2);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setModal(true);

        // Before Lollipop the popup gets the holo light dialog frame as its background; newer
        // versions keep the default.
        if (!VersionUtils.isAtLeastLollipop()) {
            setBackgroundDrawable(context.getResources().getDrawable(android.R.drawable.dialog_holo_light_frame));
        }
    }

    /**
     * Calling again while the menu is open closes it; the anchor is set before every show because
     * the list is positioned against it.
     */
    public final void toggleAt(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            setAnchorView(anchor);
            super.show();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Bundle extras = new Bundle();
        // The whole entry is attached under dynamic_menu only when menuSubItems is non-null;
        // otherwise the extras stay empty.
        if (items.get(position).menuSubItems != null)
            extras.putSerializable("dynamic_menu", items.get(position));

        String body = items.get(position).identifier;
        // A missing identifier makes settings the request body.
        if (body == null) body = "settings";

        NavigationRequest request = new NavigationRequest.Builder()
                .withExtras(extras)
                .withTag(items.get(position).menuType)
                .withTitle(items.get(position).title)
                .withLabel(items.get(position).cmsBlockName)
                .withBody(body)
                .withUrl(items.get(position).targetUrl)
                .build();

        Navigator.getInstance().navigateByRequest(request);
        dismiss();
    }
}
