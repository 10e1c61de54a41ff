/*
 * Shows a launch screen with a looping arithmetic animation, may request a splash ad, and then
 * moves on to HomeActivity once. onCreate prepares the views, then LaunchPolicyGate and
 * TimeRecorder decide whether an ad is requested; if not, the move waits only for a minimum
 * display time. With an ad, a load timeout, the ad callbacks and a post-show watchdog all try to
 * reach goMain, whose `finished` flag and handler clearing let only the first one act. The
 * animation runs as a chain of handler posts (holder check, question, answer pulse, fade-out,
 * holder check again) that lasts while the holder view stays visible.
 */
package com.renriren.studymath

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import ad.reward.AdSdkHolder
import app.ad.dispatch.AdEngineHolder
import app.buildinfo.AppLaunchHelper
import app.buildinfo.LaunchPolicyGate
import app.time.TimeRecorder
import java.util.Random
import fennelor.kidspaint.business.common.ad.v3.AdAllConfigManager
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine

class SplashActivity : Activity() {
    /**
     * Every delayed task in this class goes through this main-looper handler, so goMain and
     * onDestroy can drop all of them with removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    private val random = Random()

    /**
     * Set only by goMain; each scheduled task and ad callback checks it first, so nothing acts
     * after the activity has started leaving.
     */
    private var finished = false
    private var adPreInitDone = false

    private var exitCoverView: View? = null
    private var containerView: ViewGroup? = null
    private var holderView: View? = null
    private var equationView: TextView? = null

    /**
     * Holds whichever stage of the equation animation is running; each stage replaces it, so
     * cancelPendingAnimations can stop the current one.
     */
    private var equationAnimator: AnimatorSet? = null
    /**
     * adShown makes onLoadTimeout give way to the watchdog once the ad appears; adClosed stops
     * onClosed and the watchdog from both handling the close.
     */
    private var adShown = false
    private var adClosed = false
    /**
     * resumed tracks the foreground state; pendingGoMain stores a navigation request made while
     * paused until onResume can carry it out.
     */
    private var resumed = false
    private var pendingGoMain = false

    companion object {
        private const val LOG_TAG = "StudymathSplash"
        /**
         * MIN_SPLASH_MS is used only when no ad is shown. LOAD_TIMEOUT_MS bounds the wait for
         * onShown. GO_MAIN_DELAY_MS follows an ad failure. WATCHDOG_TIMEOUT_MS bounds an ad that
         * never reports being closed.
         */
        private const val MIN_SPLASH_MS = 800L
        private const val LOAD_TIMEOUT_MS = 9000L
        private const val GO_MAIN_DELAY_MS = 800L
        private const val WATCHDOG_TIMEOUT_MS = 9000L
    }

    private var startTimeMillis = 0L
    private var adConfigRequested = false

    /**
     * A new equation cycle starts only while the holder is visible; once onShown hides the holder,
     * this check and the one in fadeOutEquation stop the loop.
     */
    private val holderCheckTask = object : Runnable {
        override fun run() {
            if (finished) return
            val holderView = holderView ?: return
            if (holderView.visibility == View.VISIBLE) {
                showEquation()
            }
        }
    }

    private val goMainTask: Runnable = Runnable { tryGoMain() }
    private val loadTimeoutTask: Runnable = Runnable { onLoadTimeout() }
    private val watchdogTask: Runnable = Runnable { onWatchdogTimeout() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen is set before setContentView because requestWindowFeature must run before
        // content is added; a failure there is only logged.
        enterFullScreen()
        setContentView(R.layout.studymath_splash_activity)

        exitCoverView = findViewById(R.id.splash_exit_cover)
        containerView = findViewById(R.id.splash_container)
        holderView = findViewById(R.id.splash_holder)
        equationView = findViewById(R.id.splash_equation_text)
        // Taken before the ad decision, so the minimum display time counts from creation.
        startTimeMillis = System.currentTimeMillis()

        prepareSplashViews()
        checkAfterHoursThenShowAd()
    }

