/*
 * A DataView whose data is the CMS text string.
 */
package com.app.pepperfry.common.cms.view;

import com.app.pepperfry.common.mvp.DataView;

public interface CmsView extends DataView<String> {
}
