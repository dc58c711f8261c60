/*
 * Runs the account and settings page from a view binding that exists only between onCreateView and
 * onDestroyView, plus a SettingsViewModel from ViewModelProvider. Click handlers either start
 * activities or launch task objects in the view model's scope. Those tasks report back through
 * versionData, loginResult, logoutResult and accountDeleted, each observed with the view
 * lifecycle. All three account results end in refreshSyncViews, which reads the signed-in state
 * from UserPowerManager. A flag lets only one upload-then-download chain run at a time, and Health
 * Connect import goes through a permission contract registered when the fragment is constructed.
 */
package com.bp.tracker.ui.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.tracker.refresh.MeSyncResultHandler
import app.tracker.tasks.CheckUpdateCoroutine
import app.tracker.tasks.DeleteAccountCoroutine
import app.tracker.tasks.SettingsLoginCoroutine
import app.tracker.tasks.SettingsLogoutCoroutine
import app.tracker.tasks.SettingsToggleAction
import com.applovin.exoplayer2.h.QuadDispatchRunnable
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.FragmentMeBinding
import com.bp.tracker.model.ThirdLogin
import com.bp.tracker.ui.activity.LangSelectActivity
import com.bp.tracker.ui.activity.NoticeSetEditActivity
import com.bp.tracker.ui.activity.SubscribeActivity
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.activity.news.ReadNewsActivity
import com.bp.tracker.ui.dialog.ScoreGuideDialog
import com.bp.tracker.ui.view.MeasureAttrView
import com.bp.tracker.ui.viewmodel.SettingsViewModel
import healthconnect.HealthConnectManager
import healthconnect.SdkStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.ObjectRef
import repository.VersionStore
import socialsdk.SignInClient
import toast.ToastHelper
import usercenter.init.UserPowerManager

// The Me tab: the account (sign in / out, delete), records synced with the backend, language, version check, read
// history, reminders, rating, gender, Health Connect, subscription
class MeFragment : Fragment() {
    /**
     * Non-null only while the view exists. It is cleared in onDestroyView, so a later
     * refreshSyncViews call finds null and returns.
     */
    var binding: FragmentMeBinding? = null
    /**
     * Scoped to this fragment through ViewModelProvider, so tasks launched in viewModelScope
     * outlive a re-created view.
     */
    val viewModel: SettingsViewModel by lazy { ViewModelProvider(this)[SettingsViewModel::class.java] }
    /**
     * True from the start of sync() until MeSyncResultHandler's callback sets it back; taps in
     * between are ignored.
     */
    var syncing = false

