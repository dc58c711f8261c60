/*
 * A shared no-op callback for any parameter of type () -> Unit, such as the onDone of
 * AudioPlayer.play.
 */
package app.audio

object EmptyCallback: () -> Unit {
  override fun invoke() {}
}
