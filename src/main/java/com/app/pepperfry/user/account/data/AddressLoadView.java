/*
 * Extends DataView typed to ReasonsResponse with three extra outputs: a load-error string, a list
 * of DetailEntry images and a list of file names.
 */
package com.app.pepperfry.user.account.data;

import com.app.pepperfry.common.mvp.DataView;
import com.app.pepperfry.data.model.DetailEntry;
import com.app.pepperfry.data.model.ReasonsResponse;

import java.util.ArrayList;
import java.util.List;

public interface AddressLoadView extends DataView<ReasonsResponse> {

    void showLoadError(String js);

    void showImages(ArrayList<DetailEntry> imageUrls);

    void showFileNames(List<String> files);
}
