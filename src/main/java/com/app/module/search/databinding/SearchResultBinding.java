/*
 * Hand-written binding for layout h_news_search_result that looks up its toolbar, web view and
 * reload button once, when bound. Both inflate forms and bind end in the constructor. There are no
 * variables or observed fields, so every binding hook does nothing.
 */
package com.app.module.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding over layout h_news_search_result: the views its screen looks up. */
public class SearchResultBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView reloadButton;

    protected SearchResultBinding(@NonNull View root) {
        // Passes no binding component and zero observed fields. The views are found by id without
        // a check, so a missing id leaves a @NonNull field null.
        super(null, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.webView = root.findViewById(R.id.web_view);
        this.reloadButton = root.findViewById(R.id.reload_button);
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.h_news_search_result, null, false));
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent still supplies layout params, then adds
        // the root by hand only when asked and a parent exists.
        View root = inflater.inflate(R.layout.h_news_search_result, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultBinding bind(@NonNull View view) {
        return new SearchResultBinding(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
