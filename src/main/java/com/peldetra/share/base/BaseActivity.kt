/*
 * Base activity that builds its view binding in onCreate through the subclass's onInflateLayout
 * and sets the binding's root as the content view.
 */
package com.peldetra.share.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.peldetra.logger.LogExt

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), LogExt {

    lateinit var binding: VB
        private set

    abstract fun onInflateLayout(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is unset until this line, and reading it earlier throws
        // UninitializedPropertyAccessException.
        binding = onInflateLayout()
        setContentView(binding.root)
    }
}
