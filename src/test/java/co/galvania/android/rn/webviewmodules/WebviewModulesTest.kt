/*
 * Takes ModuleManager and SpencerUriBuilder from the Koin graph the application starts. It checks
 * that each module gives exactly one menu item whose route, icon, titles, destination and
 * analytics name agree with the module itself. Each module is then reduced to a five-value row and
 * compared with a fixed table, so both the modules' order and their content must match.
 */
package co.galvania.android.rn.webviewmodules

import co.galvania.android.core.extensions.formattedRoute
import co.galvania.android.core.module.ModuleManager
import com.appstrakt.android.spencer.core.navigation.SpencerUriBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebviewModulesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun appModuleManagerGivesTheFourWebviewModulesWithTheirMenuEntries() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get().koin
        val modules = koin.get<ModuleManager>(ModuleManager::class, null, null).modules
        val uriBuilder = koin.get<SpencerUriBuilder>(SpencerUriBuilder::class, null, null)
        // module -> title, icon drawable, route, analytics name
        val expected = listOf(
            listOf("ChatlayerModule", "Chat", "ico_campfire", "module_chat_layer/overview", "chatlayer"),
            listOf("DoccleModule", "Doccle", "ico_doccle", "module_doccle/overview", "doccle"),
            listOf("EventsModule", "Events", "ico_calendar", "module_events/overview", "events"),
            listOf("PixiesetModule", "Photo gallery", "ico_image", "module_pixieset/overview", "pixieset")
        )
        // single() fails when a module gives zero menu items or more than one.
        val actual = modules.map { module ->
            val item = module.generateMenuItems(uriBuilder).single()
            // The first segment of the formatted route must equal the module name. For example,
            // "module_events/overview" gives "module_events".
            assertEquals(module.getModuleName(), item.route.formattedRoute.substringBefore('/'))
            assertEquals(app.packageName, item.route.scheme)
            assertNotNull(app.getDrawable(item.icon))
            // getResourceName returns "package:type/name". Dropping the package prefix leaves, for
            // example, "drawable/ico_calendar", which must match the item's iconName.
            assertEquals("drawable/${item.iconName}", app.resources.getResourceName(item.icon).substringAfter(':'))
            val titles = listOf(module.getDisplayName()!!, item.title, item.menuTitle, item.keyword.titleRes, item.description)
            // The five ids may differ, but all must resolve to the same text, for example "Events"
            // for EventsModule.
            assertEquals(1, titles.map(app::getString).distinct().size)
            assertEquals(WebviewDestinations::class, module.getInAppDestinations().single()::class)
            assertEquals(module.getAnalyticsName(), item.analyticsName)
            listOf(module.javaClass.simpleName, app.getString(item.title), item.iconName, item.route.formattedRoute, item.analyticsName)
        }
        assertEquals(expected, actual)
    }
}
