package com.talnotec.loseweight.kickboxing.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.loseweight.kickboxing.platform.model.Serving;

import java.util.List;

/**
 * Same captured type as ServingListToken; used for serialization.
 */
class ServingListTypeToken extends TypeToken<List<Serving>> {
    public ServingListTypeToken() {
    }
}
