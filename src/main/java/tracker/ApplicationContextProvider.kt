/*
 * Contract for supplying the application context and registering activity lifecycle callbacks.
 */
package tracker

interface ApplicationContextProvider {
    val applicationContext: android.content.Context
    fun registerActivityLifecycleCallbacks(callbacks: android.app.Application.ActivityLifecycleCallbacks)
}
