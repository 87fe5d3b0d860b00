package com.wellelin.scribbleio

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * "Runs the app" under Robolectric: starts the manifest's MAIN/LAUNCHER activity, lets it run
 * for a few seconds of simulated time, prints what is on screen (the Compose semantics tree)
 * and saves a PNG of the window.
 *
 *     mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 *         [-Dlauncher.seconds=3] [-Dlauncher.png=target/launcher/screen.png] [-Dlauncher.tree=true]
 *
 * Not a test: its name matches none of Surefire's default includes (Test*, *Test, *Tests,
 * *TestCase), so a plain `mvn test` never runs it; -Dtest=Launcher overrides the includes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Launcher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        // Three seconds of simulated time unless a value is given.
        val seconds = System.getProperty("launcher.seconds", "3").toDouble()
        val png = File(System.getProperty("launcher.png", "target/launcher/screen.png"))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Null when the manifest declares no MAIN/LAUNCHER activity.
        val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) {
            "no MAIN/LAUNCHER activity in the manifest"
        }
        println("launcher: ${context.javaClass.name} -> ${intent.component!!.className}")

        // Drive time ourselves: with autoAdvance, an endless animation would keep Compose from ever being idle.
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            val stepMs = 16L
            // 3000 ms in 16 ms steps gives 187 steps, about 2992 ms.
            repeat((seconds * 1000 / stepMs).toInt()) {
                compose.mainClock.advanceTimeBy(stepMs)                                 // Compose frames, LaunchedEffect delays
                // Both clocks move together, so effects that wait on either one still run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))     // Handler/Dispatchers.Main work
            }
            println("launcher: screen after $seconds s of simulated time:")
            // Dialogs and popups have roots of their own, so every root is printed.
            val roots = compose.onAllNodes(isRoot())
            roots.fetchSemanticsNodes().forEach { printTexts(it, "  ") }
            if (System.getProperty("launcher.tree") == "true") println(roots.printToString())
            // onActivity runs on the main thread; saving the window needs native graphics.
            scenario.onActivity { it.window.decorView.saveAsPng(png) }
            println("launcher: screenshot ${png.absolutePath}")
        }
    }

    /**
     * Nodes of zero size are skipped along with all their children. The indent grows only beneath
     * a node that printed something.
     */
    private fun printTexts(node: SemanticsNode, indent: String) {
        val c = node.config
        val parts = buildList {
            c.getOrNull(SemanticsProperties.Role)?.let { add("[$it]") }
            c.getOrNull(SemanticsProperties.Text)?.forEach { add("\"${it.text}\"") }
            c.getOrNull(SemanticsProperties.EditableText)?.let { add("input:\"${it.text}\"") }
            c.getOrNull(SemanticsProperties.ContentDescription)?.forEach { add("(image: $it)") }
            c.getOrNull(SemanticsProperties.TestTag)?.let { add("#$it") }
        }
        val b = node.boundsInRoot
        val visible = !b.isEmpty
        if (visible && parts.isNotEmpty()) {
            println("$indent${parts.joinToString(" ")}  @${b.left.toInt()},${b.top.toInt()} ${b.width.toInt()}x${b.height.toInt()}")
        }
        if (visible) node.children.forEach { printTexts(it, if (parts.isEmpty()) indent else "$indent  ") }
    }
}
