/*
 * Drives one activity through create and start under Robolectric, then attaches two fragments to
 * that activity's content frame and fragment manager, comparing each binding's root with the view
 * the framework holds. The fragments need the running activity, so all checks happen inside the
 * one controller scope.
 */
package com.peldetra.share.base

import android.view.ViewGroup
import com.peldetra.cpp.MainActivity
import com.peldetra.cpp.login.LoginByQuickFragment
import com.peldetra.cpp.privacy.PrivacyDialogFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A real activity, a Hilt fragment and a plain dialog fragment of the app, each with its real layout,
 * read through the `binding` their share.base class creates.
 */
@RunWith(RobolectricTestRunner::class)
class BaseClassesTest {

    @Test
    fun activityAndFragmentsShowTheirBinding() {
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            val activity = controller.create().start().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            assertSame(activity.binding.root, content.getChildAt(0))
            assertNotNull(activity.binding.videoView)

            val fragment = LoginByQuickFragment()
            // commitNow runs the transaction at once, so fragment.view already exists when the
            // assertions below read it.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment)
                .commitNow()
            assertSame(fragment.binding.root, fragment.view)
            assertNotNull(fragment.binding.btnLogin)
            assertSame(activity, fragment.activity())

            val dialog = PrivacyDialogFragment.newInstance()
            dialog.show(activity.supportFragmentManager, "privacy")
            // show only queues the transaction; executing it here creates the dialog's view before
            // it is compared.
            activity.supportFragmentManager.executePendingTransactions()
            assertSame(dialog.binding.root, dialog.view)
        }
    }
}
