/*
 * One about-us entry filled by setPropertys, which throws JSONException when title or toUrl is
 * absent.
 */
package com.elvorio.wsy.items;

import org.json.JSONException;
import org.json.JSONObject;

/** 关于我们列表项 */
public class UsDetailItem {
    public String title;
    public String toUrl;

    public void setPropertys(JSONObject obj) throws JSONException {
        title = obj.getString("title");
        toUrl = obj.getString("toUrl");
    }
}
