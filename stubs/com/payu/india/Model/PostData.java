package com.payu.india.Model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/** Stand-in for PayU's PostData (the PayU SDK is not served here): code 0 means no error. */
public class PostData {
    private int code;
    private String status;
    private String result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }

    /**
     * Stand-in helper: code 0 with the url-encoded form when every required value is there,
     * otherwise code 1 naming the first missing one.
     */
    public static PostData form(Map<String, String> form, List<String> required) {
        PostData data = new PostData();
        for (String name : required) {
            String value = form.get(name);
            if (value == null || value.trim().isEmpty()) {
                data.setCode(1);
                data.setStatus("ERROR");
                data.setResult(name + " is missing");
                return data;
            }
        }
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> field : form.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=')
                        .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        data.setStatus("SUCCESS");
        data.setResult(body.toString());
        return data;
    }
}
