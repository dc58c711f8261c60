// Stand-in for the Facebook SDK's logging behaviours.
package socialsdk

enum class LogBehavior { APP_EVENTS, GRAPH_API_DEBUG_INFO, GRAPH_API_DEBUG_WARNING }
