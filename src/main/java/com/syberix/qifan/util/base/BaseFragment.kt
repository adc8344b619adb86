package com.syberix.qifan.util.base

import android.content.Context
import androidx.fragment.app.Fragment
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.util.ProgressBarHandler

/**
 * Fragment 基类 for fragments that inflate their own view in onCreateView: the host activity's
 * loading spinner (ready from onAttach) and a toast.
 */
open class BaseFragment : Fragment() {
    lateinit var mProgressBarHandler: ProgressBarHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mProgressBarHandler = ProgressBarHandler(requireActivity())
    }

    fun showToast(msg: String?) {
        XToast.showShort(msg ?: "")
    }
}
