// Stand-in for the Expo modules runtime's Module and ModuleDefinition, which npm serves only as sources
// for a Gradle, NDK and React Native build. It records a module's definition and lets the host call its
// functions by name with arguments as JavaScript would, build its view and hear its events.
package expo.modules.kotlin.modules

import android.content.Context
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ExpoView
import kotlin.reflect.KClass

abstract class Module {
    /** Handed in by the host before any function runs. */
    lateinit var appContext: AppContext
    private val listeners = mutableMapOf<String, MutableList<(Map<String, Any?>) -> Unit>>()

    abstract fun definition(): ModuleDefinitionData

    /** JavaScript's addListener: the listener gets each body sent under eventName. */
    fun addListener(eventName: String, listener: (Map<String, Any?>) -> Unit) {
        listeners.getOrPut(eventName) { mutableListOf() } += listener
    }

    fun sendEvent(name: String, body: Map<String, Any?>) {
        listeners[name]?.forEach { it(body) }
    }
}

@Suppress("FunctionName")
fun ModuleDefinition(block: ModuleDefinitionData.() -> Unit) = ModuleDefinitionData().apply(block)

@Suppress("FunctionName", "UNCHECKED_CAST")
class ModuleDefinitionData {
    var name = ""
    val constants = mutableMapOf<String, Any?>()
    val events = mutableListOf<String>()
    val functions = mutableMapOf<String, (List<Any?>) -> Any?>()
    val asyncFunctions = mutableMapOf<String, (List<Any?>) -> Any?>()
    var view: ViewDefinition<*>? = null

    fun Name(name: String) { this.name = name }
    fun Constants(vararg pairs: Pair<String, Any?>) { constants.putAll(pairs) }
    fun Events(vararg names: String) { events += names }
    fun <R> Function(name: String, body: () -> R) { functions[name] = { body() } }
    fun <P0, P1, R> Function(name: String, body: (P0, P1) -> R) {
        functions[name] = { args -> body(args[0] as P0, args[1] as P1) }
    }
    fun <P0, R> AsyncFunction(name: String, body: (P0) -> R) {
        asyncFunctions[name] = { args -> body(args[0] as P0) }
    }
    fun <T : ExpoView> View(viewClass: KClass<T>, body: ViewDefinition<T>.() -> Unit) {
        view = ViewDefinition(viewClass).apply(body)
    }

    /** Runs a function or an async function by name; an async one runs at once and returns its result. */
    fun call(name: String, vararg args: Any?): Any? =
        (functions[name] ?: asyncFunctions[name] ?: throw IllegalArgumentException("No function $name"))(args.toList())
}

@Suppress("FunctionName", "UNCHECKED_CAST")
class ViewDefinition<T : ExpoView>(private val viewClass: KClass<T>) {
    val props = mutableMapOf<String, (T, Any?) -> Unit>()

    fun <P> Prop(name: String, setter: (T, P) -> Unit) { props[name] = { view, value -> setter(view, value as P) } }

    /** Builds the view as the runtime does, from (Context, AppContext). */
    fun createView(context: Context, appContext: AppContext): T =
        viewClass.java.getConstructor(Context::class.java, AppContext::class.java).newInstance(context, appContext)

    fun setProp(view: ExpoView, name: String, value: Any?) = props.getValue(name)(view as T, value)
}
