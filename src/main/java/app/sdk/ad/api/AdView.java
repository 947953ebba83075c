package app.sdk.ad.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Where an ad's view goes: its page and its parent view. */
public interface AdView {
    void addADView(View view, String errorMessage);

    Activity getActivity();

    ViewGroup getParent();
}
