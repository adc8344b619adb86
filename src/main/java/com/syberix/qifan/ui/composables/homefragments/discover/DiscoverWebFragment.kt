package com.syberix.qifan.ui.composables.homefragments.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.just.agentweb.AgentWeb

/**
 * A Discover tab that shows the web page of its tab (TabModel's link) through AgentWeb, as the
 * app's other web pages do.
 */
class DiscoverWebFragment() : Fragment() {

    /** The link goes in the arguments, so a fragment the system re-creates still loads it. */
    constructor(webLink: String) : this() {
        arguments = Bundle().apply { putString("webLink", webLink) }
    }

    private var agentWeb: AgentWeb? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val parent = FrameLayout(requireContext())
        agentWeb = AgentWeb.with(requireActivity())
            .setAgentWebParent(parent, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .createAgentWeb()
            .ready()
            .go(requireArguments().getString("webLink"))
        return parent
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroyView() {
        agentWeb?.webLifeCycle?.onDestroy()
        agentWeb = null
        super.onDestroyView()
    }
}
