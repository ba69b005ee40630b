/*
 * Captures List<Float> at runtime for Gson through a TypeToken subclass.
 */
package com.talnotec.loseweight.kickboxing.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class FloatListTypeToken extends TypeToken<List<Float>> {
    public FloatListTypeToken() {
    }
}
