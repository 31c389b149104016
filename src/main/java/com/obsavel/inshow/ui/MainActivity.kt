package com.obsavel.inshow.ui

import androidx.appcompat.app.AppCompatActivity

/** The other version's main screen; the exit sheet's confirm (DialogClickDispatcher kind 5) finishes it. */
class MainActivity : AppCompatActivity()
