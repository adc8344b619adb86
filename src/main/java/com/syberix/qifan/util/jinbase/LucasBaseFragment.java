/*
 * Base fragment that inflates its subclass's layout once and reuses that same view on later
 * onCreateView calls. On the first pass it loads the logged-in user, inflates bindContentView()
 * and binds ButterKnife. It then creates the progress-bar handler, wires an optional img_back
 * button to finish the host, and calls afterview(). onDestroyView disposes the shared disposable
 * that subclasses may assign.
 */
package com.syberix.qifan.util.jinbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syberix.qifan.R;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.ProgressBarHandler;

import io.reactivex.disposables.Disposable;

public abstract class LucasBaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    public LucasBaseActivity mContext;
    private Unbinder unbinder;
    public View view;
    //非侵入式的加载进度条
    public ProgressBarHandler mProgressBarHandler;
    public UserBean userBean;
    protected Disposable disposable;

    public abstract int bindContentView();

    public abstract void afterview();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a LucasBaseActivity, or this cast throws ClassCastException. It is set
        // before beforeView because the login lookup is given mContext.
        mContext = (LucasBaseActivity) getActivity();
        // The cached view still belongs to its old container, so it is removed first. Adding a
        // view that still has a parent throws IllegalStateException.
        if (this.view != null) {
            ViewGroup parent = (ViewGroup) this.view.getParent();
            if (parent != null) {
                parent.removeView(this.view);
            }
        } else {
            // Runs before inflation so userBean is already set when afterview() runs.
            beforeView();
            //创建View
            this.view = inflater.inflate(bindContentView(), container, false);
            unbinder = ButterKnife.bind(this, view);
            //初始化加载框
            mProgressBarHandler = new ProgressBarHandler(mContext);
            //默认有布局中有头部的退出按钮
            View back = view.findViewById(R.id.img_back);
            if (back != null) {
                back.setOnClickListener((v) -> {
                    getActivity().finish();
                });
            }
            // Called only on this first pass, so subclass setup in afterview() runs once per
            // fragment instance, not on every view recreation.
            afterview();
        }
        return this.view;
    }

    public void beforeView() {
        // When the user is not logged in, userBean is left unchanged, which is null on a fresh
        // instance.
        if (LucasUtil.isLogin(mContext)) {
            userBean = LucasUtil.getUser(mContext);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the disposable is released here. The cached view is kept for reuse in the next
        // onCreateView.
        unsubscribe();
    }

    /**
     * 资源回收
     */
    protected void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
