package com.welnovo

import com.facebook.react.ReactActivity

class MainActivity : ReactActivity() {
    /** The name of the main component registered from JavaScript, which renders the app. */
    override fun getMainComponentName(): String = "main"
}
