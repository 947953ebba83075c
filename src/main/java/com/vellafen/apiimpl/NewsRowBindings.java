/*
 * Answers both halves of the row lookup: getLayoutId turns a root view's tag into a layout id, and
 * getDataBinder turns that id into its binding. Each of the nine layouts appears once in both.
 * Unknown input gives 0 or null, and the news mapper passes that on as its own answer.
 */
package com.vellafen.apiimpl;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

import java.util.HashMap;

import app.feature.news.ui.databinding.XlBinding;
import app.feature.news.ui.databinding.QquBinding;
import app.feature.news.ui.databinding.KxuBinding;
import app.news.ui.KmxBinding;
import app.news.ui.NewsTabItemBinding;
import app.news.ui.binding.ImageCardBinding;
import app.news.ui.binding.ItemCardBinding;

/**
 * The news list's row layouts (app.ad.holder) for the news module's binder mapper: a row's view is
 * inflated on its own and bound afterwards, so its layout is found from the tag of its root view.
 */
final class NewsRowBindings {

  /**
   * Keys have the form layout/<name>_0, so "layout/kmx_0" maps to R.layout.kmx.
   */
  private static final HashMap<String, Integer> TAGS = new HashMap<String, Integer>(9);

  static {
    TAGS.put("layout/uc0_0", R.layout.uc0);
    TAGS.put("layout/kmx_0", R.layout.kmx);
    TAGS.put("layout/kmd_0", R.layout.kmd);
    TAGS.put("layout/zpt_0", R.layout.zpt);
    TAGS.put("layout/sgd_0", R.layout.sgd);
    TAGS.put("layout/qqu_0", R.layout.qqu);
    TAGS.put("layout/kxu_0", R.layout.kxu);
    TAGS.put("layout/xl__0", R.layout.xl_);
    TAGS.put("layout/zie_0", R.layout.zie);
  }

  /**
   * Not instantiable: only the static lookups are used.
   */
  private NewsRowBindings() {
  }

  static int getLayoutId(String tag) {
    // A null tag and a missing key both come out as 0.
    Integer id = tag == null ? null : TAGS.get(tag);
    return id == null ? 0 : id;
  }

  /**
   * The ids are compared in turn, and the first equal one picks the binding.
   */
  static ViewDataBinding getDataBinder(View view, int layoutId) {
    if (layoutId == R.layout.uc0) {
      return app.news.ui.Uc0Binding.bind(view);
    } else if (layoutId == R.layout.kmx) {
      return KmxBinding.bind(view);
    } else if (layoutId == R.layout.kmd) {
      return ImageCardBinding.bind(view);
    } else if (layoutId == R.layout.zpt) {
      return ItemCardBinding.bind(view);
    } else if (layoutId == R.layout.sgd) {
      return app.core.feature.news.databinding.SgdBinding.bind(view);
    } else if (layoutId == R.layout.qqu) {
      return QquBinding.bind(view);
    } else if (layoutId == R.layout.kxu) {
      return KxuBinding.bind(view);
    } else if (layoutId == R.layout.xl_) {
      return XlBinding.bind(view);
    } else if (layoutId == R.layout.zie) {
      return NewsTabItemBinding.bind(view);
    }
    return null;
  }
}
