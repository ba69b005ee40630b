/*
 * Immutable holder of an id, a title and a subtitle; the constructor takes the id first, then
 * title, then subtitle.
 */
package com.talnotec.loseweight.kickboxing.model;

public final class TitledItem {
    public final String title;
    public final String subtitle;
    public final int id;

    public TitledItem(int id, final String s, final String subtitle) {
        this.title = s;
        this.subtitle = subtitle;
        this.id = id;
    }
}
