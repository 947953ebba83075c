/*
 * Resolves data binding objects for this module's two layouts and lists the mappers of its
 * dependency modules. A layout resource id is first turned into a small index through
 * LAYOUT_INDEX. The single-view getDataBinder then compares the root view's tag with an expected
 * decoded string and builds the matching binding class. getLayoutId works the other way, from a
 * tag to a layout id through LayoutKeyLookup. Both tables are static and filled once, when their
 * classes load.
 */
package com.mc.cpyr.module_mirorio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import o000Oo0O.oO0OooOO.o0o000oO;

import common.text.codec.core.impl.ByteStringDecoder;
import common.text.format.core.MessageFormatter;
import common.ui.modules.scratchers.databinding.ScratchersContentBinding;
import common.ui.modules.scratchers.databinding.ScratchersLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the index used when picking a binding class.
  public static final SparseIntArray LAYOUT_INDEX = new SparseIntArray(2);

  static {
    LAYOUT_INDEX.put(R.layout.rb7, 1);
    LAYOUT_INDEX.put(R.layout.xah, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sixteen mappers are added, matching the initial capacity; the list tells the data binding
    // library which other mappers to combine with this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty view array gives null instead of an exception.
    if (views == null || views.length == 0) {
      return null;
    }
    // Example: a layout id absent from the table gives 0, which skips the tag check and returns
    // null.
    int localizedLayoutId = LAYOUT_INDEX.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; a null tag on a known layout is an error.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(o0o000oO.oOOOO00O(new byte[]{}, 156));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the table gives 0, the same "not found" value as an index miss.
    Integer tmpVal = LayoutKeyLookup.KEY_TO_LAYOUT.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown layouts get index 0, skip the tag check and fall through to return null.
    int localizedLayoutId = LAYOUT_INDEX.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 164));
      }
      // The index, not the raw resource id, picks the binding: 1 builds ScratchersLayoutBinding
      // and 2 builds ScratchersContentBinding.
      switch(localizedLayoutId) {
        case  1: {
          // A tag that differs from the expected string raises IllegalArgumentException, and the
          // actual tag is passed into the message.
          if (o0o000oO.oOOOO00O(new byte[]{}, 67).equals(tag)) {
            return new ScratchersLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 193, new StringBuilder(), tag));
        }
        case  2: {
          if (ByteStringDecoder.decode(new byte[]{}, 53).equals(tag)) {
            return new ScratchersContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 61, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  /**
   * Maps tag strings back to layout resource ids; getLayoutId reads it, and it holds one entry per
   * layout in LAYOUT_INDEX.
   */
  public static class LayoutKeyLookup {
    public static final HashMap<String, Integer> KEY_TO_LAYOUT = new HashMap<String, Integer>(2);

    static {
      KEY_TO_LAYOUT.put(ByteStringDecoder.decode(new byte[]{}, 32), R.layout.rb7);
      KEY_TO_LAYOUT.put(ByteStringDecoder.decode(new byte[]{}, 45), R.layout.xah);
    }
  }
}
