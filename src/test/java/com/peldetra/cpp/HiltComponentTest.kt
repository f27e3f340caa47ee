/*
 * Runs one Robolectric test that walks Hilt's component chain. It checks the application's
 * component type, then creates MainActivity, attaches MyFragment and shows ShareDialogFragment in
 * that activity. For each level it asserts the component class and that ViewModelProvider can
 * build its view model. The fragment and the dialog go through the activity's fragment manager, so
 * each step depends on the activity built before it.
 */
package com.peldetra.cpp

import androidx.lifecycle.ViewModelProvider
import com.peldetra.cpp.dialog.ShareDialogFragment
import com.peldetra.cpp.dialog.ShareDialogViewMode
import com.peldetra.cpp.my.MineViewModel
import com.peldetra.cpp.my.MyFragment
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * CppApplication from the manifest builds its Hilt component; MainActivity, a fragment and a dialog
 * fragment get their component in onCreate/onAttach, and their ViewModels come from it with the
 * singleton repositories.
 */
@RunWith(RobolectricTestRunner::class)
class HiltComponentTest {

    @Test
    fun applicationActivityFragmentAndDialogAreInjected() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is CppApplication)
        assertTrue((application as CppApplication).generatedComponent() is CppApplication_HiltComponents.SingletonC)

        // use closes the controller when the block ends.
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            val activity = controller.create().get()
            assertTrue(activity.generatedComponent() is CppApplication_HiltComponents.ActivityC)
            val mainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
            // A fresh test run expects isLoggedIn to be false.
            assertFalse(mainViewModel.isLoggedIn())

            val fragment = MyFragment()
            // commitNow attaches the fragment synchronously, so onAttach and injection have run
            // before the next assertion. The fragment is added by tag only, with no container.
            activity.supportFragmentManager.beginTransaction().add(fragment, "my").commitNow()
            // The cast gives access to generatedComponent through the Hilt holder interface.
            assertTrue((fragment as GeneratedComponentManagerHolder).generatedComponent() is CppApplication_HiltComponents.FragmentC)
            assertNotNull(ViewModelProvider(fragment)[MineViewModel::class.java])

            val dialog = ShareDialogFragment.newInstanceByJoin("1", "cup", null)
            dialog.show(activity.supportFragmentManager, "share")
            // show() commits asynchronously, so pending transactions are run to attach the dialog
            // before its component is read.
            activity.supportFragmentManager.executePendingTransactions()
            assertTrue((dialog as GeneratedComponentManagerHolder).generatedComponent() is CppApplication_HiltComponents.FragmentC)
            // The provider is scoped to the dialog fragment, so its view model comes from the
            // fragment's own Hilt factory.
            assertNotNull(ViewModelProvider(dialog)[ShareDialogViewMode::class.java])
        }
    }
}
