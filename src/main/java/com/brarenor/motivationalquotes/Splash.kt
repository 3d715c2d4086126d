/*
 * Shows a full-screen animated icon, then after a fixed 3000 ms delay starts HomeActivity and
 * finishes itself. onDestroy clears the handler so the delayed start cannot run after the splash
 * is gone.
 */
package com.brarenor.motivationalquotes

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

class Splash : AppCompatActivity() {
    private lateinit var imageview:ImageView;
    /**
     * Created while the activity is built on the main thread, so posted callbacks run there.
     */
    private val handler=Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
     // The flag is set before setContentView so the splash layout opens without the status bar.
     window.setFlags(
         WindowManager.LayoutParams.FLAG_FULLSCREEN,
         WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.splash)
        imageview=findViewById(R.id.icon)
        val animation= AnimationUtils.loadAnimation(this,R.anim.textanimcode)
        imageview.animation=animation
        handler.postDelayed({
            //Navigate to home activity
            startActivity(Intent(this,HomeActivity::class.java))
            // Finishing removes the splash from the back stack, so back from HomeActivity does not
            // return here.
            finish()
        },3000)
    }

    // Leaving before the delay ends cancels the pending start of HomeActivity.
    override fun onDestroy() {
        // The null token matches every callback posted to this handler.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