    // Health Connect's permission screen: the read permission granted, the heart rates are imported
    val healthPermissions = registerForActivityResult(PermissionController.createRequestPermissionResultContract()) {
        // Import starts only when every permission in the requested set was granted; a partial
        // grant does nothing.
        if (it.containsAll(HealthConnectManager.permissions)) HealthConnectManager.syncData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView set binding just before this call, so it is non-null here.
        val b = binding!!
        refreshSyncViews(this)
        b.llSynData.setOnClickListener { sync() }
        b.tvLogin.setOnClickListener {
            // A null token ends the handler with no request. A token leads on to the login task on
            // Dispatchers.IO, with signedIn asserted non-null at that point.
            val token = SignInClient.signIn() ?: return@setOnClickListener
            val login = ThirdLogin(1, SignInClient.signedIn!!)
            viewModel.viewModelScope.launch(Dispatchers.IO) { SettingsLoginCoroutine(login, token, viewModel).run() }
        }
        // Logout launches on the scope's default dispatcher (main), while login, deletion and the
        // version check go to Dispatchers.IO.
        b.itemExitLogin.setOnClickListener { viewModel.viewModelScope.launch { SettingsLogoutCoroutine(viewModel).run() } }
        b.itemDeleteAccount.setOnClickListener { viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteAccountCoroutine(viewModel).run() } }
        b.itemAppVersion.setOnClickListener { viewModel.viewModelScope.launch(Dispatchers.IO) { CheckUpdateCoroutine(viewModel).run() } }
        b.itemSelectLanguage.setOnClickListener { startActivity(Intent(requireContext(), LangSelectActivity::class.java)) }
        b.itemNewsReaded.setOnClickListener { startActivity(Intent(requireContext(), ReadNewsActivity::class.java)) }
        b.itemNoticeSet.setOnClickListener {
            // The dialog lists each Setting's enum name in declaration order, so `which` indexes
            // this same array.
            val settings = NoticeSetEditActivity.Setting.values()
            AlertDialog.Builder(requireContext()).setItems(settings.map { it.name }.toTypedArray()) { _, which ->
                NoticeSetEditActivity.start(requireContext(), settings[which])
            }.show()
        }
        b.itemRating.setOnClickListener { ScoreGuideDialog.show(requireActivity() as MainActivity) }
        // Set once here, then again from chooseGender's callback after each new choice.
        b.itemGender.text = getString(UserPowerManager.genderLabelRes())
        b.itemGender.setOnClickListener {
            MeasureAttrView(requireContext()).chooseGender { b.itemGender.text = getString(UserPowerManager.genderLabelRes()) }
        }
        b.itemConnect.setOnClickListener { connectHealth() }
        b.clSubscribe.setOnClickListener { startActivity(Intent(requireContext(), SubscribeActivity::class.java)) }
        // A newer version: the update prompt, as the main screen's check shows it; else the user has the latest
        viewModel.versionData.observe(viewLifecycleOwner) { info ->
            if (info.hasNewVersion()) QuadDispatchRunnable(ObjectRef<Any>().apply { element = info }, VersionStore(), requireActivity(), info, 1).run()
            else ToastHelper.showToast(requireContext(), getString(R.string.Setup_AppVersion_LatestVersion))
        }
        // Login, logout and deletion end the same way: the account rows are redrawn from
        // UserPowerManager, not from the emitted value.
        viewModel.loginResult.observe(viewLifecycleOwner) { refreshSyncViews(this) }
        viewModel.logoutResult.observe(viewLifecycleOwner) { refreshSyncViews(this) }
        viewModel.accountDeleted.observe(viewLifecycleOwner) { refreshSyncViews(this) }
    }

    // Records up (pressure, then glucose, then heart rate), then down; the sync time is kept and shown
    fun sync() {
        // Dropped while an earlier sync is still in flight.
        if (syncing) return
        syncing = true
        // The same done object receives the outcome whether the chain stops at upload or finishes
        // after download, and its handler's lambda clears syncing.
        val done = SettingsToggleAction(viewModel, MeSyncResultHandler(this) { syncing = false })
        // Download runs only after a successful upload. ok == false skips downloadData and goes
        // straight to done(false).
        viewModel.uploadData { ok -> if (ok) viewModel.downloadData(done) else done(false) }
    }

    // Health Connect installed: the heart rates are imported, its read permission asked for first where it is not granted
    fun connectHealth() {
        // The status is refreshed before it is read, so a change since the last check is seen. Any
        // status other than AVAILABLE returns without a message.
        HealthConnectManager.updateSdkStatus()
        if (HealthConnectManager.sdkStatus.value != SdkStatus.AVAILABLE) return
        // With permission the data syncs at once. Otherwise the launcher is started, and its
        // result lambda above starts the sync after a full grant.
        lifecycleScope.launch {
            if (HealthConnectManager.hasPermission()) HealthConnectManager.syncData() else healthPermissions.launch(HealthConnectManager.permissions)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no views are held after they are destroyed; the viewLifecycleOwner
        // observers stop at the same point.
        binding = null
    }

    companion object {
        // Signed in: the account and the sync row show; signed out: the sign-in text
        fun refreshSyncViews(fragment: MeFragment) {
            // Returns early when there is no view, for example between onDestroyView and a new
            // onCreateView.
            val b = fragment.binding ?: return
            val login = UserPowerManager.userInfo().thirdLogin
            // A present thirdLogin means signed in, and its accountId then replaces the sign-in
            // prompt.
            val signedIn = login != null
            b.tvLogin.text = login?.accountId ?: fragment.getString(R.string.me_sign_in)
            b.llSynData.visibility = if (signedIn) View.VISIBLE else View.GONE
            b.itemExitLogin.visibility = if (signedIn) View.VISIBLE else View.GONE
            b.itemDeleteAccount.visibility = if (signedIn) View.VISIBLE else View.GONE
        }
    }
}
