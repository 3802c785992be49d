/*
 * Image screen opened by name through the popup host. onCreateView inflates the photo layout,
 * parses strParam into a BundleParam, has Glide load its uri into the photo view, and wires the
 * title's close image to NavigationHelper.goBack.
 */
package com.elnomex.apps.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PhotoBaseBinding
import app.notification.NavigationHelper
import app.util.JsonParser
import com.bumptech.glide.Glide
import com.elnomex.apps.data.model.BundleParam
import com.elnomex.notification.R
import ui.base.BaseFragment

/**
 * Shows one image, whose uri comes as BundleParam JSON in strParam; the close control leaves.
 */
class ImageViewerFragment : BaseFragment() {
    override val logTag: String = "Acme_ImageViewerFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching; the fragment manager adds the returned root to the
        // container.
        val binding: PhotoBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_viewer, container, false)
        // A missing or unreadable parameter falls back to a default BundleParam, so the view still
        // inflates and the load uses that default's uri.
        val param = JsonParser.fromJson(strParam, BundleParam::class.java, true) ?: BundleParam()
        // Glide is tied to this fragment, so the request follows the fragment's lifecycle.
        Glide.with(this).load(param.uri).into(binding.photo)
        // In the popup host the fragment has no parent fragment, so goBack finishes the whole
        // activity.
        binding.titleInclude.ivClose.setOnClickListener { NavigationHelper.goBack(this) }
        return binding.root
    }
}
