// Stand-in for ByteDance's content (DP) SDK: a widget the app puts on a page.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
