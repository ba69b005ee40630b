package com.talnotec.loseweight.kickboxing.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.loseweight.kickboxing.platform.model.Serving;

import java.util.List;

/**
 * Captures List<Serving> for Gson deserialization.
 */
class ServingListToken extends TypeToken<List<Serving>> {
    public ServingListToken() {
    }
}
