/*
 * Boots the app under Robolectric and checks three things: Koin is already started by the
 * application, every registered definition resolves, and the launcher intent opens CoreActivity
 * without it finishing. Koin is stopped after each test because starting it again while it is
 * still running throws.
 */
package co.galvania.android.rn

import android.content.Intent
import co.galvania.android.authentication.data.storage.IKeyProvider
import co.galvania.android.core.app.CoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.instance.InstanceContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startResolvesEveryDefinitionAndOpensTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        val koin = GlobalContext.get().koin
        val definitions = koin.rootScope.beanRegistry.getAllDefinitions()
        val keyProvider = definitions.single { it.primaryType == IKeyProvider::class }
        // The key provider must already have been built during startup. It is checked before the
        // loop below resolves everything, because that loop would create it anyway.
        assertTrue(keyProvider.instance!!.isCreated(InstanceContext()))

        // 73 core definitions plus the app's Context and its seven API interfaces
        assertEquals(81, definitions.size)
        // Each definition is looked up by its primary type and qualifier. Its toString becomes the
        // failure message, which names the binding that failed.
        definitions.forEach { assertNotNull(it.toString(), koin.get<Any>(it.primaryType, it.qualifier, null)) }

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(CoreActivity::class.java.name, launch.component!!.className)
        // setup() runs create, start and resume, so an activity that finishes itself during any of
        // them fails the next check.
        val activity = Robolectric.buildActivity(CoreActivity::class.java, Intent(launch)).setup().get()
        assertTrue(!activity.isFinishing)
        println("Started ${app.javaClass.simpleName} with ${definitions.size} Koin definitions; launcher ${activity.javaClass.simpleName} resumed")
    }
}
