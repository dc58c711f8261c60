package section

// A list of items under one header (a playlist of tracks, for the player): its id, title and items.
open class SectionAdapterBase<I : SectionItemBase<T>, T : SectionHeaderBase>(
    val id: String,
    val title: String?,
    val items: List<I>
)

// One item of a section: its id, cover image URL, media URL, name and the section's header.
open class SectionItemBase<T : SectionHeaderBase>(
    val id: String,
    val iconUrl: String?,
    val url: String?,
    val name: String?,
    val tag: T
) {
    // the name shown for it (the player's notification calls it the title)
    val title: String? get() = name
}

// The header a section's items carry.
open class SectionHeaderBase
