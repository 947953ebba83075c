/*
 * Turns a layout id into its binding in two stages. The SparseIntArray maps the seven page layouts
 * to the internal numbers 1 to 7, and the switch binds those. Any other id, and every tag lookup,
 * goes to NewsRowBindings. The view-array form binds only the first view. collectDependencies
 * returns an empty list, so no other module's mapper is reached through this one.
 */
package com.vellafen.apiimpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

import java.util.ArrayList;
import java.util.List;

import app.core.feature.news.databinding.V3yBinding;
import app.feed.refresh.databinding.FeedPageBinding;
import app.main.news.impl.databinding.HotInputBinding;
import app.main.news.impl.databinding.PcnBinding;
import app.main.ui.page.databinding.NewsBinding;
import app.main.ui.page.databinding.NewsTabBinding;
import app.news.ui.NewsTabsBinding;

/** The news module's binder mapper: the layouts of the news pages and the bindings over them. */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_HOTINPUT = 1;

  private static final int LAYOUT_HOTLIST = 2;

  private static final int LAYOUT_CONTENT = 3;

  private static final int LAYOUT_NEWSTAB = 4;

  private static final int LAYOUT_NEWSTABS = 5;

  private static final int LAYOUT_WEBPAGE = 6;

  private static final int LAYOUT_FEEDPAGE = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_input, LAYOUT_HOTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pcn, LAYOUT_HOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v3y, LAYOUT_CONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sjq, LAYOUT_NEWSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n2q, LAYOUT_NEWSTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssj, LAYOUT_WEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_page, LAYOUT_FEEDPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id it lacks, and no constant here is 0, so unknown ids
    // take the default branch. For example, R.layout.pcn gives 2 and binds PcnBinding, while
    // R.layout.kmx gives 0 and goes to NewsRowBindings.
    switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
      case LAYOUT_HOTINPUT:
        return HotInputBinding.bind(view);
      case LAYOUT_HOTLIST:
        return PcnBinding.bind(view);
      case LAYOUT_CONTENT:
        return V3yBinding.bind(view);
      case LAYOUT_NEWSTAB:
        return NewsTabBinding.bind(view);
      case LAYOUT_NEWSTABS:
        return NewsTabsBinding.bind(view);
      case LAYOUT_WEBPAGE:
        return NewsBinding.bind(view);
      case LAYOUT_FEEDPAGE:
        return FeedPageBinding.bind(view);
      default:
        // Row layouts are bound here, or the result is null when NewsRowBindings doesn't know the
        // id either.
        return NewsRowBindings.getDataBinder(view, layoutId);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null, and any views after the first are ignored.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every tag, known or not, is answered by the row table alone.
    return NewsRowBindings.getLayoutId(tag);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new empty list.
    return new ArrayList<DataBinderMapper>();
  }
}
