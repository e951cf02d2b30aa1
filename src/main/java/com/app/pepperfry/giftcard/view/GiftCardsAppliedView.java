/*
 * Callbacks that a screen showing applied gift cards implements: a removal request with card id
 * and type, a message display, and a summary with an applied flag.
 */
package com.app.pepperfry.giftcard.view;

import com.app.pepperfry.common.mvp.BaseView;
import com.app.pepperfry.giftcard.model.AppliedGiftCards;

public interface GiftCardsAppliedView extends BaseView {
    void removeGiftCard(String cardId, String gcType);

    void showMessage(String message);

    void showSummary(AppliedGiftCards appliedGiftCards, boolean applied);
}