    override fun onDestroy() {
        cancelPendingAnimations()
        // Drops every pending timeout, navigation and animation step so none fires on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        destroySplashAd()
        try {
            holderView?.clearAnimation()
            exitCoverView?.clearAnimation()
            findViewById<View>(R.id.app_logo)?.clearAnimation()
            equationView?.clearAnimation()
        } catch (_: Exception) {}
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed, so the splash can only end through goMain.
        return if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // A close or watchdog that fired while the activity was paused left pendingGoMain set;
        // navigation finishes here once the activity is back in the foreground.
        if (pendingGoMain && !finished) {
            pendingGoMain = false
            goMain()
        }
    }

    private fun enterFullScreen() {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // API 30 and newer hide the bars through WindowInsetsController; older versions use
            // the fullscreen flag and the immersive-sticky UI flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
                window.insetsController?.let { controller ->
                    controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                )
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "makeFullScreen error: ${e.message}")
        }
    }

    private fun checkAfterHoursThenShowAd() {
        // Two gates must both pass before an ad is requested; failing either leads to HomeActivity
        // after the minimum display time.
        if (!LaunchPolicyGate.shouldShowSplashAd(this)) {
            scheduleGoMainImmediate()
            return
        }

        // If TimeRecorder throws, this counts as not after hours, so no ad is requested.
        val isAfterHours = try {
            TimeRecorder(this).isAfterHours
        } catch (e: Exception) {
            Log.w(LOG_TAG, "read isAfterHours error: ${e.message}")
            false
        }

        if (!isAfterHours) {
            scheduleGoMainImmediate()
            return
        }

        showSplashAd()
    }

    private fun prepareSplashViews() {
        try {
            findViewById<View>(R.id.app_logo)?.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.studymath_splash_breath),
            )
        } catch (e: Exception) {
            Log.w(LOG_TAG, "start app_logo breath anim error: ${e.message}")
        }

        // The equation starts empty, transparent, lowered and slightly shrunk; the first holder
        // check fills it in.
        equationView?.apply {
            text = ""
            alpha = 0f
            translationY = 18f
            scaleX = 0.96f
            scaleY = 0.96f
            visibility = View.VISIBLE
        }

        // The first equation appears after a 260 ms holder check.
        scheduleHolderCheck()
    }

    private fun showSplashAd() {
        if (!isActivityAlive()) {
            Log.w(LOG_TAG, "activity not alive")
            scheduleGoMainImmediate()
            return
        }

        // SDK init and the config request run at most once per activity through their guard flags,
        // and both happen before the engine is fetched.
        initAdSdks()
        requestAdConfig()

        val engine = try {
            AdEngineHolder.getEngine()
        } catch (e: Exception) {
            Log.w(LOG_TAG, "get dispatcher error: ${e.message}")
            null
        }
        if (engine == null) {
            Log.w(LOG_TAG, "dispatcher null")
            scheduleGoMainImmediate()
            return
        }

        val container = containerView
        val holder = holderView
        if (container == null || holder == null) {
            Log.w(LOG_TAG, "container or holder null")
            scheduleGoMainImmediate()
            return
        }

        // Per-show flags are reset and the load timeout is armed before showSplash, so an engine
        // that never calls back still ends the splash after 9000 ms.
        adShown = false
        adClosed = false
        pendingGoMain = false
        handler.removeCallbacks(loadTimeoutTask)
        handler.postDelayed(loadTimeoutTask, LOAD_TIMEOUT_MS)

        try {
            engine.showSplash(
                this,
                container,
                holder,
                object : IAdProviderEngine.SplashCallback {
                    // Cancels the load timeout and any queued goMain, stops the equation loop and
                    // hides the holder, notifies AppLaunchHelper 150 ms later, and arms the
                    // watchdog for an ad that never closes.
                    override fun onShown() {
                        runOnMainThread {
                            if (finished) return@runOnMainThread
                            adShown = true
                            handler.removeCallbacks(loadTimeoutTask)
                            handler.removeCallbacks(goMainTask)
                            cancelPendingAnimations()
                            hideHolder()
                            try {
                                findViewById<View>(R.id.app_logo)?.clearAnimation()
                            } catch (_: Throwable) {}
                            handler.postDelayed({
                                AppLaunchHelper.onSplashShown(this@SplashActivity.applicationContext)
                            }, 150)

                            handler.removeCallbacks(watchdogTask)
                            handler.postDelayed(watchdogTask, WATCHDOG_TIMEOUT_MS)
                        }
                    }

                    // Returns early if the watchdog already handled the close; the exit cover goes
                    // up before navigation, which waits for the foreground state.
                    override fun onClosed() {
                        runOnMainThread {
                            if (finished) return@runOnMainThread
                            if (adClosed) return@runOnMainThread
                            adClosed = true
                            handler.removeCallbacks(loadTimeoutTask)
                            handler.removeCallbacks(watchdogTask)
                            resetSplashView()
                            goMainWhenResumed()
                        }
                    }

                    override fun onClicked() {
                        runOnMainThread { }
                    }

                    // Ad views are torn down and HomeActivity follows after a fixed 800 ms from
                    // now, not measured from onCreate.
                    override fun onFail(msg: String) {
                        runOnMainThread {
                            if (finished) return@runOnMainThread
                            Log.w(LOG_TAG, "all splash routes failed: $msg")
                            handler.removeCallbacks(loadTimeoutTask)
                            handler.removeCallbacks(watchdogTask)
                            destroySplashAd()
                            scheduleGoMainDelayed()
                        }
                    }
                },
            )
        } catch (e: Exception) {
            // A synchronous exception from showSplash takes the same exit as onFail.
            Log.w(LOG_TAG, "showSplash exception: ${e.message}")
            handler.removeCallbacks(loadTimeoutTask)
            destroySplashAd()
            scheduleGoMainDelayed()
        }
    }

    private fun scheduleHolderCheck() {
        // Clearing the pending check and the animator first means only one equation loop is ever
        // queued.
        cancelPendingAnimations()
        handler.postDelayed(holderCheckTask, 260L)
    }

    /**
     * A full cycle after the first check takes 280 ms to appear, a 420 ms pause, 280 ms of pulse,
     * a 520 ms pause, 420 ms to fade out and 180 ms before the next check: 2100 ms in all.
     */
    private fun showEquation() {
        val view = equationView ?: return
        if (finished) return

        val pair = createRandomEquation()
        try {
            equationAnimator?.cancel()
            equationAnimator = null
        } catch (_: Exception) {}

        view.visibility = View.VISIBLE
        view.text = pair.questionText
        view.alpha = 0f
        view.translationY = 22f
        view.scaleX = 0.94f
        view.scaleY = 0.94f

        val fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        val slideUp = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 22f, 0f)
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.94f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.94f, 1f)

        equationAnimator = AnimatorSet().apply {
            playTogether(fadeIn, slideUp, scaleX, scaleY)
            duration = 280L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (finished) return
                    handler.postDelayed({ pulseEquation(pair) }, 420L)
                }
            })
            start()
        }
    }

    private fun pulseEquation(pair: SplashEquation) {
        val view = equationView ?: return
        if (finished) return

        // The answer replaces the question at the start of the pulse, so the pulse marks the
        // answer being revealed.
        view.text = pair.answerText

        val scaleUpX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.08f)
        val scaleUpY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.08f)
        // Grows to 1.08 in 120 ms, then shrinks back in 160 ms, played one after the other.
        val pulseUp = AnimatorSet().apply {
            playTogether(scaleUpX, scaleUpY)
            duration = 120L
        }

        val scaleDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.08f, 1f)
        val scaleDownY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.08f, 1f)
        val pulseDown = AnimatorSet().apply {
            playTogether(scaleDownX, scaleDownY)
            duration = 160L
        }

        equationAnimator = AnimatorSet().apply {
            playSequentially(pulseUp, pulseDown)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (finished) return
                    handler.postDelayed({ fadeOutEquation() }, 520L)
                }
            })
            start()
        }
    }

    private fun fadeOutEquation() {
        val view = equationView ?: return
        if (finished) return

        val fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        // The view fades while it rises 54 px, so the next question, which starts 22 px lower,
        // appears to come in from below.
        val slideUp = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -54f)
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.98f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.98f)

        equationAnimator = AnimatorSet().apply {
            playTogether(fadeOut, slideUp, scaleX, scaleY)
            duration = 420L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (finished) return
                    // The loop continues only while the holder is still visible; a hidden holder
                    // means the ad is on screen.
                    if (holderView?.visibility == View.VISIBLE) {
                        handler.postDelayed(holderCheckTask, 180L)
                    }
                }
            })
            start()
        }
    }

    // Keeps the splash on screen for at least MIN_SPLASH_MS since onCreate.
    private fun scheduleGoMainImmediate() {
        if (finished) return
        handler.removeCallbacks(loadTimeoutTask)
        handler.removeCallbacks(watchdogTask)
        val elapsed = System.currentTimeMillis() - startTimeMillis
        // Example: 300 ms after onCreate the delay is 500 ms; at 1200 ms it is 0 and goMainTask
        // runs on the next loop pass.
        val delay = if (elapsed >= MIN_SPLASH_MS) 0L else MIN_SPLASH_MS - elapsed
        handler.removeCallbacks(goMainTask)
        handler.postDelayed(goMainTask, delay)
    }

    /**
     * Unlike scheduleGoMainImmediate, this waits the full 800 ms however long the splash has
     * already been up.
     */
    private fun scheduleGoMainDelayed() {
        if (finished) return
        handler.removeCallbacks(loadTimeoutTask)
        handler.removeCallbacks(watchdogTask)
        handler.removeCallbacks(goMainTask)
        handler.postDelayed(goMainTask, GO_MAIN_DELAY_MS)
    }

    private fun tryGoMain() {
        if (finished) return
        goMain()
    }

    private fun onLoadTimeout() {
        // Once the ad is shown this timeout does nothing and the watchdog takes over; otherwise it
        // leaves at once without waiting for the foreground state.
        if (finished || adShown) return
        Log.w(LOG_TAG, "splash load timeout 9000ms -> goMain")
        goMain()
    }

    private fun onWatchdogTimeout() {
        // Acts only between onShown and a close. Setting adClosed makes a late onClosed return
        // early.
        if (finished || !adShown || adClosed) return
        Log.w(LOG_TAG, "splash shown watchdog timeout")
        adClosed = true
        destroySplashAd()
        goMainWhenResumed()
    }

    private fun goMainWhenResumed() {
        if (finished) return
        if (resumed) {
            goMain()
        } else {
            pendingGoMain = true
        }
    }

    private fun goMain() {
        if (finished) return
        // Set before anything else so that re-entry from another timer or callback returns at the
        // check above.
        finished = true

        cancelPendingAnimations()
        handler.removeCallbacksAndMessages(null)

        resetSplashView()
        // AppLaunchHelper is notified before HomeActivity is started.
        AppLaunchHelper.onLeaveSplash()

        try {
            // SINGLE_TOP together with NO_ANIMATION and the zero transitions before and after
            // finish keeps the switch to HomeActivity free of window animation.
            val intent = Intent(this, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            startActivity(intent)
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            Log.w(LOG_TAG, "start MainActivity error: ${e.message}")
        }

        // Runs even if startActivity threw, so the splash never stays open after goMain.
        finish()

        try {
            overridePendingTransition(0, 0)
        } catch (_: Exception) {}
    }

    private fun resetSplashView() {
        // The exit cover is made fully opaque and brought in front of the ad container and holder,
        // so nothing under it shows during the switch.
        exitCoverView?.apply {
            try {
                clearAnimation()
                alpha = 1f
                visibility = View.VISIBLE
                bringToFront()
                invalidate()
            } catch (_: Throwable) {}
        }
    }

    private fun destroySplashAd() {
        val engine = try {
            AdEngineHolder.getEngine()
        } catch (_: Throwable) {
            null
        }
        // Teardown goes through the engine when there is one; without an engine, only the
        // container's children are removed.
        if (engine != null) {
            try {
                engine.destroySplash(this, containerView)
            } catch (e: Throwable) {
                Log.w(LOG_TAG, "destroy splash error: ${e.message}")
            }
        } else {
            try {
                containerView?.removeAllViews()
            } catch (_: Throwable) {}
        }
    }

    private fun hideHolder() {
        val holder = holderView ?: return
        try {
            holder.clearAnimation()
        } catch (_: Throwable) {}
        holder.visibility = View.GONE
    }

    /**
     * Stops both the pending holder check and the running equation animators; later steps posted
     * as lambdas return early through their own finished checks once goMain has run.
     */
    private fun cancelPendingAnimations() {
        handler.removeCallbacks(holderCheckTask)
        try {
            equationAnimator?.cancel()
            equationAnimator = null
            equationView?.animate()?.cancel()
        } catch (_: Exception) {}
    }

    private fun isActivityAlive(): Boolean {
        // Both a finishing and a destroyed activity count as not alive, and then showSplashAd
        // skips the ad.
        if (isFinishing) return false
        return !isDestroyed
    }

    private fun initAdSdks() {
        if (adPreInitDone) return
        adPreInitDone = true
        try {
            MainApplication.preInitAdSystemNoNetwork()
        } catch (e: Exception) {
            Log.w(LOG_TAG, "preInitAdSystemNoNetwork error: ${e.message}")
        }
        try {
            AdSdkHolder.initAllSdks(this)
        } catch (e: Exception) {
            Log.w(LOG_TAG, "TTAdManagerHolder init error: ${e.message}")
        }
    }

    private fun requestAdConfig() {
        if (adConfigRequested) return
        adConfigRequested = true
        try {
            AdAllConfigManager.init(this, "studymath", 0)
        } catch (e: Exception) {
            Log.w(LOG_TAG, "request ad config error: ${e.message}")
        }
    }

    private fun createRandomEquation(): SplashEquation {
        // Each of the four operations is picked with equal chance.
        return when (random.nextInt(4)) {
            0 -> createAdditionEquation()
            1 -> createSubtractionEquation()
            2 -> createMultiplicationEquation()
            else -> createDivisionEquation()
        }
    }

    private fun createAdditionEquation(): SplashEquation {
        // Both addends are 1 to 9, so sums are 2 to 18.
        val left = random.nextInt(9) + 1
        val right = random.nextInt(9) + 1
        val question = "$left + $right ="
        val answer = "$left + $right = ${left + right}"
        return SplashEquation(question, answer)
    }

    private fun createSubtractionEquation(): SplashEquation {
        // max is 4 to 15 and borrow is 1 to max-1, so the result is never below 1; for example max
        // 4 gives borrow 1 to 3 and results 1 to 3.
        val max = random.nextInt(12) + 4
        val borrow = random.nextInt(max - 1) + 1
        val question = "$max - $borrow ="
        val answer = "$max - $borrow = ${max - borrow}"
        return SplashEquation(question, answer)
    }

    private fun createMultiplicationEquation(): SplashEquation {
        // Factors 2 to 9 and 2 to 6 give products from 4 to 54.
        val left = random.nextInt(8) + 2
        val right = random.nextInt(5) + 2
        val question = "$left × $right ="
        val answer = "$left × $right = ${left * right}"
        return SplashEquation(question, answer)
    }

    private fun createDivisionEquation(): SplashEquation {
        // The dividend is built from divisor and quotient, each 2 to 9, so the division is always
        // exact; for example 7 and 3 give "21 ÷ 7 = 3".
        val divisor = random.nextInt(8) + 2
        val quotient = random.nextInt(8) + 2
        val dividend = divisor * quotient
        val question = "$dividend ÷ $divisor ="
        val answer = "$dividend ÷ $divisor = $quotient"
        return SplashEquation(question, answer)
    }

    /**
     * Ad callbacks may arrive on any thread; on the main thread the action runs at once, otherwise
     * it is posted to the handler, so all state in this class is changed on the main thread.
     */
    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            handler.post { invokeAction(action) }
        }
    }

    private fun invokeAction(action: () -> Unit) {
        action()
    }

    /**
     * The question text is shown first; pulseEquation then puts the full answer text in its place
     * on the same view.
     */
    data class SplashEquation(val questionText: String, val answerText: String)
}
