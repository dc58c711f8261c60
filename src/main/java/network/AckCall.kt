package network

import api.RepositoryHelper
import com.tracker.paysdk.core.model.AckModel
import com.tracker.paysdk.core.model.PayCenterData
import java.util.concurrent.Callable

// Sends a purchase to the app's pay center; its answer (null when refused)
class AckCall(private val model: AckModel, private val attempts: Int) : Callable<PayCenterData?> {
    override fun call(): PayCenterData? {
        val response = RepositoryHelper.api.payCenterAck(model).execute().body()
        return if (response?.isCodeOk() == true) response.data else null
    }
}
