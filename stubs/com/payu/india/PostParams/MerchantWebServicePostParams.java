package com.payu.india.PostParams;

import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PostData;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for PayU's MerchantWebServicePostParams (the PayU SDK is not served here): builds the
 * form of one web-service call from its key, command, var1 and hash.
 */
public class MerchantWebServicePostParams {
    private final MerchantWebService service;

    public MerchantWebServicePostParams(MerchantWebService service) {
        this.service = service;
    }

    public PostData getMerchantWebServicePostParams() {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("key", service.getKey());
        form.put("command", service.getCommand());
        form.put("var1", service.getVar1());
        form.put("hash", service.getHash());
        return PostData.form(form, Arrays.asList("key", "command", "hash"));
    }
}
