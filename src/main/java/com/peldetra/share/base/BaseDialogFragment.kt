/*
 * Base dialog fragment whose view comes from the subclass's view binding. The shorthand accessors
 * wrap the require calls and the view lifecycle scope.
 */
package com.peldetra.share.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB
        private set

    abstract fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned root becomes the dialog's content. binding stays unset until onCreateView
        // runs.
        binding = onInflateLayout(inflater, container)
        return binding.root
    }

    /**
     * The require calls throw IllegalStateException when the fragment is not attached, and
     * arguments() also throws when no arguments were set.
     */
    fun context(): Context = requireContext()

    fun activity(): FragmentActivity = requireActivity()

    fun arguments(): Bundle = requireArguments()

    /**
     * Throws when there is no view, that is, before onCreateView or after onDestroyView.
     * Coroutines started in this scope are cancelled when the view is destroyed.
     */
    fun viewLifecycleScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope
}
