package app.repository

import com.bp.tracker.network.entity.resp.QuizModuleList
import strings.StringDecoder
import typeinfo.TypeHolder

object QuizModuleStore {

    private const val KEY_QUIZ_MODULES = ""
    private const val VALUE_QUIZ_MODULES = ""

    /**
     * 测验模块列表
     */
    @JvmField
    var quizModules = LazyValue(
        StringDecoder.decode(KEY_QUIZ_MODULES, VALUE_QUIZ_MODULES),
        object : TypeHolder<ArrayList<QuizModuleList>>() {},
        loader = QuizModuleLoader
    )
}
