package com.telvolin.who_calls.spam.presentation.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The spam-calls list's screen: its only content is [ProtectorSpamController], which installs its own
 * toolbar as the action bar and finishes this activity from the toolbar's back button.
 */
class ProtectorSpamActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ProtectorSpamController()).commit()
        }
    }
}
