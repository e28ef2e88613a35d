/*
 * Builds the request URL for each API endpoint from baseUrl plus query parameters, and the header
 * map that every request sends. String parameters go through enc, and numbers are appended as they
 * are.
 */
package com.ixlara.book.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Addresses of the API and the headers that go with every request.
 */
public final class ApiUtils {
    /**
     * The API server's base address, a setting that points at this machine.
     */
    public static String baseUrl = "http://localhost:8080";

    /**
     * Null becomes an empty value rather than the text null, so an absent sort or filter key is
     * sent as sort_key= with nothing after it; for example, "a b" is sent as a+b.
     */
    private static String enc(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    public static String PageUrl(int pgid, int page, int type) {
        return baseUrl + "/page?pgid=" + pgid + "&page=" + page + "&type=" + type;
    }

    public static String ContentUrl(int blockId, int loadType, int channelId, int page, String sortKey, String filterKey) {
        return baseUrl + "/content?block_id=" + blockId + "&load_type=" + loadType + "&channel_id=" + channelId
                + "&page=" + page + "&sort_key=" + enc(sortKey) + "&filter_key=" + enc(filterKey);
    }

    public static String BookListUrl(String sheetId, int page, int categoryId, String sortKey, String filterKey) {
        return baseUrl + "/booklist?sheet_id=" + enc(sheetId) + "&page=" + page + "&category_id=" + categoryId
                + "&sort_key=" + enc(sortKey) + "&filter_key=" + enc(filterKey);
    }

    /**
     * @param cancel true for the uncollect address, false for the collect one
     */
    public static String BookListCollUrl(boolean cancel) {
        // Chooses between the two collect endpoints by path only; the sheet id is not in this URL.
        return baseUrl + (cancel ? "/booklist/uncollect" : "/booklist/collect");
    }

    public static String getCityRead(String cityId) {
        return baseUrl + "/city?id=" + enc(cityId);
    }

    public static Map<String, String> getMapHeaders(Map<String, String> extra) {
        // A fresh map on each call, so callers can add to it; extra entries replace Accept when
        // keys clash.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        if (extra != null) {
            headers.putAll(extra);
        }
        return headers;
    }
}
