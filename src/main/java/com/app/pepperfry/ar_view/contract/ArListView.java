/*
 * Fixes the DataView payload type to an ArrayList of ArCardData, which ArItemView implements.
 */
package com.app.pepperfry.ar_view.contract;

import java.util.ArrayList;

import com.app.pepperfry.ar_view.model.ArCardData;
import com.app.pepperfry.common.mvp.DataView;

public interface ArListView extends DataView<ArrayList<ArCardData>> {
}
