package com.game.app.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.scratch.app.common.base.BaseViewModel

/**
 * Game screen over a data-binding view and a view model: builds the binding, lays the screen out,
 * loads its data and shows the view model's error events.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: B

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): B

    abstract fun obtainViewModel(): VM

    abstract fun initLayout()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        obtainViewModel().events.observe(viewLifecycleOwner, Observer { event ->
            Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
        })
        initLayout()
        initData()
    }
}
