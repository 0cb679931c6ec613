/*
 * Shows the splash logo, makes sure notification permission is granted, then starts the presenter
 * and routes to the dashboard based on the view model's version-check state. onCreate builds the
 * binding and presenter, fades in the logo and either calls initApplication or asks for the
 * permission. initApplication starts the presenter and then observes viewModel.state. The
 * presenter reports back through SplashEvents: checkAppVersion forwards the app version to the
 * view model, and showMessage shows dialogs whose OK button finishes the activity. The observer
 * writes the force-update flag and the colour theme into shared app state before leaving.
 */
package com.syribex.flyakeed.ui.splash_screen

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.databinding.ActivitySplashScreenBinding
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.utils.LauncherIconController
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.restartApp
import com.syribex.flyakeed.utils.showGenericDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity(), SplashPresenter.SplashEvents {

    lateinit var binding: ActivitySplashScreenBinding
    lateinit var splashPresenter: SplashPresenter
    private val ANIMATION_DURATION: Int = 700
    private val viewModel: SplashScreenViewModel by viewModels()
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun attachBaseContext(base: Context) {
        // The context returned by LocaleManager.setLocale becomes the base context, so getString
        // calls in this activity resolve against it.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter gets this activity both as the context and as the SplashEvents receiver,
        // plus lifecycleScope, so coroutines it launches there are cancelled when the activity is
        // destroyed.
        splashPresenter = SplashPresenterImpl(this, this.lifecycleScope, this)

        // The logo is replaced only when the PIF launcher icon is current; otherwise the layout's
        // own image stays.
        if (LauncherIconController.getCurrentIcon() == LauncherIconController.LauncherIcon.PIF) {
            Glide.with(this).load(R.drawable.pif_logo).fitCenter().into(binding.imgLogo)
        }

        YoYo.with(Techniques.FadeIn)
            .duration(ANIMATION_DURATION.toLong())
            .playOn(binding.imgLogo)

        // Logged-out users are reset to the FLYAKEED theme here; logged-in users keep their theme
        // until the observer decides.
        if (PreferencesUtil.getInstance(this).isUserLogged.not()) {
            FlyAkeedApp.getInstance()!!.appColorTheme = AppTheme.FLYAKEED
        }

        // The Activity Result API requires this launcher to be registered during onCreate. A grant
        // calls restartApp instead of initApplication, and a denial leaves a dialog whose OK
        // button only finishes the activity.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                restartApp(this)
            } else {
                this.showGenericDialog(
                    getString(R.string.okay),
                    "Notification permission is required in order to run this app. Please grant it in the app settings",
                    "",
                    positiveListener = {
                        finish()
                    },
                    false,
                )
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            initApplication()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun initApplication() {
        splashPresenter.onSplashStart()
        initObserver()
    }

    private fun initObserver() {
        // The observer acts only when loading is over and a version check is present, or when the
        // error text is non-empty. Any other state, such as loading, does nothing.
        viewModel.state.observe(this) { state ->
            if (!state.isLoading && state.appVersionCheck != null) {
                // Only require_update == 1 stores true; any other value clears the flag.
                PreferencesUtil.getInstance(this).shouldForceUpdate = state.appVersionCheck.require_update == 1

                val sharedPreferences = PreferencesUtil.getInstance(this).encryptedSharedPreferences
                val appInstalled = sharedPreferences.getBoolean(getString(R.string.PREF_APP_ALREADY_INSTALLED), false)

                // Returning launches and refresh requests take the theme branch. A first launch
                // fades out and opens the dashboard without touching the theme.
                if (FlyAkeedApp.getInstance()!!.isRefreshAppOnly || appInstalled) {
                    // The flag is reset here so that a refresh request triggers this branch only
                    // once.
                    FlyAkeedApp.getInstance()!!.isRefreshAppOnly = false

                    if (PreferencesUtil.getInstance(this).loggedUser?.userProfile?.data?.corp_accounts.isNullOrEmpty().not()) {
                        var isPifUser = false

                        // Every account is scanned, so one match anywhere makes the user a PIF
                        // user. For example, accounts [other, PIF_CORP_ID] give true.
                        PreferencesUtil.getInstance(this).loggedUser?.userProfile?.data?.corp_accounts?.let {
                            for (corp_account in it) {
                                if (corp_account.corp_id == FlyAkeedApp.getInstance()!!.PIF_CORP_ID) {
                                    isPifUser = true
                                }
                            }
                        }

                        if (isPifUser) {
                            FlyAkeedApp.getInstance()!!.appColorTheme = AppTheme.PIF

                            FlyAkeedApp.getInstance()!!.setAppThemeColor()

                            // When the PIF icon is not yet enabled, the icon is switched and no
                            // dashboard is started. The activity still finishes below.
                            if (!LauncherIconController.isEnabled(LauncherIconController.LauncherIcon.PIF)) {
                                LauncherIconController.setIcon(LauncherIconController.LauncherIcon.PIF)
                            } else {
                                startActivity(Intent(this, DashboardActivity::class.java))
                            }
                        } else {
                            FlyAkeedApp.getInstance()!!.appColorTheme = AppTheme.FLYAKEED
                            startActivity(Intent(this, DashboardActivity::class.java))
                        }
                    } else {
                        FlyAkeedApp.getInstance()!!.appColorTheme = AppTheme.FLYAKEED
                        startActivity(Intent(this, DashboardActivity::class.java))
                    }

                    // This finish runs after every theme branch, including the icon switch.
                    finish()
                } else {
                    YoYo.with(Techniques.FadeOut)
                        .duration(ANIMATION_DURATION.toLong())
                        .playOn(binding.imgLogo)

                    val activityIntent = Intent(this, DashboardActivity::class.java)

                    startActivity(activityIntent)
                    finish()
                }
            } else if (state.error.isNotEmpty()) {
                YoYo.with(Techniques.FadeOut)
                    .duration(ANIMATION_DURATION.toLong())
                    .playOn(binding.imgLogo)

                val activityIntent = Intent(this, DashboardActivity::class.java)

                startActivity(activityIntent)
                finish()
            }
        }
    }

    override fun showMessage(
        title: String,
        message: String,
    ) {
        // This avoids attaching a dialog window to an activity that is already finishing or
        // destroyed.
        if (isFinishing.not() && !isDestroyed) {
            this.showGenericDialog(
                getString(R.string.okay),
                message,
                title,
                positiveListener = {
                    finish()
                },
                false,
            )
        }
    }

    /**
     * The dialog cannot be cancelled, so OK, which finishes the activity, is the only way out.
     */
    override fun showMessage(message: String) {
        if (isFinishing.not() && !isDestroyed) {
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(getString(R.string.okay)) {
                        _, _ ->
                    finish()
                }.create()
                .show()
        }
    }

    override fun checkAppVersion() {
        // The platform is sent as the literal "android", and a null versionName is sent as an
        // empty string.
        viewModel.checkAppVersion("android", packageManager.getPackageInfo(packageName, 0).versionName.orEmpty())
    }
}
