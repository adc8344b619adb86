package com.syberix.qifan.util.base

import android.content.Context
import androidx.fragment.app.Fragment
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.databean.UserBean
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.ProgressBarHandler
import io.reactivex.disposables.Disposable

/**
 * Fragment 基类 for fragments that inflate their own view in onCreateView: the logged-in user and
 * the host activity's loading spinner (both ready from onAttach), and a toast.
 */
open class BaseFragment : Fragment() {
    lateinit var mProgressBarHandler: ProgressBarHandler
    /**
     * Assigned only when logged in at attach time.
     */
    lateinit var userBean: UserBean
    /** The fragment's last network request; disposed with the fragment. */
    @JvmField
    var disposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (LucasUtil.isLogin()) {
            userBean = LucasUtil.getUser()
        }
        mProgressBarHandler = ProgressBarHandler(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.let { if (!it.isDisposed) it.dispose() }
    }

    fun showToast(msg: String?) {
        XToast.showShort(msg ?: "")
    }
}
