/*
 * Binds the activity_webview layout to typed fields. inflate loads the layout without attaching it
 * and adds it to the parent only when asked. bind then looks up the progress bar, title bar and
 * web view in that order and throws if any of them is absent.
 */
package com.peldetra.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.base.view.TitleBar;
import com.peldetra.webview.R;

public final class ActivityWebviewBinding implements ViewBinding {
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;
    public final TitleBar titleBar;
    public final WebView webView;

    private ActivityWebviewBinding(ConstraintLayout rootView, ProgressBar progressBar, TitleBar titleBar, WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with false and added by hand afterwards, so attachToParent true
        // needs a non-null parent. When attachToParent is false, parent only supplies layout
        // params and may be null.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebviewBinding bind(View rootView) {
        // id always holds the lookup about to run, so when a lookup returns null the exception
        // names the first view that is missing.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar != null) {
            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, R.id.title_bar);
            if (titleBar != null) {
                id = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
                if (webView != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type raises ClassCastException.
                    return new ActivityWebviewBinding((ConstraintLayout) rootView, progressBar, titleBar, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
