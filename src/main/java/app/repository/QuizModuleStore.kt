/*
 * Holds the quiz module list as a LazyValue built from a decoded key/value pair, a Gson type token
 * for the list, and QuizModuleLoader.
 */
package app.repository

import com.bp.tracker.network.entity.resp.QuizModuleList
import strings.StringDecoder
import com.google.gson.reflect.TypeToken

object QuizModuleStore {

    private const val KEY_QUIZ_MODULES = ""
    private const val VALUE_QUIZ_MODULES = ""

    /**
     * 测验模块列表
     */
    @JvmField
    var quizModules = LazyValue(
        StringDecoder.decode(KEY_QUIZ_MODULES, VALUE_QUIZ_MODULES),
        object : TypeToken<ArrayList<QuizModuleList>>() {},
        loader = QuizModuleLoader
    )
}
