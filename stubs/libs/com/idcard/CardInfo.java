// Stand-in for the TR (Turui) ID-card OCR SDK (not served by the registry): only the members the app calls.
package com.idcard;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

/** One recognised card: the text the engine read for each field. */
public class CardInfo implements Serializable {
    private final Map<TFieldID, String> fields = new EnumMap<>(TFieldID.class);

    public String getFieldString(TFieldID id) {
        return fields.get(id);
    }
}
