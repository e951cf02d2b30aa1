/*
 * Fixes the DataView payload type to a List of ArSlotInfo.
 */
package com.app.pepperfry.ar_view.contract;

import java.util.List;

import com.app.pepperfry.ar_view.model.ArSlotInfo;
import com.app.pepperfry.common.mvp.DataView;

public interface ArInfoListView extends DataView<List<ArSlotInfo>> {
}
