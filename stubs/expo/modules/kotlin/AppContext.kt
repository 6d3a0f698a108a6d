// Stand-in for the Expo modules runtime's AppContext: it hands a module its Android context.
package expo.modules.kotlin

import android.content.Context

class AppContext(val reactContext: Context?)
