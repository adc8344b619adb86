// Stand-in for LoadSir's Callback (library not served): one state (loading, error, empty) of a
// LoadService, shown from the layout its subclass names.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    private View rootView;

    /** The layout of this state. */
    protected abstract int onCreateView();

    /** true when the state handles a tap itself, so the page is not reloaded. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates this state's view once into the container; a tap reloads unless onReloadEvent takes it. */
    public View getRootView(ViewGroup container, OnReloadListener onReloadListener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(container.getContext()).inflate(onCreateView(), container, false);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(v.getContext(), v) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
