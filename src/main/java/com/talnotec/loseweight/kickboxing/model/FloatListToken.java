/*
 * Subclassing TypeToken keeps the List<Float> type argument at runtime so Gson can handle float
 * lists.
 */
package com.talnotec.loseweight.kickboxing.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class FloatListToken extends TypeToken<List<Float>> {
    public FloatListToken() {
    }
}
