package com.zalvora.adapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * Rows of a JSON list of objects, each shown as the format filled with the values of the keys.
 */
public class MapRowAdapter extends RowAdapter<Map<String, String>> {
    String format;
    String[] keys;

    public MapRowAdapter(String json, String format, String... keys) {
        super(new Gson().<ArrayList<Map<String, String>>>fromJson(json, new TypeToken<ArrayList<Map<String, String>>>() {
        }.getType()));
        this.format = format;
        this.keys = keys;
    }

    @Override
    public String text(Map<String, String> row) {
        Object[] values = new Object[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = row.get(keys[i]);
        }
        return String.format(format, values);
    }
}
