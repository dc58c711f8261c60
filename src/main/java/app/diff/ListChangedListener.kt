package app.diff

// Told when the differ has committed a new list.
fun interface ListChangedListener {
  fun onListChanged()
}
