/*
 * Native view of the module, built from a Context and an AppContext.
 */
package com.n76i.shareddatanative

import android.content.Context
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ExpoView

class ExpoSharedDataNativeView(context: Context, appContext: AppContext) : ExpoView(context, appContext)
