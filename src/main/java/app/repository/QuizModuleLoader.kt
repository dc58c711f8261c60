/*
 * Blocks on the server call for quiz modules and returns a fresh list that is never null.
 */
package app.repository

import com.bp.tracker.network.entity.resp.QuizModuleList
import api.RepositoryHelper

/**
 * As a Function0, it serves directly as the loader for QuizModuleStore's quiz module list.
 */
object QuizModuleLoader : Function0<ArrayList<QuizModuleList>> {

    /**
     * 从服务器加载数据
     */
    override fun invoke(): ArrayList<QuizModuleList> {
        //从服务器拿模块数据
        val response = RepositoryHelper.apiService.getQuizModuleList().execute().body()

        val modules = response?.data?.list

        return if (modules.isNullOrEmpty()) {
            ArrayList()
        } else {
            ArrayList<QuizModuleList>(modules)
        }
    }
}
