/*
 * Server replies are parsed into this type by Gson; callers treat code 0 as success and read data
 * as raw JSON.
 */
package com.torvelia.nai21.net;

import com.google.gson.JsonElement;

public class ViewResult {
    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
