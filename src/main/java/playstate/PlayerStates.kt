package playstate

import section.SectionAdapterBase
import section.SectionHeaderBase
import section.SectionItemBase

// The playlist the player holds and its current track; coverUrl is that track's cover art.
class PlaylistState<P : SectionAdapterBase<I, T>, I : SectionItemBase<T>, T : SectionHeaderBase>(
    val playlist: P?,
    val current: I?
) {
    val coverUrl: String? get() = current?.iconUrl
}

// The track the player moved to; changed is true when a new track was loaded.
class TrackState<P : SectionAdapterBase<I, T>, I : SectionItemBase<T>, T : SectionHeaderBase>(
    val playlist: P?,
    val track: I?,
    val changed: Boolean
)
