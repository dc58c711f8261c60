/*
 * Describes one titled group of player entries for the section adapter base; each entry adds an
 * integer priority to the fields its base stores.
 */
package com.bp.tracker.player;

import java.util.List;

import section.SectionAdapterBase;
import section.SectionHeaderBase;
import section.SectionItemBase;

public final class PlayerSection extends SectionAdapterBase<PlayerSection.PlayerSectionItem, PlayerSection.PlayerSectionTag> {

    public static final class PlayerSectionItem extends SectionItemBase<PlayerSectionTag> {
        public final int priority;

        public PlayerSectionItem(String id, String title, String subtitle, String details, PlayerSectionTag setTag, int priority) {
            super(id, title, subtitle, details, setTag);
            this.priority = priority;
        }
    }

    public static final class PlayerSectionTag extends SectionHeaderBase {
    }

    public PlayerSection(String id, String title, PlayerSection.PlayerSectionTag tag, List<PlayerSectionItem> items) {
        // The tag argument is neither stored nor passed on; only id, title and items reach the
        // base class.
        super(id, title, items);
    }
}
