package app.ui.router

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The URL router hands a path the route registered for its prefix, or nothing. */
@RunWith(RobolectricTestRunner::class)
class UrlRouterTest {

    @Test
    fun dispatchFindsTheRouteOfThePathsPrefix() {
        val router = UrlRouter.getInstance()
        assertSame(router, router.addRoute("/news", "/app/news/page"))
        // a router of its own still hands back the shared one
        assertSame(router, UrlRouter().addRoute("/other", "/app/other"))

        val results = mutableListOf<String?>()
        router.dispatch("/news/42", null) { results += it }
        router.dispatch("/video/1", null) { results += it }
        assertEquals(listOf<String?>("/app/news/page", ""), results)
    }

    @Test
    fun anEmptyRouteCountsAsNone() {
        val router = UrlRouter.getInstance()
        router.addRoute("/empty", "")
        var result: String? = null
        router.dispatch("/empty/1", null) { result = it }
        assertEquals("", result)
    }
}
