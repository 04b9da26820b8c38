/*
 * Builds the common request parameters, namely the Google Play flag, country and language. They
 * come first as a JSONObject and then as a query-string fragment for GET URLs.
 */
package com.landalia.pluginmain.cloudmodule;

import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.utils.Utils;

import java.util.Iterator;

import org.json.JSONObject;

public class CloudRequestHelper {
    public static JSONObject buildCommonP(){
        JSONObject jo = new JSONObject();
        try{
            // Any exception is swallowed, so a partly filled or empty object may be returned.
            jo.put("isGoogleVersion", VersionUtils.isGooglePlayVersionByInt(MyApplication.getContext()));
            jo.put("country", Utils.getCountry());
            jo.put("language",Utils.getLanguage());
        }catch (Exception e){
        }
        return jo;
    }

    public static String buildGetCommP(boolean isFirst){
        JSONObject common = buildCommonP();
        StringBuilder sb = new StringBuilder();
        // isFirst picks '?' to start a query string, or '&' to extend one already on the URL.
        if(isFirst)
            sb.append("?");
        else
            sb.append("&");

        Iterator<String> it = common.keys();
        while (it.hasNext()){
            String key = it.next();
            String value = common.optString(key);
            // Separators go only between pairs, so there is no trailing '&': with keys a and b and
            // isFirst true, the result is '?a=1&b=2'. An empty object yields just the prefix.
            if(it.hasNext()) {
                sb.append(key);
                sb.append("=");
                sb.append(value);
                sb.append("&");
            }else {
                sb.append(key);
                sb.append("=");
                sb.append(value);

            }
        }
        return sb.toString();
    }
}
