// Stand-in for SectionParameters of the sectioned RecyclerView adapter library
// (io.github.luizgrp.sectionedrecyclerviewadapter), which no registry here serves: the row layouts
// of one section.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    public final Integer itemResourceId;
    public final Integer headerResourceId;
    public final Integer footerResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
        footerResourceId = builder.footerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Integer itemResourceId;
        private Integer headerResourceId;
        private Integer footerResourceId;

        public Builder itemResourceId(int id) {
            itemResourceId = id;
            return this;
        }

        public Builder headerResourceId(int id) {
            headerResourceId = id;
            return this;
        }

        public Builder footerResourceId(int id) {
            footerResourceId = id;
            return this;
        }

        /**
         * No check here: a missing item layout fails only at inflation, whereas the library
         * rejects it when building.
         */
        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
