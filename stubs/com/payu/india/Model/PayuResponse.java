package com.payu.india.Model;

/** Stand-in for PayU's PayuResponse (the PayU SDK is not served here): the status of a call. */
public class PayuResponse {
    private PostData responseStatus;

    public PostData getResponseStatus() { return responseStatus; }
    public void setResponseStatus(PostData responseStatus) { this.responseStatus = responseStatus; }
}
