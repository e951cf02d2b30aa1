/*
 * Shows the service note as a tip anchored to the fragment's tvLearnMore view when a click
 * happens.
 */
package com.app.pepperfry.vip.boughttogether

import android.view.View
import com.app.pepperfry.R
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.data.model.ServiceModel
import com.app.pepperfry.vip.model2.PinCodeResponse

class LearnMoreClickListener(private val serviceModel: ServiceModel,
                             private val pinCodeResponse: PinCodeResponse,
                             private val fragment: ViewItemPageFragment
): View.OnClickListener {
    override fun onClick(view: View?) {
        // The anchor is looked up by id on each click, not taken from the clicked view.
        fragment.showTip(serviceModel.note
            ,fragment.findViewById<PfTextView>(R.id.tvLearnMore))

    }
}
