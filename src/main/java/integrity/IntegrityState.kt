/*
 * Keeps a mutable enabled flag and a pending object set in one shared singleton.
 */
package integrity

internal object IntegrityState {
    var enabled: Boolean = false
    var pending: HashSet<Any> = HashSet()
}
