package com.telvolin.who_calls

import androidx.appcompat.app.AppCompatActivity

/**
 * The full-database download screen (job A5). Only the class the prepare screen's intent names is
 * here; its screen is written with A5.
 */
class CallerIdDownloadActivity : AppCompatActivity()
