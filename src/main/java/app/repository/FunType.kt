package app.repository

// The kind of measurement a score is for (a minimal copy: only the values the heart-rate part uses)
enum class FunType {
    LOCAL,
    REMOTE,
}
