package com.syberix.qifan.ui.mianhome_tab_homepage

import com.google.gson.Gson
import com.syberix.qifan.databean.AuthorBean
import com.syberix.qifan.testing.Screens
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean
import com.syvilix.lib_net.response.XNetBaseResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The home page against the server replacement: signed in, the home page's view model loads the modules of
 * the server's seed data, its request signed by XNet.getHead as the signed-in user (who follows
 * the second tutor).
 */
@RunWith(RobolectricTestRunner::class)
class SignInAndHomePageTest {

    @Test
    fun signInBySmsCodeThenTheHomePageShowsTheSeededModules() {
        // Signed in as LoginActivity signs in (LoginJobsTest): seed user 2, who follows tutor 2.
        Screens.signInByCode("13800000002")

        val model = XHomePageViewModel()
        var result: Result<XNetBaseResult<ArrayList<ModuleDataBean>>>? = null
        model.moduleLiveData.observeForever { result = it }
        model.getModule()
        val end = System.currentTimeMillis() + 15_000
        while (result == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val modules = result!!.getOrThrow().apiData
        assertEquals(listOf(13, 0, 1, 2, 3, 4, 5, 6, 7, 9, 10, 12, 14, 15), modules.map { it.section.module })
        val tutors = modules.first { it.section.module == 7 }.data
        val followed = tutors.map { Gson().fromJson(Gson().toJson(it), AuthorBean::class.java) }
            .associate { it.name to it.attention }
        assertEquals(0, followed["李老师"])
        assertEquals(1, followed["陈教授"])
    }
}
