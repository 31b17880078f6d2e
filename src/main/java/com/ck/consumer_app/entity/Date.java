package com.ck.consumer_app.entity;

import com.google.gson.JsonElement;

/**
 * Response envelope of the client service: a status code, a message and the data. The data has no
 * fixed shape (a number, a page, a person record), so it is kept as a Gson tree: its toString() is
 * the JSON text of the value, which callers hand on to Gson to read the bean they expect.
 */
public class Date {

    /**
     * 0 when the body has no code, so isLogin is then false.
     */
    private int code;
    private String message;
    /**
     * Null when the body carries no data.
     */
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * toString gives JSON text. For example, the number 3 gives "3", while a string comes back
     * with its quotes.
     */
    public JsonElement getData() {
        return data;
    }

    /**
     * Despite its name, this only tests for a status code of exactly 200, as CarVersionBean does.
     */
    public boolean isLogin() {
        return code == 200;
    }
}
