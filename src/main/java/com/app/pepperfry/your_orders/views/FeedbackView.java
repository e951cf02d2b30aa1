/*
 * Raw DataView for the feedback dialog, adding no methods.
 */
package com.app.pepperfry.your_orders.views;

import com.app.pepperfry.common.mvp.DataView;

public interface FeedbackView extends DataView {

}
