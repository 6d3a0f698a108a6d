// Stand-in for React Native's ReactActivity, which is served only as an AAR that needs its native
// libraries and a JavaScript bundle. It is a plain Activity, so that MainActivity starts.
package com.facebook.react

import android.app.Activity

open class ReactActivity : Activity() {
    /** The name of the JavaScript component that the real activity would render. */
    protected open fun getMainComponentName(): String? = null
}
