/*
 * Maps the user's country to a service region, and holds base API URLs for each region and
 * environment, which toString returns. getServiceNode(Context) gets the locale from
 * getCurrentLocale, which caches it in CacheStore. It then classes the locale's country code as
 * CHINA, EU or US.
 */
package com.ai.addxbase;

import android.content.Context;

import com.belvovia.common.utils.LocaleUtils;

import java.util.Locale;

import app.cache.CacheStore;

public enum NodeUrlType {
    PROD_NODE_CN("https://api.service-cn.example"),
    PROD_NODE_US("https://api-us.service-global.example"),
    PROD_NODE_EU("https://api-eu.service-global.example"),
    STRAGE_NODE_CN("https://api-stage.service-cn.example"),
    STRAGE_NODE_US("https://api-staging-us.service-global.example"),
    STRAGE_NODE_EU("https://api-staging-eu.service-global.example");

    public enum Node {
        CHINA("CN"),
        US("US"),
        EU("EU");

        private final String mNodeString;
        Node(String node){
            this.mNodeString = node;
        }
        String getNodeString(){
            return mNodeString;
        }
    }

    private String mNodeUrl;

    NodeUrlType(String url) {
        this.mNodeUrl = url;
    }

    public static Locale getCurrentLocale(Context context){
        // The first call stores the system locale under CACHE_NODE_LOCALE, and later calls return
        // that stored locale even if the system locale has changed since.
        Object cacheLocale = CacheStore.getInstance(false).getSerializable("CACHE_NODE_LOCALE");
        Locale locale;
        if(cacheLocale == null){
            locale = LocaleUtils.getSystemLocale(context);
            CacheStore.getInstance(false).put("CACHE_NODE_LOCALE",locale);
        } else {
            locale = (Locale) cacheLocale;
        }
        return locale;
    }

    public static Node getServiceNode(Context context){
        return getServiceNode(context, getCurrentLocale(context).getCountry());
    }


    /**
     * Country codes classed as EU; input is upper-cased before it is compared against them.
     */
    public static final String[] EU_COUNRTY = new String[]{"AL","IE","EE","AD","AT","AX","BY","BG","BE","IS",
        "PL","BA","DK","DE","RU","FR","FO","VA","FI","GG","GE","NL","ME","CZ","XK","HR","LV","LT","LI","LU","RO","IM",
        "MT","MK","MD","MC","NO","PT","SE","CH","RS","SM","SK","SI","SJ","UA","ES","GR","HU","IT","GB","JE","GI"};

    private static boolean isEUCountry(String countryCode){
        for(String countryC : EU_COUNRTY){
            if(countryC.equals(countryCode.toUpperCase())){
                return true;
            }
        }
        return false;
    }


    /**
     * countryCode must be non-null. The China check is an exact match on "CN", while the EU check
     * upper-cases first: "de" becomes "DE" and yields EU, and a code in neither group, such as
     * "JP", yields US.
     */
    public static Node getServiceNode(Context context, String countryCode){
        if(countryCode.equals(Locale.CHINA.getCountry())){
            return Node.CHINA;
        } else if(isEUCountry(countryCode)){
            return Node.EU;
        } else{
            return Node.US;
        }
    }

    @Override
    public String toString() {
        return mNodeUrl;
    }
}
