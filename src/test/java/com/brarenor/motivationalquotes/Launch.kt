/*
 * Launches the app for tests the way a launcher would. start builds any activity an intent names
 * through its full lifecycle. launch chains the manifest's launcher activity, a 3 s looper idle,
 * and the activity it then asked for. Launch.start draws the resulting home window with native
 * graphics into a PNG file.
 */
package com.brarenor.motivationalquotes

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// Starts the activity that an intent names, as Android would.
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

// Starts the app as the launcher does: the manifest's launcher activity, its 3 s, then the screen it asked for.
fun launch(): HomeActivity {
    val context = RuntimeEnvironment.getApplication()
    val splash = start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    shadowOf(getMainLooper()).idleFor(3, SECONDS)
    // Throws if the launcher activity started nothing within the 3 s, or if what it started isn't
    // a HomeActivity.
    return start(shadowOf(splash).nextStartedActivity) as HomeActivity
}

// The app's start: mvn -q -B test -Dtest=Launch leaves target/home.png, the home screen as drawn.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun start() {
        val view = launch().window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument 100 has no effect. The target directory must
        // already exist, or the stream fails to open.
        FileOutputStream("target/home.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
