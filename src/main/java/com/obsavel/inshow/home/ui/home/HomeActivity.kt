/*
 * Serves as the app's home screen. It routes notification or deep-link extras from the launch
 * intent to other screens, fills the tile grid, and wires each tile to its own click listener. It
 * also starts background work: ad prefetch, purchase restore, messaging token retrieval and the
 * view model's data load. A storage permission flow starts when a StoragePermissionBeanForHome
 * event arrives over EventBus. The flow first makes a runtime request, then shows a rationale
 * dialog and asks again, then offers the system settings screen. The event's listener is kept in
 * permissionListener so whichever step ends the flow can report allow or refuse.
 */
package com.obsavel.inshow.home.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.obsavel.framework.common.ext.getColorInt
import com.obsavel.framework.common.ext.openBrowser
import com.obsavel.framework.common.glide.GlideApp
import com.obsavel.framework.common.mmkv.PhoneStatePref
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.ExitActivityUtils
import com.obsavel.framework.common.utils.NetWorkUtils
import com.obsavel.framework.common.utils.storage.PermissionListener
import com.obsavel.framework.common.utils.storage.PermissionUtil
import com.obsavel.framework.common.utils.storage.StoragePermissionBeanForHome
import com.obsavel.framework.common.utils.storage.StoragePermissionUtils
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.inshow.home.databinding.HomeActivityBinding
import com.obsavel.lib_ad.config.AdContext
import com.obsavel.lib_ad.net.AdTrafficControl
import com.obsavel.libenjoypay.EnjoyPay
import com.obsavel.libenjoypay.data.EnjoyPayment
import com.obsavel.libenjoytoast.EnToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
@Route(path = "/home/homepage")
class HomeActivity : Hilt_HomeActivity<HomeActivityBinding, HomeViewModel>() {

    /**
     * Supplied through viewModels(); the viewModel override below returns this same instance so
     * the base class and data binding share it.
     */
    private val viewModelDelegate: HomeViewModel by viewModels()
    /**
     * Replaced by each new permission event and null until the first one, in which case the allow
     * and refuse notifications below are silently skipped.
     */
    private var permissionListener: PermissionListener? = null

    override fun layoutResId() = R.layout.home_activity

    // Data binding variable id of the view model
    override fun viewModelId(): Int = BR.viewModel

    override val viewModel: HomeViewModel
        get() = viewModelDelegate

