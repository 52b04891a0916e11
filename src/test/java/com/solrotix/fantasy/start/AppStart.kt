package com.solrotix.fantasy.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.solrotix.fantasy.application.FantasyApplication
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric (README, "Start the app"): the application that the manifest names, the
 * launcher activity, then the steps of `-Dstart.steps`, separated by ';':
 * `click:<view id name or text>`, `type:<view id name>=<text>`, `back`, `deeplink:<uri>`.
 * After the start and after each step it prints the views on screen and saves target/start/<n>.png.
 * The app's servers are the local stand-in (stubs/local-server) that its settings point at, and the device has
 * Play Services ([PlayServicesPresent]). Compose screens are read through their semantics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w411dp-h891dp-xxhdpi",
    application = FantasyApplication::class,
    shadows = [PlayServicesPresent::class],
    instrumentedPackages = ["com.google.android.gms.common"]
)
class AppStart {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var current: Activity
    companion object {
        private lateinit var server: LocalServer

        /** Up before Robolectric creates the application, whose start asks the servers at once. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer(File("stubs/local-server/files"), LocalServer.PORT)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.close()
    }

    @Test
    fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch)
        show(0, "start")
        val steps = System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            when {
                step == "back" -> current.onBackPressed()
                step.startsWith("click:") -> click(step.removePrefix("click:"))
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2)
                    .let { (id, text) -> (find(id) as EditText).setText(text) }
                step.startsWith("deeplink:") -> open(Intent(Intent.ACTION_VIEW, Uri.parse(step.removePrefix("deeplink:"))))
                else -> error("unknown step: $step")
            }
            settle()
            shadowOf(app).nextStartedActivity?.let { open(it) }
            show(i + 1, step)
        }
        assertTrue(visible(current.window.decorView).any { texts(it).isNotEmpty() })
    }

    private fun open(intent: Intent) {
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(app, info.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        current = Robolectric.buildActivity(type, intent).setup().get()
        settle()
    }

    /** Lets the main looper and the app's background work run for a while. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun find(key: String): View? {
        val root = current.window.decorView
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        return (if (id != 0) root.findViewById<View>(id) else null)
            ?: visible(root).firstOrNull { it is TextView && it.text.toString() == key }
    }

    /** Clicks the view of that id or text, or else the Compose element of that text (or the clickable one around it). */
    private fun click(key: String) {
        find(key)?.let { it.performClick(); return }
        val node = visible(current.window.decorView).flatMap { nodes(it) }.first { key in texts(it) }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The Compose elements that a view hosts, unmerged. */
    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { all(it) } ?: emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.filter { it.isNotBlank() }

    /** A TextView's text, or the texts of the Compose elements that the view hosts. */
    private fun texts(view: View): List<String> =
        (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { listOf(it.toString()) } ?: nodes(view).flatMap { texts(it) }

    private fun visible(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visible(g.getChildAt(it)) } } ?: emptyList())

    private fun show(n: Int, step: String) {
        val root = current.window.decorView
        println("== $n: $step -> ${current.javaClass.name}")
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
