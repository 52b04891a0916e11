package com.solrotix.fantasy.start

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Drives the app under Robolectric as a user would: opens activities, clicks views or Compose elements by id or
 * text, and reads what is on screen (a Compose screen through its semantics).
 */
class StartDriver {
    val app = RuntimeEnvironment.getApplication()
    lateinit var current: Activity
    private lateinit var controller: ActivityController<Activity>

    /** The activities below the shown one, the nearest last, each with the intent and request code that started the one above it. */
    private val below = mutableListOf<Triple<ActivityController<Activity>, Intent, Int>>()

    fun open(intent: Intent, requestCode: Int = -1) {
        // an intent for another app (a share's chooser, the system browser) is printed, not opened
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: return println("started outside the app: $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        // the shown activity pauses under the new one and stops once that shows, as on a device; a finished one goes
        val under = if (::current.isInitialized) controller.pause() else null
        controller = Robolectric.buildActivity(type, Intent(intent).setClassName(app, info.name)).setup()
        if (under?.get()?.isFinishing == true) under.close() else under?.let { below += Triple(it.stop(), intent, requestCode) }
        current = controller.get()
        settle()
    }

    /** Goes on with the activity below a finished one, as a device does: it gets the finished one's result if it asked for one. */
    private fun returnBelow() {
        val finished = controller.pause()
        val (next, request, requestCode) = below.removeAt(below.lastIndex)
        controller = next.restart()
        current = controller.get()
        if (requestCode >= 0) shadowOf(current).receiveResult(request, shadowOf(finished.get()).resultCode, shadowOf(finished.get()).resultIntent)
        controller.resume()
        finished.close()
        settle()
    }

    /** Hands an intent to the activity on screen (onNewIntent), as a start of it that reuses it would. */
    fun deliver(intent: Intent) {
        controller.newIntent(intent)
        settle()
    }

    private val pagesRun = mutableSetOf<Pair<WebView, String>>()

    /** Opens the launcher's activity, as a tap on the app's icon does. */
    fun launch() = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The launcher's start as a new user takes it: past the onboarding ("Maybe Later") to the home web app. */
    fun openHome() {
        launch()
        click("Maybe Later")
        settle()
    }

    /** Lets the main looper's clock (the splash's timed steps) and the app's background work run for a while. */
    fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            if (::current.isInitialized) visible(current.window.decorView).filterIsInstance<WebView>().forEach { runPage(it) }
        }
    }

    /**
     * Robolectric's WebView runs no script: for a page the WebView loaded, the driver sends the page's messages to
     * the app (its `<name>.<method>("message", "content")` calls to an interface the app added) as the script would.
     */
    private fun runPage(view: WebView) {
        val url = view.url ?: return
        if (!url.startsWith("http") || !pagesRun.add(view to url)) return
        val page = runCatching { java.net.URL(url).readText() }.getOrDefault("")
        Regex("""(\w+)\.(\w+)\("([^"]*)", "([^"]*)"\);""").findAll(page).forEach { call ->
            val (name, method, message, content) = call.destructured
            val target = shadowOf(view).getJavascriptInterface(name) ?: return@forEach
            target.javaClass.getMethod(method, String::class.java, String::class.java).invoke(target, message, content)
        }
    }

    /** Hands a message to the shown web view's script interface (`Android.sendMessageToWrapper`), as its page would. */
    fun message(name: String, content: String) {
        val view = visible(current.window.decorView).filterIsInstance<WebView>().first()
        // a web app's page (the web app library's engine) speaks through AppWrap, the browser's through Android
        val target = shadowOf(view).getJavascriptInterface("AppWrap") ?: shadowOf(view).getJavascriptInterface("Android")!!
        target.javaClass.getMethod("sendMessageToWrapper", String::class.java, String::class.java).invoke(target, name, content)
    }

    /** Hands a push message with the given data (a JSON object of strings) to the manifest's messaging service. */
    fun receivePush(data: String) {
        val json = JSONObject(data)
        val bundle = Bundle().apply { json.keys().forEach { putString(it, json.getString(it)) } }
        val info = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .first().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(info.name) as Class<FirebaseMessagingService>).create().get()
        service.onMessageReceived(RemoteMessage(bundle))
    }

    /**
     * Opens the activities that the last step started, each in turn (one may start the next as it opens), with the
     * request code each was started for; then goes on with the activity below a finished one.
     */
    fun follow() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity
            when {
                intent != null -> open(intent, generateSequence { shadowOf(current).nextStartedActivityForResult }
                    .firstOrNull { it.intent === intent }?.requestCode ?: -1)
                current.isFinishing && below.isNotEmpty() -> returnBelow()
                else -> return
            }
        }
    }

    /** Another app taken up and this one come back to, as the home key and the app's icon do: the shown activity stops and starts again. */
    fun leaveAndReturn() {
        controller.pause().stop()
        settle()
        controller.restart().resume()
        settle()
    }

    /** A back press, as a device hands it: to a dialog shown over the screen first, else to the activity. */
    fun back() = dialog()?.onBackPressed() ?: current.onBackPressed()

    /** The dialog shown over the activity on screen (a dialog fragment's), if one is. */
    private fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === current }
    }

    /** The test tags of the Compose elements on screen. */
    fun tags(): List<String> =
        visible(current.window.decorView).flatMap { nodes(it) }.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    fun find(key: String): View? {
        val root = current.window.decorView
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        return (if (id != 0) root.findViewById<View>(id) else null)
            ?: visible(root).firstOrNull { it is TextView && it.text.toString() == key }
    }

    /** Clicks the view of that id or text, or else the Compose element of that text (in each case the clickable one around it, if it isn't). */
    fun click(key: String) {
        find(key)?.let { view ->
            (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
            return
        }
        val node = visible(current.window.decorView).flatMap { nodes(it) }.first { key in texts(it) }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The texts on screen: TextViews', Compose elements', and the address a WebView loaded. */
    fun texts(): List<String> = visible(current.window.decorView).flatMap { texts(it) }

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { all(it) } ?: emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.filter { it.isNotBlank() }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is WebView -> listOfNotNull(view.url)
        else -> nodes(view).flatMap { texts(it) }
    }

    private fun visible(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visible(g.getChildAt(it)) } } ?: emptyList())

    /** Prints the views on screen and saves target/start/<n>.png. */
    fun show(n: Int, step: String) {
        // a dialog shown over the activity is what the screen shows
        val root = (dialog()?.window ?: current.window).decorView
        println("== $n: $step -> ${current.javaClass.name}${if (current.isFinishing) " (finishing)" else ""}")
        visible(root).forEach { v ->
            val id = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = texts(v).joinToString(" | ").takeIf { it.isNotEmpty() }
            println("${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start").mkdirs()
        File("target/start/$n.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
