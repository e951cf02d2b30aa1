/*
 * Parses gift card responses and sends them on to the attached GiftCardsAppliedView. parseResponse
 * turns a 200 response for any of the three gift card endpoints into an AppliedGiftCards object
 * and keeps it in cardResponse. saveResponse then passes that object to showSummary, so
 * parseResponse must run before saveResponse for the same response.
 */
package com.app.pepperfry.giftcard.presenter;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.giftcard.model.AppliedGiftCards;
import com.app.pepperfry.giftcard.view.GiftCardsAppliedView;
import com.google.gson.JsonParseException;

import java.io.IOException;

public final class GiftCardPresenter extends BasePresenter<GiftCardsAppliedView>
{

    /**
     * Carries the parsed result from parseResponse to saveResponse, and keeps the old value when a
     * response is not parsed.
     */
    private AppliedGiftCards cardResponse;


    @Override
    public boolean parseResponse(final ApiResponse apiResponse) throws JsonParseException
    {
        // The request tag is read from contentLength and compared with the endpoint tags below.
        // This dereference happens before the null check on the next line.
        int requestTag = apiResponse.contentLength;
        if (apiResponse != null && apiResponse.statusCode == 200)
        {
            if (requestTag == ApiEndpoint.gift_card_apply.getTag() ||
                    requestTag == ApiEndpoint.gift_card_remove.getTag() ||
                    requestTag == ApiEndpoint.gift_card_apply_form.getTag())
            {
                cardResponse = JsonUtils.fromJson(apiResponse.reasonPhrase, AppliedGiftCards.class);
            }
            // Any 200 counts as success, even for an unknown tag, in which case cardResponse stays
            // unchanged.
            return true;
        }

        return false;
    }


    @Override
    public void saveResponse(final ApiResponse apiResponse) throws IOException
    {
        // The loader is stopped only when a view is attached. Without a view the summary is not
        // drawn.
        if (view != null)
        {
            view.onStart2();
        }

        if (view == null)
        {
            return;
        }

        // Apply responses show the summary with the success banner. Remove and apply-form
        // responses show it without one, and any other tag shows nothing.
        if (apiResponse.contentLength == ApiEndpoint.gift_card_apply.getTag())
        {
            view.showSummary(cardResponse, true);
        }
        else if (apiResponse.contentLength == ApiEndpoint.gift_card_remove.getTag() ||
                apiResponse.contentLength == ApiEndpoint.gift_card_apply_form.getTag())
        {
            view.showSummary(cardResponse, false);
        }

    }


    @Override
    public void reportServerError(final int statusCode, final Throwable throwable, final int errorCode, final String errorMessage)
    {
        if (view != null)
        {
            view.onStart2();
        }

        // Only this one error code shows a message to the user. Other errors do nothing beyond
        // calling onStart2.
        if (432 == errorCode && view != null)
        {
            view.showMessage(errorMessage);
        }
        
    }


    @Override
    public void refresh()
    {
    }

    
}
