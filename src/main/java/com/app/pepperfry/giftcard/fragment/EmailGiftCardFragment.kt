package com.app.pepperfry.giftcard.fragment

/** Preview of an e-gift card, sent by email. */
class EmailGiftCardFragment : GiftCardPreviewFragment()