    /**
     * Extras delivered to an already running instance go through the same routing as those present
     * at creation.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the global ad context already points at this activity when
        // the base class's creation work begins.
        AdContext.setGlobalContext(this)
        super.onCreate(savedInstanceState)
        // Within this class it is only removed again on the exit dialog's positive button.
        ExitActivityUtils.addHomeActivity(this)
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check skips unregistering when registration in initView never happened;
        // any exception is printed rather than rethrown.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns at once when there are no extras. A missing or unrecognised clickType also does
     * nothing.
     */
    private fun handleIntent(intent: Intent?) {
        val bundle = intent?.extras ?: return
        bundle.getString("clickType")?.let {
            when (it) {
                "1" -> {
                    // For type "1" the value is split on underscores and the first piece is the
                    // id. Only exactly four pieces route: "42_a_b_c" gives id "42" and opens the
                    // detail, while "42_a" does nothing.
                    val list = bundle.getString("clickValue")?.split("_")
                    list?.first()?.let { id ->
                        if (list.size == 4) {
                            routeTo("/creator//material/detail", MaterialDetailInit(id))
                        }
                    }
                }
                "2" -> {
                    // Type "2" opens h5Url in an external browser in a new task and is a no-op
                    // when h5Url is absent.
                    bundle.getString("h5Url")?.let {
                        openBrowser(it, Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                "3" -> {
                    // Type "3" always routes to the in-app browser, passing h5Url even when it is
                    // null.
                    routeTo("/home/browser", BrowserInit(bundle.getString("h5Url")))
                }
            }
        }
    }


    override fun initView() {
        super.initView()
        // Paired with the unregister in onDestroy; onMessageEvent only receives events after this.
        EventBus.getDefault().register(this)

        GlideApp.with(this).load(R.drawable.ic_home_clean_animation).into(binding.item8)
        // Shows the stored figures as "available/total", formatted with the device locale.
        binding.item9.text = String.format(
            Locale.getDefault(), "%s/%s",
            PhoneStatePref.sdAvailMem, PhoneStatePref.sdTotalMem
        )
        // The shuffle ad is fetched on an IO coroutine so the UI thread is not blocked.
        launchOnIO {
            AdTrafficControl.getShuffleAd(this@HomeActivity)
        }
        // HomeDelayedTask runs on the main thread 3000 ms after initView.
        Handler(Looper.getMainLooper()).postDelayed(HomeDelayedTask(this@HomeActivity), 3000)

    }


    override fun initData() {
        super.initData()
        viewModel.let {
            // The offline toast is only a warning; restore, token retrieval and the data load
            // below still run.
            if (!NetWorkUtils.netWorkConnection(this))
                EnToastUtils.showToast(R.string.network_bad)
            EnjoyPay.startRestore(this, EnjoyPayment.BILLING, RestoreCallback())
            Log.d(TAG, "setupFCM: start")
            // Success and failure are handled by separate listener objects attached to the same
            // token task.
            Firebase.messaging.token.addOnCompleteListener(FcmTokenCompleteListener(this))
                .addOnFailureListener(FcmTokenFailureListener)
            // The view model's own IO launcher runs the initial data load, so the load belongs to
            // the view model rather than this activity.
            it.launchOnIO(InitHomeDataBlock(it))
        }
    }

    override fun initListener() {
        super.initListener()
        // Each tile gets a dedicated listener object that holds this activity.
        binding.item1.setOnClickListener(PrivateAlbumTileListener(this))

        binding.item2.setOnClickListener(PhoneBoosterTileListener(this))

        binding.item3.setOnClickListener(SimilarPhotosTileListener(this))

        binding.item4.setOnClickListener(VideoCleanTileListener(this))

        binding.item5.setOnClickListener(FileRecoveryTileListener(this))

        binding.item6.setOnClickListener(SensitivePermissionsTileListener(this))

        binding.item7.setOnClickListener(SmartCleanupTileListener(this))

    }

    override fun initObserver() {
        super.initObserver()
    }

    /**
     * Back never finishes directly; the user must confirm, and only the positive button
     * deregisters and finishes.
     */
    override fun onBackPressed() {
        val dialog = MaterialDialog(this, ModalDialog)
        dialog.message(R.string.check_exit_app)
        dialog.positiveButton(R.string.exit){
            it.dismiss()
            ExitActivityUtils.removeHomeActivity()
            finish()
        }
        dialog.negativeButton(R.string.cancel){
            it.dismiss()
        }
        dialog.show()
        // The positive button is recolored once the dialog has been shown.
        dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(getColorInt(R.color.colorAccent))
    }

    /**
     * On return from either settings screen, write access is checked again. If it is still
     * missing, nothing happens and the listener is not told refuse.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == REQUEST_PERMISSION_SETTING || requestCode == REQUEST_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION_SETTING) &&
                PermissionUtil.checkPermissionGrant(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            BaseApplication.instance.initAfterCheckPermit()
            permissionListener?.allow()
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the permission request is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StoragePermissionBeanForHome) {
        permissionListener = event.permissionListener
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            REQUEST_CODE_ASK_PERMISSIONS_WRITE_EXTERN_STORAGE_NEW
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_ASK_PERMISSIONS_WRITE_EXTERN_STORAGE_NEW -> {
                // An empty result array, as with an interrupted request, counts as a denial. Only
                // the first result, write access, is checked.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    permissionListener?.refuse()
                    // The rationale dialog's allow re-requests under the AGAIN code; its refuse
                    // does nothing further.
                    StoragePermissionUtils.checkStoragePermissionDialog(this, object:PermissionListener{
                        override fun allow() {
                            ActivityCompat.requestPermissions(
                                this@HomeActivity,
                                arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ),
                                REQUEST_CODE_ASK_PERMISSIONS_WRITE_EXTERN_STORAGE_AGAIN
                            )
                        }

                        override fun refuse() {

                        }

                    }, true)
                } else {
                    // A grant runs the permission-dependent app initialization before notifying
                    // the listener.
                    BaseApplication.instance.initAfterCheckPermit()
                    permissionListener?.allow()
                }
            }
            REQUEST_CODE_ASK_PERMISSIONS_WRITE_EXTERN_STORAGE_AGAIN -> {
                // Result of the second request. A grant completes the flow; a denial moves on to
                // the settings offer.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    BaseApplication.instance.initAfterCheckPermit()
                    permissionListener?.allow()
                } else {
                    permissionListener?.refuse()
                    // Accepting opens this app's details page, and its result returns through
                    // onActivityResult with REQUEST_PERMISSION_SETTING.
                    StoragePermissionUtils.checkStoragePermissionSettingDialog(this, object:PermissionListener{
                        override fun allow() {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts("package", packageName, null)
                            startActivityForResult(intent, REQUEST_PERMISSION_SETTING)
                        }
                        override fun refuse() {

                        }
                    })
                }
            }
        }
    }

}
