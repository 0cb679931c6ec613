package com.syribex.flyakeed.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.server.FlyAkeedServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The host's part of a start under Robolectric: the launcher's MAIN/LAUNCHER entry, each activity the
 * app starts opened as the system would (the one below paused and stopped, a finished one destroyed, a
 * cleared task emptied), and, when a folder is given, what each screen shows written there.
 */
class Start(private val folder: File? = null) {
    val app = RuntimeEnvironment.getApplication()!!
    val written = ArrayList<File>()
    private val task = ArrayList<ActivityController<out Activity>>()

    init {
        folder?.deleteRecursively()
        folder?.mkdirs()
    }

    /** Opens the activity that the launcher shows for this package. */
    fun launch(): Activity {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val entry = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        return open(main.setClassName(entry.packageName, entry.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The next activity the app starts, opened. */
    fun next(): Activity {
        var intent: Intent? = null
        await("an activity to start") {
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        return open(intent!!)
    }

    private fun open(intent: Intent): Activity {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: throw AssertionError("no activity for $intent")
        val type = Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) task.toList().forEach { close(it) }
        task.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        val controller = Robolectric.buildActivity(type, intent).setup()
        task.add(controller)
        idle()
        return controller.get()
    }

    private fun close(controller: ActivityController<out Activity>) {
        task.remove(controller)
        if (!controller.get().isDestroyed) controller.pause().stop().destroy()
    }

    /** The system's permission screen, which the app started: the user grants what the activity asked for. */
    fun grant(activity: Activity) {
        check(shadowOf(app).nextStartedActivity?.action == PackageManager.ACTION_REQUEST_PERMISSIONS)
        val asked = shadowOf(activity).lastRequestedPermission ?: throw AssertionError("no permission asked")
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /** Runs the app's posted work until the condition holds, at most 20 s. */
    fun await(what: String, condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        task.filter { it.get().isFinishing }.forEach { close(it) }
    }

    /** Writes what the activity's window shows: <n>-<name>.png and a dump of its views, <n>-<name>.txt. */
    fun show(activity: Activity, name: String = activity.javaClass.simpleName) {
        if (folder == null) return
        val root = activity.window.decorView
        val base = File(folder, "${written.size / 2 + 1}-$name")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("$base.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File("$base.txt").writeText(StringBuilder().also { dump(root, 0, it) }.toString())
        written += listOf(File("$base.png"), File("$base.txt"))
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) runCatching { out.append(" #").append(view.resources.getResourceEntryName(view.id)) }
        if (view.visibility != View.VISIBLE) out.append(if (view.visibility == View.GONE) " gone" else " invisible")
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text.toString().replace("\n", "\\n")).append('"')
        out.append('\n')
        if (view is ViewGroup && view.visibility != View.GONE) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}

/**
 * A new install's start, with the user's part: the launcher opens the splash, the user grants the
 * notification permission, the guest dashboard opens; the user signs in under More with the stand-in
 * user's phone and the code the stand-in sent, and the app starts again on the user's dashboard.
 * Each screen reached is shown; the dashboard is returned once its bookings tab lists bookings.
 */
fun Start.startToDashboard(): Activity {
    val splash = launch()
    show(splash)
    grant(splash)
    show(next())
    val guest = next()
    await("the guest dashboard") { guest.findViewById<View>(R.id.relEmptyBookings)?.isShown == true }
    show(guest)
    guest.findViewById<View>(R.id.menu_more)!!.performClick()
    await("the More tab") { guest.findViewById<View>(R.id.btnLogout)?.isShown == true }
    show(guest, "DashboardActivity-More")
    guest.findViewById<View>(R.id.btnLogout)!!.performClick()
    val login = next()
    login.findViewById<TextView>(R.id.txtPhoneNumber)!!.text = PHONE
    show(login)
    login.findViewById<View>(R.id.btnNext)!!.performClick()
    val verify = next()
    show(verify)
    verify.findViewById<TextView>(R.id.txtOtpCode)!!.text = FlyAkeedServer.sentCode("+966", PHONE)
    show(next())
    val dashboard = next()
    await("the upcoming bookings") {
        (dashboard.findViewById<RecyclerView>(R.id.rvwBookings)?.childCount ?: 0) > 0
    }
    show(dashboard)
    return dashboard
}

/** The stand-in user's phone (stubs/server/data/user.json), as typed on the sign-in screen. */
const val PHONE = "500000001"
